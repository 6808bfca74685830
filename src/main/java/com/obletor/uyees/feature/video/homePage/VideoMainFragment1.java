/*
 * Shows video categories in a two-column grid with pull-to-refresh and hands all loading to
 * VideoMainPresenterImpl1. initView sets up the grid and takes its adapter from the presenter. A
 * swipe calls refreshData, and the presenter calls disableRefresh when the request ends so the
 * spinner stops.
 */
package com.obletor.uyees.feature.video.homePage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;

/**
 * 视频主页
 */

public class VideoMainFragment1 extends BaseFragment<VideoMainView1, VideoMainPresenterImpl1>
    implements VideoMainView1 {

    @Override
    public VideoMainPresenterImpl1 initPresenter() {
        // The presenter gets this fragment as its view and the host activity for navigation and
        // inflation.
        return new VideoMainPresenterImpl1(this,getActivity());
    }

    @Override
    public void initView() {
        super.initView();
        ((RecyclerView)mView.findViewById(R.id.mRecyclerView)).setLayoutManager(new GridLayoutManager(getContext(),2));
        ((RecyclerView)mView.findViewById(R.id.mRecyclerView)).setAdapter(mPresenter
            .getAdapter(((RecyclerView)mView.findViewById(R.id.mRecyclerView))));
    }

    /**
     * Left empty, so this screen makes no size adjustments here.
     */
    @Override
    public void adaptiveView(View view) {

    }

    /**
     * Called by the presenter's end handler to stop the spinner that a swipe started.
     */
    @Override
    public void disableRefresh() {
        ((SwipeRefreshLayout)mView.findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }


    @Override
    public void initListener() {
        super.initListener();

        ((SwipeRefreshLayout)mView.findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-sends the category query; the success handler then replaces the adapter's
                // contents.
                mPresenter.refreshData();
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_video_main;
    }
}
