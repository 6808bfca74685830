/*
 * Shows a full-width dialog at the bottom of the screen that lists commodities page by page and
 * lets the host toggle each item's in-cart flag. initView builds the RecyclerView and the adapter.
 * initData and swipe-to-refresh both reset to page 1 and query the list, and scrolling to the end
 * requests the next page. Responses arrive in onSuccess keyed by request code: 2048 loads rows for
 * currentPagination, and 274 flips the pending item's flag. onEnd releases the pending item and
 * stops the refresh spinner, and that shared pendingItem lets only one cart request run at a time.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.model.entity.CommodityEntity;

public class HostAddGouWuDialog extends BaseDialog {

    private Context mContext;
    private GouwuAdapter mAdapter;
    /**
     * Page number, starting at 1. It is sent with queryCommodityList and passed again to
     * refreshAdapter, so a response is handled against the page last asked for.
     */
    private int currentPagination = 1;
    private long liveRoomID;
    /**
     * Item whose cart request is in flight, or null when none is. While it is set, child taps are
     * ignored.
     */
    private CommodityEntity pendingItem;

    /**
     * @param context      上下文
     * @param liveRoomID 直播间ID
     */
    public HostAddGouWuDialog(Context context, long liveRoomID) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.liveRoomID=liveRoomID;
    }

    @Override
    public void setBaseParam() {
        super.setBaseParam();
        Window window = getWindow();
        // Zero decor padding together with MATCH_PARENT width lets the dialog span edge to edge.
        // Gravity BOTTOM anchors it to the lower edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        // Clearing the dim keeps whatever is behind the dialog fully visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_gouwu;
    }

    @Override
    public void initData() {
        super.initData();
        refreshData();
    }

    /**
     * Reads mAdapter, so getAdapter (called from initView) must have run before this. Load-more is
     * switched off while page 1 is requested, so a scroll cannot raise currentPagination
     * mid-refresh.
     */
    private void refreshData() {
        currentPagination = 1;
        mAdapter.setEnableLoadMore(false);
        mRequestHelper.queryCommodityList(currentPagination);
    }

    @Override
    public void initView() {
        super.initView();
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(getAdapter());


    }

    @Override
    public void initListener() {
        super.initListener();
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    private GouwuAdapter getAdapter() {
        // Builds the adapter and wires its child-click and load-more listeners. It also stores the
        // adapter in mAdapter for the other methods.
        mAdapter = new GouwuAdapter(mContext,1);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap before the first request ends does nothing, so double taps send
                // only one request.
                if (pendingItem != null) {
                    return;
                }

                // The current flag is sent unchanged: inCar 1 sends goodsOrderAddcar(id, 1), and
                // inCar 0 sends (id, 0). For example, an item with inCar 0 is sent with 0 and
                // becomes 1 when request 274 succeeds. Any other value sends nothing and leaves
                // pendingItem null.
                if (mAdapter.getItem(position).getInCar()==1) {
                    // The tapped item is remembered and further taps wait until its request ends;
                    // onSuccess for code 274 flips that item's flag.
                    pendingItem = mAdapter.getItem(position);
                    mRequestHelper.goodsOrderAddcar(String.valueOf(mAdapter.getItem(position).getId()),1);
                }else if (mAdapter.getItem(position).getInCar()==0) {
                    pendingItem = mAdapter.getItem(position);
                    mRequestHelper.goodsOrderAddcar(String.valueOf(mAdapter.getItem(position).getId()),0);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so after page 1 the next call asks for
                // page 2. The swipe spinner is stopped so only the load-more footer shows
                // progress.
                currentPagination++;
                ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
                mRequestHelper.queryCommodityList(currentPagination);
            }
        }, (RecyclerView) findViewById(R.id.mRecyclerView));
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }


    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        switch (requestCode) {
            case 2048://全部商品
                queryCrewMemberListSuccess(result);
                break;
            case 274://商品加入购物车
                // A response with no item remembered is ignored, so nothing is flipped.
                if (pendingItem == null) {
                    break;
                }
                if (pendingItem.getInCar()==1) {
                    pendingItem.setInCar(0);
                }else if (pendingItem.getInCar()==0){
                    pendingItem.setInCar(1);
                }
                // The row position is not kept, so every row is redrawn to show the changed flag.
                mAdapter.notifyDataSetChanged();

                break;


        }
    }

    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        // pendingItem is cleared only when request 274 ends, which lets the next tap through. The
        // spinner is stopped for any request.
        if (requestCode == 274) {
            pendingItem = null;
        }
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    private void queryCrewMemberListSuccess(String result) {
        // Parses result as CommodityEntity rows and hands them to the adapter for the current page
        // number.
        mAdapterUtils.refreshAdapter(currentPagination, mAdapter, result, CommodityEntity.class);
    }

    @Override
    public void adaptiveView() {
        // Sizes the title to 80 high, the list container to 560 and the divider to 1, with title
        // text at 32, all in mAdaptiveUtils units.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_title), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_total), 0, 560);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division), 0, 1);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_title), 32);
    }
}
