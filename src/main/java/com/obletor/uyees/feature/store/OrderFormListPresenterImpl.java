/*
 * Drives an order list screen: it builds the list adapter, sends the request that matches mType,
 * and turns request results into adapter updates. Pull-to-refresh and load more share
 * currentPagination and requestedPagination, and a page becomes current only when its response
 * arrives. Confirming delivery goes from a row button through a confirm dialog to a request, and
 * its success removes that order's row. getAdapter must run before refreshData, because
 * refreshData uses the adapter it creates.
 */
package com.obletor.uyees.feature.store;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.model.entity.OrderFormEntity;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;

/**
 * @desc: 订单列表presenter层
 */
public class OrderFormListPresenterImpl extends BasePresenter<OrderFormListView> implements OrderFormListPresenter {

    /**
     * Created by getAdapter and used by every later step; it is null until then.
     */
    private OrderFormListAdapter mAdapter;

    private HintDialog mHintDialog;

    /**
     * 当前页码
     */
    private int currentPagination = 1;

    /**
     * 最近一次请求的页码
     */
    private int requestedPagination = 1;

    /**
     * 已提交确认收货的订单
     */
    private OrderFormEntity affirmItem;

    /**
     * 确认收货的position
     */
    private int affirmPosition = -1;

    /**
     * type类型
     */
    public int mType;

    /**
     * mType chooses which request refreshData sends; values other than 1 to 5 send none.
     */
    public OrderFormListPresenterImpl(OrderFormListView mView, Activity mActivity, int mType) {
        super(mView, mActivity);
        this.mType = mType;
    }

    @Override
    public void initData(Bundle bundle) {
        // Loading starts with a refresh, so the adapter must already exist at this point.
        refreshData();
    }

    @Override
    public void refreshData() {
        // Each refresh starts again at page 1. Load more asks for the page after the current one, so
        // the next page asked for is 2.
        currentPagination = 1;
        requestedPagination = 1;

        mAdapter.setEnableLoadMore(false);//刷新的时候禁止加载更多

        Log.e("订单信息",mType+"--------------------");

        //用户id 页数   数量
        if (mType == 1) {
            // Type 1 asks for the first page of ten orders for the logged-in user; types 2 to 5
            // use another request whose second argument is 1, 2, 5 and 4 respectively and which
            // takes no page number.
            mRequestHelper.goodsOrderOrderList(String.valueOf(MyApplication.loginUserID), currentPagination, 10);
        }else if (mType == 2){
            mRequestHelper.goodsOrderSend(String.valueOf(MyApplication.loginUserID),1);
        }else if (mType == 3){
            mRequestHelper.goodsOrderSend(String.valueOf(MyApplication.loginUserID),2);
        }else if (mType == 4){
            mRequestHelper.goodsOrderSend(String.valueOf(MyApplication.loginUserID),5);
        }else if (mType == 5){
            mRequestHelper.goodsOrderSend(String.valueOf(MyApplication.loginUserID),4);
        }
    }

    @Override
    public OrderFormListAdapter getAdapter(RecyclerView mRecyclerView) {
        // Each call replaces any earlier adapter, and the listeners below read the field mAdapter,
        // so they act on the latest adapter.
        mAdapter = new OrderFormListAdapter();
        //添加条目点击监听
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_affirm_take_delivery://确认收货
                        // Only the position is kept here; the dialog reads the item when the user
                        // confirms.
                        affirmPosition = position;
                        showAffirmTakeDeliveryDialog();
                        break;
                    case R.id.tv_watch_physical_distribution://查看物流
                        mActivityUtils.startPhysicalDistributionActivity(mAdapter.getItem(position));
                        break;
                }
            }
        });
        //添加加载更多监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mView.disableRefresh();//加载更多的时候禁止下拉刷新

                // The page after the current one is requested and only becomes current once it
                // arrives, so the first load more after a refresh asks for page 2.
                requestedPagination = currentPagination + 1;

                mRequestHelper.queryOrderFormList(requestedPagination);
            }
        }, mRecyclerView);

        //设置空界面
        mAdapter.setEmptyView(mAdapterUtils.getEmptyView(mActivity, R.string.no_data_hint_order_form_list));

        //设置加载更多布局
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());

        return mAdapter;
    }

    @Override
    public void onSuccess(String response, int apiName) {
        super.onSuccess(response, apiName);

        switch (apiName) {
            // These result ids (the load-more page too) all deliver an order list page and are handled the same way.
            case 131:
            case 277:
            case 279:
            case 280:
            case 281:
                queryOrderFormListSuccess(response);
                // The view is told to end refreshing once the page has been applied.
                mView.disableRefresh();
                break;

            case 132://确认收货
                affirmTakeDeliverySuccess(response);
                break;
        }
    }

    @Override
    public void queryOrderFormListSuccess(String response) {
        // Worked case: a refresh sets both counters to 1, so page 1 arrives as current 1. Load
        // more then asks for 2, and this line makes 2 current, so the next load more asks for 3.
        // If a load more never succeeds, current stays where it is and the next try asks for the
        // same page again.
        currentPagination = requestedPagination;
        mAdapterUtils.refreshAdapter(
                currentPagination,
                mAdapter,
                response,
                OrderFormEntity.class);
    }

    @Override
    public void affirmTakeDeliverySuccess(String response) {
        // This removes the row of the order that was confirmed, wherever it now is.
        int index = mAdapter.getData().indexOf(affirmItem);
        // A row that is already gone, for example after a refresh, gives -1 and nothing is
        // removed; the toast is shown either way.
        if (index >= 0) {
            mAdapter.remove(index);
        }
        ToastUtils.showToast("确认收货成功！");
    }

    @Override
    public void onEnd(int apiName) {
        super.onEnd(apiName);
        // Refreshing is ended for every result id that reaches onEnd, whether the request
        // succeeded or not.
        mView.disableRefresh();
        switch (apiName) {
            // Only ids 131 and 277 switch load more back on here, undoing the switch-off at the
            // start of refreshData.
            case 131:
            case 277:
                queryOrderFormListEnd();
                break;
        }
    }

    @Override
    public void queryOrderFormListEnd() {
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    public void showAffirmTakeDeliveryDialog() {
        // A new dialog is built on each call and kept in a field so its button handler can dismiss
        // it.
        mHintDialog = new HintDialog(
                mActivity,
                "是否确认收货！",
                "确认",
                "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btn_positive: //确定
                                // The guard skips the request when there is no adapter or no item
                                // at the stored position; the dialog is dismissed in both cases.
                                if (mAdapter != null && mAdapter.getItem(affirmPosition) != null) {
                                    // The item itself is stored, not only its position, so the
                                    // success handler can find its row even if rows have moved.
                                    affirmItem = mAdapter.getItem(affirmPosition);
                                    mRequestHelper.affirmTakeDelivery(
                                            StringUtils.switchLong(mAdapter.getItem(affirmPosition).id));
                                }
                                mHintDialog.dismiss();
                                break;
                            case R.id.btn_negative: //取消
                                mHintDialog.dismiss();
                                break;
                        }
                    }
                });
        mHintDialog.show();
    }
}
