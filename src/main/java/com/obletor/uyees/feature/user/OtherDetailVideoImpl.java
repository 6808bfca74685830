/*
 * Presenter that loads one user's video list page by page into a quick adapter. getVideoAdapter
 * must run before initData, because initData switches load-more off on mVideoAdapter. initData
 * then reads the user ID from the bundle and requests page 1. Reaching the end of the list raises
 * the page counter and requests the next page. Each successful response with request code 82 is
 * passed, with the current page number, to mAdapterUtils.refreshVideoAdapter.
 */
package com.obletor.uyees.feature.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.VideoEntity;

public class OtherDetailVideoImpl extends BasePresenter<OtherDetailVideoView> implements OtherDetailVideoPersenter {

    public UserDetailsAdapterVideo mVideoAdapter;
    /**
     * Page of the most recent video request: initData resets it to 1 and each load-more raises it
     * by one.
     */
    private int currentPagination_videoList = 1;
    /**
     * Stays -1 until initData reads a bundle, and is also the fallback when the bundle has no
     * userID entry.
     */
    public long userID = -1;

    public OtherDetailVideoImpl(OtherDetailVideoView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        // With no bundle, nothing is requested and userID keeps its previous value.
        if (bundle == null) {
            return;
        }
        userID = bundle.getLong("userID", -1);
        currentPagination_videoList = 1;
        // Load-more is off while the first page loads; if getVideoAdapter has not run yet,
        // mVideoAdapter is null and this throws NullPointerException.
        mVideoAdapter.setEnableLoadMore(false);
        mRequestHelper.queryAppointUserVideoList(userID, currentPagination_videoList);
    }

    @Override
    public UserDetailsAdapterVideo getVideoAdapter(RecyclerView mRecyclerViewVideo) {
        mVideoAdapter = new UserDetailsAdapterVideo();
        mVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes 0, the tapped position, userID and the adapter's whole loaded list to the
                // detail screen.
                mActivityUtils.startVideoDetailsActivity(0, position, OtherDetailVideoImpl.this.userID, mVideoAdapter.getData());
            }
        });
        mVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request, so the first load-more after initData
                // asks for page 2.
                currentPagination_videoList++;
                mRequestHelper.queryAppointUserVideoList(OtherDetailVideoImpl.this.userID, currentPagination_videoList);
            }
        }, mRecyclerViewVideo);
        mVideoAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mVideoAdapter;
    }

    @Override
    public void onSuccess(String resultJsonData, int requestCode) {
        super.onSuccess(resultJsonData, requestCode);
        switch (requestCode) {
            case 82:
                //查询指定用户视频列表
                queryAppointUserVideoListSuccess(resultJsonData);
                break;
        }
    }

    @Override
    public void queryAppointUserVideoListSuccess(String resultJsonData) {
        mAdapterUtils.refreshVideoAdapter(currentPagination_videoList, mVideoAdapter, resultJsonData, VideoEntity.class);
    }
}
