/*
 * Runs the collected-videos list with paging and removal. refreshVideoListData resets to page 1
 * and turns load-more off, and the load-more listener advances the page. Each list response (code
 * 133) goes to the adapter helper with the current page, and load-more is enabled again when that
 * request ends. Removal passes through shared fields: a delete tap stores the position, the
 * confirm button turns it into pendingCancelVideo and sends the request, and the success response
 * (code 138) removes that entity. Every list change is followed by a count report.
 */
package com.obletor.uyees.feature.collection;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.model.entity.VideoEntity;

public class CollectionVideoPresenterImpl extends BasePresenter<CollectionVideoView> implements CollectionVideoPresenter {

    private CollectionVideoAdapter mCollectionVideoAdapter;
    /**
     * 收藏视频
     */
    private int currentPagination_video = 1;

    /**
     * 视频收藏删除弹窗
     */
    private HintDialog mHintDialog;
    /**
     * Position of the tapped delete icon, read only when the dialog is confirmed.
     */
    private int deletePosition_video;
    /** The video whose removal was confirmed and is awaiting the server's answer. */
    private VideoEntity pendingCancelVideo;

    public CollectionVideoPresenterImpl(CollectionVideoView iBaseView, Activity activity) {
        super(iBaseView, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshVideoListData();
    }

    @Override
    public void refreshVideoListData() {
        currentPagination_video = 1;
        // Requires getVideoAdapter to have run first, since the adapter is dereferenced here.
        // Load-more stays off until the 133 request ends.
        mCollectionVideoAdapter.setEnableLoadMore(false);
        mRequestHelper.queryCollectVideoList(currentPagination_video);
    }

    @Override
    public CollectionVideoAdapter getVideoAdapter(RecyclerView mRecyclerView) {
        mCollectionVideoAdapter = new CollectionVideoAdapter();
        mCollectionVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the whole list and the tapped position to the detail screen, with the
                // logged-in user's id.
                mActivityUtils.startVideoDetailsActivity(0, position, MyApplication.loginUserInfo.getId(), mCollectionVideoAdapter.getData());
            }
        });
        mCollectionVideoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Reveals the delete icon on every cell, not just the pressed one, because convert
                // reads one shared flag. Returning true consumes the long press.
                mCollectionVideoAdapter.isShowDelete = true;
                mCollectionVideoAdapter.notifyDataSetChanged();
                return true;
            }
        });
        mCollectionVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                deletePosition_video = position;
                //弹窗确定删除该视频
                showCancelVideoCollectDialog();
            }
        });
        mCollectionVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter rises before the request, so the response is handled with the new
                // page number.
                mView.disableRefresh();
                currentPagination_video++;
                mRequestHelper.queryCollectVideoList(currentPagination_video);
            }
        }, mRecyclerView);
        mCollectionVideoAdapter.setEmptyView(mAdapterUtils.getEmptyView(mActivity, R.string.no_data_hint_my_collect_video));
        mCollectionVideoAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mCollectionVideoAdapter;
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        switch (requestCode) {
            case 133:
                queryCollectVideoListSuccess(result);
                break;
            case 138:
                cancelVideoCollectSuccess(result);
                break;
        }
    }

    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        switch (requestCode) {
            case 133:
                queryCollectVideoListEnd();
                break;
        }
    }

    @Override
    public void queryCollectVideoListSuccess(String jsonData) {
        // The current page tells the helper which page this response holds.
        mAdapterUtils.refreshVideoAdapter(currentPagination_video, mCollectionVideoAdapter, jsonData, VideoEntity.class);
        mView.getCount(mCollectionVideoAdapter.getData().size());
    }

    @Override
    public void cancelVideoCollectSuccess(String result) {
        // Removes the confirmed video wherever it now stands in the list.
        int index = mCollectionVideoAdapter.getData().indexOf(pendingCancelVideo);
        // indexOf matches by VideoEntity's equals. With no match (index -1) nothing is removed,
        // but the count is still sent.
        if (index >= 0) {
            mCollectionVideoAdapter.remove(index);
        }
        mView.getCount(mCollectionVideoAdapter.getData().size());
    }

    @Override
    public void queryCollectVideoListEnd() {
        mView.disableRefresh();
        // Re-enables the paging that refreshVideoListData turned off.
        mCollectionVideoAdapter.setEnableLoadMore(true);
    }


    /**
     * 点击取消收藏
     */
    @Override
    public void showCancelVideoCollectDialog() {
        mHintDialog = new HintDialog(mActivity, "是否取消该视频的收藏！", "确认", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_negative://取消
                        mHintDialog.dismiss();
                        break;
                    case R.id.btn_positive://确认
                        // The entity is captured at confirm time from the stored position, so the
                        // success handler finds it by identity even if positions shift before the
                        // response.
                        pendingCancelVideo = mCollectionVideoAdapter.getItem(deletePosition_video);
                        mRequestHelper.cancelVideoCollect(pendingCancelVideo.getId());
                        mHintDialog.dismiss();
                        break;
                }
            }
        });
        mHintDialog.show();
    }
}
