/*
 * Contract for the top-up presenter: handlers for the fund-detail and amount-list responses, plus
 * builders for the list adapter and its footer.
 */
package com.obletor.uyees.feature.menu;

import android.view.View;

import com.obletor.uyees.view.adapter.TopUpSumAdapter;

public interface TopUpPresenter {
    /** 查询用户资金详情成功 */
    void queryFundDetailsSuccess(String resultData);
    /** 查询充值列表成功 */
    void queryTopUpSumList(String resultData);
    /** 获取适配器 */
    TopUpSumAdapter getAdapter();
    /** 获取列表底部 */
    View getFooterView();

}
