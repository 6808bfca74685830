/*
 * Declares what the order list presenter offers its screen: refreshing, building the list adapter,
 * and callbacks for a loaded order page and for a confirmed delivery.
 */
package com.obletor.uyees.feature.store;

import android.support.v7.widget.RecyclerView;

public interface OrderFormListPresenter {

    void refreshData();

    OrderFormListAdapter getAdapter(RecyclerView mRecyclerView);

    /**
     * 查询订单列表成功
     *
     * @param response 应答结果
     */
    void queryOrderFormListSuccess(String response);

    /**
     * 查询订单列表结束
     */
    void queryOrderFormListEnd();

    /**
     * 显示确认收货对话框
     */
    void showAffirmTakeDeliveryDialog();

    /**
     * 确认收货成功
     *
     * @param response 应答信息
     */
    void affirmTakeDeliverySuccess(String response);
}
