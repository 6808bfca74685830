/*
 * Shows a bottom sheet listing the commodities of one live room, identified by its ID, with
 * pull-to-refresh and paged loading. refreshData resets the page to 1 and asks mRequestHelper for
 * the room's list, while scrolling to the end increments the page and requests that page with a
 * size of 10. Results with request code 276 or 147 go through onSuccess to mAdapterUtils together
 * with currentPagination, and onEnd stops the refresh spinner. Tapping a row's button opens that
 * commodity's detail screen.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.model.entity.CommodityEntity;

public class GouwuDialog extends BaseDialog {
    private Context mContext;
    private long liveRoomID;

    @Override
    public int getLayoutID() {
        return R.layout.dialog_gouwu;
    }

    public GouwuDialog(Context context,long id) {
        super(context,R.style.DialogStyle);
        mContext = context;
        liveRoomID = id;
    }


    @Override
    public void setBaseParam() {
        super.setBaseParam();
        // 设置宽、位置
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }


    private int currentPagination = 1;
    private GouwuAdapter mAdapter;
    @Override
    public void initData() {
        super.initData();
        refreshData();
    }

    private void refreshData(){
        // Resetting to page 1 before the request means the result handled in onSuccess counts as
        // the first page. Load more is switched off so that a scroll cannot start a page request
        // during the refresh. mAdapter must already exist here, so initView has to run before
        // initData.
        currentPagination = 1;
        mAdapter.setEnableLoadMore(false);
        Log.e("商品id",liveRoomID+"");
        mRequestHelper.queryHostLiveRoomCommodityList(liveRoomID+"");
    }

    @Override
    public void initView() {
        super.initView();
        ((RecyclerView)findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView)findViewById(R.id.mRecyclerView)).setAdapter(getAdapter());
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

    private GouwuAdapter getAdapter(){
        // Type 2 selects the order-style label and getGoodsPrice in GouwuAdapter.
        mAdapter = new GouwuAdapter(mContext,2);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommodityEntity mCommodityEntity = mAdapter.getItem(position);
                // The child click comes from btn_invite, the only view registered in
                // GouwuAdapter.convert.
                mActivityUtils.startCommodityDetailsActivity(mCommodityEntity.getGoodsId());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
                currentPagination++;
                mRequestHelper.goodsCacheList(liveRoomID + "", currentPagination, 10);
            }
        },  ((RecyclerView)findViewById(R.id.mRecyclerView)));
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }


    @Override
    public void onSuccess(String value, int requestCode) {
        super.onSuccess(value, requestCode);
        switch (requestCode) {
            // Both request codes are handled the same way: the response text and the current page
            // are passed on to refreshAdapter.
            case 276:
            case 147: {
                queryCrewMemberListSuccess(value);
            } break;
        }
    }

    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    private void queryCrewMemberListSuccess(String data) {
        mAdapterUtils.refreshAdapter(currentPagination, mAdapter,data,CommodityEntity.class);
    }

    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_title), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_total), 0, 560);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division), 0, 1);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_title), 32);
    }
}
