/*
 * Hosts the live room list in a pull-to-refresh RecyclerView and hands its work to
 * LiveMainPresenterImpl. initView installs a vertical layout manager and the presenter's adapter,
 * and initListener routes pull-down to refreshData. The presenter calls disableRefresh to stop the
 * spinner. onStart and onStop start and stop banner auto-play, with a check because mBanner stays
 * null until banner data has arrived.
 */
package com.obletor.uyees.feature.live;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;

public class LiveMainFragment extends BaseFragment<LiveMainView, LiveMainPresenterImpl> implements LiveMainView, SwipeRefreshLayout.OnRefreshListener {
    @Override
    public int getLayoutID() {
        return R.layout.live_main_fragment;
    }

    @Override
    public LiveMainPresenterImpl initPresenter() {
        return new LiveMainPresenterImpl(this, getActivity());
    }

    @Override
    public void adaptiveView(View view) {

    }

    @Override
    public void initView() {
        // getAdapter creates the presenter's mAdapter here; refreshData and the list callbacks use
        // it, so they depend on this having run.
        super.initView();
        ((RecyclerView) mView.findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) mView.findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter((RecyclerView) mView.findViewById(R.id.mRecyclerView)));
    }

    @Override
    public void disableRefresh() {
        ((SwipeRefreshLayout) mView.findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        ((SwipeRefreshLayout) mView.findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        mPresenter.refreshData();
    }

    @Override
    public void onStart() {
        super.onStart();
        //开启轮播
        if (mPresenter.mBanner != null) {
            mPresenter.mBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //关闭轮播
        if (mPresenter.mBanner != null) {
            mPresenter.mBanner.stopAutoPlay();
        }
    }
}
