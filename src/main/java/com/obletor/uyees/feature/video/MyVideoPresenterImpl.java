/*
 * Loads the logged-in user's videos page by page into an adapter it creates and handles their
 * deletion. refreshData resets to page 1, and load-more raises the page before each request. List
 * responses use code 82: success goes to the adapter helper, and end stops the spinner and turns
 * load-more back on. A delete-icon tap records the position and opens a confirm dialog. Confirming
 * captures that video and sends a delete, and the success under code 87 removes it by id.
 * updateDelete toggles the icons for the activity's edit mode.
 */
package com.obletor.uyees.feature.video;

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

public class MyVideoPresenterImpl extends BasePresenter<MyVideoView> implements MyVideoPresenter {

    private MyVideoAdapter mAdapter;
    private HintDialog mHintDialog;

    /**
     * Page index starting at 1; load-more raises it before the request, so it already names the
     * page being fetched when the response arrives.
     */
    private int currentPagination = 1;
    /**
     * Index of the item whose delete icon was tapped; it is read on confirm.
     */
    private int deletePosition = 0;
    /**
     * Video sent for deletion; it is matched by id when the delete succeeds.
     */
    private VideoEntity deletingVideo;

    public MyVideoPresenterImpl(MyVideoView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    public void refreshData() {
        currentPagination = 1;
        // Load-more stays off while page 1 loads, so a page request cannot be sent alongside the
        // refresh; queryVideoListEnd turns it back on.
        mAdapter.setEnableLoadMore(false);
        mRequestHelper.queryAppointUserVideoList(MyApplication.loginUserID, currentPagination);
    }

    @Override
    public MyVideoAdapter getAdapter(RecyclerView mRecyclerView) {
        mAdapter = new MyVideoAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Passes the whole loaded list with the tapped index and the logged-in user's id,
                // so the details screen gets every loaded video, not only the tapped one.
                mActivityUtils.startVideoDetailsActivity(0, i, MyApplication.loginUserInfo.getId(), mAdapter.getData());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The delete icon is the only registered child view, so any child click here is a
                // delete request for item i.
                deletePosition = i;
                showDeleteDialog();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: on page 2 a load-more makes this 3 and requests page 3, and
                // queryVideoListSuccess then passes 3 to the helper.
                currentPagination++;
                mView.disableRefresh();
                mRequestHelper.queryAppointUserVideoList(MyApplication.loginUserID, currentPagination);
            }
        }, mRecyclerView);
        mAdapter.setEmptyView(mAdapterUtils.getEmptyView(mActivity, R.string.no_data_hint_my_video));
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }

    public void updateDelete(boolean show) {
        mAdapter.isShowDelete = show;
        // Redraws the cells so each delete icon follows the new flag.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        super.onSuccess(data, requestCode);
        switch (requestCode) {
            case 82:
                queryVideoListSuccess(data);
                break;
            case 87:
                deleteVideoSuccess(data);
                break;
        }
    }

    @Override
    public void queryVideoListSuccess(String data) {
        // currentPagination tells the helper which page this data belongs to; refresh set it to 1
        // or load-more raised it before the request.
        mAdapterUtils.refreshVideoAdapter(currentPagination, mAdapter, data, VideoEntity.class);
    }

    @Override
    public void deleteVideoSuccess(String data) {
        // The list may have been reloaded since the delete was sent, so the video is found by id.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            // Ids are compared through String.valueOf on both sides, so the match is by their text
            // form.
            if (String.valueOf(mAdapter.getData().get(i).getId()).equals(String.valueOf(deletingVideo.getId()))) {
                mAdapter.getData().remove(i);
                // Only the first match is removed; when nothing matches the data stays as it was
                // and is only redrawn.
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        // Only list requests reach queryVideoListEnd; the end of a delete request is left to the
        // base class alone.
        switch (requestCode) {
            case 82:
                queryVideoListEnd();
                break;
        }
    }

    @Override
    public void queryVideoListEnd() {
        mView.disableRefresh();
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    public void showDeleteDialog() {
        // A new dialog is built on each tap and kept in mHintDialog, so its own button handler can
        // dismiss it.
        mHintDialog = new HintDialog(mActivity, R.string.dialog_hint_delete_video, R.string.dialog_affirm, R.string.dialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_positive:
                        // The item is read at confirm time from the position saved at tap time,
                        // then kept in deletingVideo so deleteVideoSuccess can find it by id.
                        deletingVideo = mAdapter.getItem(deletePosition);
                        mRequestHelper.deleteVideo(deletingVideo.getId());
                        // The dialog closes as soon as the request is sent, without waiting for
                        // the response.
                        mHintDialog.dismiss();
                        break;
                    case R.id.btn_negative:
                        mHintDialog.dismiss();
                        break;
                }
            }
        });
        mHintDialog.show();
    }
}
