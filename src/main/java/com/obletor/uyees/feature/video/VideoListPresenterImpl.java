/*
 * Loads one category's videos page by page into a VideoListAdapter that it creates. getAdapter
 * must run before initData, because refreshData uses mAdapter. Results for request code 82 go
 * through onSuccess to the adapter helper. onEnd for the same code stops the spinner and
 * re-enables load-more. A pending flag tells onEnd whether a load-more page ended without a
 * success, so that the page number can be stepped back.
 */
package com.obletor.uyees.feature.video;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.VideoEntity;

/**
 * Pages through one category's videos. currentPagination is the page last requested, stepped back
 * when a load-more request fails.
 */
public class VideoListPresenterImpl extends BasePresenter<VideoListView> implements VideoListPresenter {
    // View
    public VideoListAdapter mAdapter;
    // 相关参数
    public long classifyID = -1;
    private int currentPagination = 1;
    /**
     * Set while a load-more request is in flight; cleared by its success or by a refresh.
     */
    private boolean loadMorePending = false;

    public VideoListPresenterImpl(VideoListView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle == null) return;
        // A missing classifyID reads as 0, not as the field's -1 default.
        classifyID = bundle.getLong("classifyID");
        mView.setTitle(bundle.getString("title"));
        refreshData();
    }

    @Override
    public void refreshData() {
        // Refresh resets to page 1 and drops any pending load-more, so a late end callback does
        // not step the page back.
        currentPagination = 1;
        loadMorePending = false;
        // Load-more stays off until queryVideoListEnd re-enables it when the request ends.
        mAdapter.setEnableLoadMore(false);
        mRequestHelper.queryVideoList(classifyID, currentPagination);
    }

    @Override
    public VideoListAdapter getAdapter(RecyclerView recyclerView) {
        mAdapter = new VideoListAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen at the tapped index with the whole loaded list and the
                // category id.
                mActivityUtils.startVideoDetailsActivity(1, position, classifyID, mAdapter.getData());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with page 3 loaded, this requests page 4; if that request ends without
                // a success, onEnd returns the counter to 3, so the next scroll asks for page 4
                // again.
                currentPagination ++;
                loadMorePending = true;
                // Stops the pull-to-refresh spinner while a page loads.
                mView.disableRefresh();
                mRequestHelper.queryVideoList(classifyID, currentPagination
                );
            }
        }, recyclerView);
        mAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data, null));
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }

    @Override
    public void onSuccess(String json, int url) {
        super.onSuccess(json, url);
        switch (url) {
            case 82:
                loadMorePending = false;
                queryVideoListSucceed(json);
                break;
        }
    }

    @Override
    public void queryVideoListSucceed(String json) {
        mAdapterUtils.refreshVideoAdapter(currentPagination, mAdapter, json, VideoEntity.class);
    }

    @Override
    public void queryVideoListEnd() {
        mView.disableRefresh();
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onEnd(int url) {
        super.onEnd(url);
        switch (url) {
            case 82:
                // A flag still set at the end means no success cleared it for the load-more
                // request.
                if (loadMorePending) {
                    currentPagination --;
                    loadMorePending = false;
                }
                queryVideoListEnd();
                break;
        }
    }
}
