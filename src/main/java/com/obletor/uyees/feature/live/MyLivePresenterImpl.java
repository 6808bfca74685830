/*
 * Backs the my-playbacks grid: it builds the adapter with tap, long-press and delete-icon
 * listeners, loads the list on init and on each refresh, and handles list and delete responses by
 * request code. Deleting takes three steps sharing state: the icon tap stores deletePosition, the
 * dialog's confirm button turns it into deleteEntity and sends the request, and the success
 * handler removes that entity from the adapter data. The refresh spinner is stopped from onEnd for
 * the list request.
 */
package com.obletor.uyees.feature.live;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.model.entity.LivePlaybackEntity;

public class MyLivePresenterImpl extends BasePresenter<MyLiveView> implements MyLivePresenter {

    private MyLiveAdapter mAdapter;
    private HintDialog mHintDialog;
    /**
     * Set when a delete icon is tapped. The confirm button reads this position.
     */
    private int deletePosition = -1;
    /**
     * The item whose deletion was confirmed last. The delete-success handler removes it.
     */
    private LivePlaybackEntity deleteEntity;

    public MyLivePresenterImpl(MyLiveView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        refreshData();
    }

    @Override
    public void refreshData() {
        mRequestHelper.queryLivePlaybackList();
    }

    @Override
    public MyLiveAdapter getAdapter() {
        // A new adapter replaces the stored one on each call; responses update the adapter made
        // last.
        mAdapter = new MyLiveAdapter();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A plain tap opens that playback by its id, in delete mode as well.
                mActivityUtils.startLivePlaybackActivity(mAdapter.getItem(position).getId());
            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on any card turns delete mode on for all cards, without changing
                // the title button's text.
                mAdapter.isShowDelete = true;
                mAdapter.notifyDataSetChanged();
                return true;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon is registered as a child click in the adapter, so this runs
                // for that icon.
                deletePosition = position;
                showDeleteDialog();
            }
        });

        mAdapter.setEmptyView(mAdapterUtils.getEmptyView(mActivity, R.string.no_data_hint_my_live));

        return mAdapter;
    }

    public void updateDelete(boolean isShowDelete) {
        mAdapter.isShowDelete = isShowDelete;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        switch (requestCode) {
            case 60:
                queryLivePlaybackListSuccess(result);
                break;
            case 62:
                deleteLivePlaybackSuccess(result);
                break;
        }
    }

    @Override
    public void queryLivePlaybackListSuccess(String result) {
        // The parsed list replaces the current data rather than appending to it.
        mAdapter.setNewData(JSON.parseArray(result, LivePlaybackEntity.class));
    }

    @Override
    public void deleteLivePlaybackSuccess(String result) {
        // Removes the item that was confirmed for deletion.
        mAdapter.getData().remove(deleteEntity);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        switch (requestCode) {
            case 60:
                queryLivePlaybackListEnd();
                break;
        }
    }

    @Override
    public void queryLivePlaybackListEnd() {
        // Called from onEnd so the spinner stops once the list request ends.
        mView.disableRefresh();
    }

    @Override
    public void showDeleteDialog() {
        // A new dialog is built on each icon tap, replacing the stored reference that the click
        // handler dismisses.
        mHintDialog = new HintDialog(mActivity, R.string.dialog_hint_delete_live_playback, R.string.dialog_affirm, R.string.dialog_cancel,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.btn_positive:
                                // The item is looked up at confirm time from the stored position.
                                deleteEntity = mAdapter.getItem(deletePosition);
                                mRequestHelper.deleteLivePlayback(deleteEntity.getId());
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
