/*
 * Drives the video list screen. It loads the classify list and the banner, then pages the video
 * list into a VideoPresentationAdapter, routing each server reply by request code through
 * onSuccess and onEnd. getAdapter must run before any list request completes, because refresh,
 * paging and the end callbacks all use mAdapter. The load-more listener and onEnd share
 * currentPagination and videoListSucceeded, so a page that fails to load can be undone.
 */
package com.obletor.uyees.feature.video.videoPresentation;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.alibaba.fastjson.JSON;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.model.realm.VideoRealm;
import com.obletor.uyees.model.entity.VideoEntity;

public class VideoPresentationPresenterImpl1 extends BasePresenter<VideoPresentationView> implements VideoPresentationPresenter {

    public VideoPresentationAdapter mAdapter;
    /**
     * Stays -1 until initData reads the saved classify id; each request uses whatever value is
     * here when it is sent.
     */
    public long classifyID = -1;
    /**
     * 数据页码
     */
    public int currentPagination = 1;
    /**
     * Whether the last video list request succeeded
     */
    private boolean videoListSucceeded = true;

    public VideoPresentationPresenterImpl1(VideoPresentationView mView, Activity context) {
        super(mView, context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no saved state nothing is requested here, and classifyID stays -1.
        if (savedInstanceState == null) return;
        this.classifyID = savedInstanceState.getLong("classifyID");
        // The classify-list reply, whether it succeeds or fails, ends in onEnd with code 88, which
        // reloads page 1 of the videos.
        mRequestHelper.queryPublishVideoClassifyList();
        mRequestHelper.queryBannerList(1, 3);
    }

    @Override
    public void refreshData() {
        currentPagination = 1;
        // Load more is off while page 1 reloads, so a scroll can't start a second request;
        // queryVideoListEnd turns it back on.
        mAdapter.setEnableLoadMore(false);
        mRequestHelper.queryVideoList(classifyID, currentPagination);
    }

    /***************************************************************** 视频分类上拉加载 *******************************************************/
    @Override
    public VideoPresentationAdapter getAdapter(RecyclerView recyclerView) {
        mAdapter = new VideoPresentationAdapter();
        // A click passes the row position along with the whole loaded list and the current
        // classify id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> mActivityUtils.startVideoDetailsActivity(1, position, classifyID, mAdapter.getData()));
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is advanced and the flag cleared before the request, so onEnd can undo the
            // advance if no success arrives. Example: page 3 fails, onEnd sees false and sets the
            // page back to 2, and the next load more asks for page 3 again.
            currentPagination += 1;
            videoListSucceeded = false;
            mView.disableRefresh();
            mRequestHelper.queryVideoList(classifyID, currentPagination);
        }, recyclerView);
        mAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data, null));
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }

    /********************************************************** 视频分类网络请求相关 ***********************************************************/
    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        // The request codes are 82 for the video list, 88 for the classify list, 128 for the
        // banner, and 83 and 50 for the details a video or live-room banner asks for.
        switch (requestCode) {
            case 82://视频列表
                // The rollback in onEnd depends on onSuccess running before onEnd for the same
                // request; otherwise onEnd would not see the success.
                videoListSucceeded = true;
                queryVideoListSucceed(result);
                break;
            case 88://视频分类
                mView.updateTab(result);
                break;
            case 83://banner video details
                RealmUtils.getInstance().insertVideoRealm(new VideoRealm(JSON.parseObject(result, VideoEntity.class)));
                mActivityUtils.startVideoDetailsActivity(JSON.parseObject(result, VideoEntity.class));
                break;
            case 50://banner live room details
                mActivityUtils.startWatchLiveActivity(JSON.parseObject(result, LiveRoomEntity.class));
                break;
            case 128://查询视频轮播
                // Each banner reply requests the classify list again, and that request in turn
                // ends in another page-1 reload.
                mRequestHelper.queryPublishVideoClassifyList();
                mView.updateBanner(result);
                break;
        }
    }

    @Override
    public void queryVideoListSucceed(String result) {
        mAdapterUtils.refreshVideoAdapter(currentPagination, mAdapter, result, VideoEntity.class);
    }

    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        switch (requestCode) {
            case 82://视频列表
                // Page 1 is never decremented, so a failed refresh stays on page 1. Resetting the
                // flag means only a load-more failure is ever rolled back.
                if (!videoListSucceeded && currentPagination > 1) currentPagination -= 1;
                videoListSucceeded = true;
                queryVideoListEnd();
                break;
            case 88://视频分类
                refreshData();
                break;
        }
    }

    @Override
    public void queryVideoListEnd() {
        mView.disableRefresh();
        mAdapter.setEnableLoadMore(true);
    }

}
