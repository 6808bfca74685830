/*
 * Shows the video classification list in a RecyclerView inside a SwipeRefreshLayout, with the
 * presenter creating the list adapter and loading the data. initView hands the list to the
 * presenter's getAdapter, which must run before a response is handled, because the presenter fills
 * that adapter. Pulling down calls refreshData, and the presenter calls disableRefresh when the
 * request ends.
 */
package com.obletor.uyees.feature.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;

public class VideoMainFragment extends BaseFragment<VideoMainView, VideoMainPresenterImpl> implements VideoMainView {

    @Override
    public int getLayoutID() {
        return R.layout.fragment_video_main;
    }

    @Override
    public VideoMainPresenterImpl initPresenter() {
        // The presenter gets this fragment as its view and the host activity for starting screens.
        return new VideoMainPresenterImpl(this, getActivity());
    }

    @Override
    public void initView() {
        super.initView();

        ((RecyclerView) mView.findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) mView.findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter((RecyclerView) mView.findViewById(R.id.mRecyclerView)));
    }

    @Override
    public void adaptiveView(View root) {

    }

    @Override
    public void disableRefresh() {
        ((SwipeRefreshLayout) mView.findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        ((SwipeRefreshLayout) mView.findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only re-issues the request; the spinner stops later through disableRefresh.
                mPresenter.refreshData();
            }
        });
    }
}
