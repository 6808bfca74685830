/*
 * Hosts the movie list. initView takes the RecyclerView adapter from the presenter, and a
 * pull-to-refresh gesture asks the presenter to reload from page 1. The presenter calls
 * disableRefresh to stop the spinner when a list request ends or when a load-more starts.
 */
package com.obletor.uyees.feature.movie;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;

public class MovieMainFragment extends BaseFragment<MovieMainView, MovieMainPresenterImpl> implements MovieMainView {

    /**
     * Kept as a field and attached to the SwipeRefreshLayout in initListener.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mPresenter.refreshData();
        }
    };

    @Override
    public MovieMainPresenterImpl initPresenter() {
        return new MovieMainPresenterImpl(this, getActivity());
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_movie_main;
    }

    /**
     * Left empty, because row sizing is done in MovieMainAdapter's ViewHolder.
     */
    @Override
    public void adaptiveView(View view) {

    }

    @Override
    public void initView() {
        // The adapter comes from getAdapter, which also wires load-more to this RecyclerView.
        super.initView();
        ((RecyclerView) mView.findViewById(R.id.mRecyclerView))
                .setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) mView.findViewById(R.id.mRecyclerView))
                .setAdapter(mPresenter.getAdapter((RecyclerView) mView.findViewById(R.id.mRecyclerView)));
    }

    @Override
    public void disableRefresh() {
        ((SwipeRefreshLayout) mView.findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        ((SwipeRefreshLayout) mView.findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(mOnRefreshListener);
    }
}
