/*
 * Shows one category's videos in a two-column grid with pull-to-refresh, and hands all loading and
 * paging to VideoListPresenterImpl.
 */
package com.obletor.uyees.feature.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

public class VideoListActivity extends CommonTitleBarActivity<VideoListView, VideoListPresenterImpl> implements
        VideoListView {
    @Override
    public void initView() {
        super.initView();
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter((RecyclerView) findViewById
                (R.id.mRecyclerView)));
    }

    @Override
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Stops the swipe spinner; the presenter calls this when a list request ends and when a
     * load-more begins.
     */
    @Override
    public void disableRefresh() {
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout
                .OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down restarts the list from page 1.
                mPresenter.refreshData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding on return redraws the play and download counts, which the adapter reads from
        // Realm on each bind rather than from the list items.
        mPresenter.mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_video_list;
    }

    @Override
    public VideoListPresenterImpl initPresenter() {
        return new VideoListPresenterImpl(this, this);
    }
}
