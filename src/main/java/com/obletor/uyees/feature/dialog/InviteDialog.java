/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists users from the server
 * and lets the user start a red-packet send to one of them. initView builds the adapter, and
 * refreshData needs that adapter, so initView must have run before initData. refreshData resets to
 * page 1 and sends the list request. The response returns through onSuccess with request code 18
 * and goes to mAdapterUtils.refreshAdapter together with the current page. Tapping a child view in
 * a row opens the send-red-packet screen with that row's id and gold.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.model.entity.UserEntity;

/**
 * 发红包列表
 */
public class InviteDialog extends BaseDialog {

    /**
     * Page number handed to refreshAdapter with each list response; refreshData sets it back to 1
     * before every request.
     */
    private int currentPagination = 1;

    private Context mContext;
    private InviteAdapter mAdapter;
    private long liveRoomID;

    public InviteDialog(Context context, long liveRoomID) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.liveRoomID = liveRoomID;
    }

    @Override
    public void setBaseParam() {
        super.setBaseParam();
        // Removes the decor view's padding, widens the window to the screen width, pins it to the
        // bottom and clears the dim flag, so the content behind stays undimmed.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void initData() {
        super.initData();
        refreshData();
    }

    private void refreshData() {
        currentPagination = 1;
        // Load-more is turned off before page 1 is requested, so the adapter's load-more footer
        // cannot start another request during the refresh.
        mAdapter.setEnableLoadMore(false);
        mRequestHelper.queryCrewMemberList(currentPagination);
    }

    @Override
    public void initView() {
        super.initView();
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(getAdapter());
    }

    @Override
    public void initListener(){
        super.initListener();
    }


    private InviteAdapter getAdapter() {
        mAdapter = new InviteAdapter(mContext);
        // The row's UserEntity is read by position from the adapter; its id and gold go to the
        // red-packet screen along with the constant 1.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mActivityUtils.startSendRedPacketActivity(
                        1,
                        mAdapter.getItem(position).getId(),
                        mAdapter.getItem(position).getGold());
            }
        });
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        super.onSuccess(response, requestCode);
        // Only request code 18 is handled here; any other code reaches only the base class
        // handler.
        switch (requestCode) {
            case 18:
                queryCrewMemberListSuccess(response);
                break;
        }
    }

    private void queryCrewMemberListSuccess(String response) {
        // Parses the response into UserEntity rows; currentPagination is passed along and is 1
        // after refreshData.
        mAdapterUtils.refreshAdapter(currentPagination, mAdapter, response, UserEntity.class);

    }

    @Override
    public void adaptiveView() {
        // Each call passes 0 for the width, setting only the height: 560 adaptive units for the
        // panel and 1 for the divider.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_total), 0, 560);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division), 0, 1);

        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_title), 32);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_invite;
    }


}
