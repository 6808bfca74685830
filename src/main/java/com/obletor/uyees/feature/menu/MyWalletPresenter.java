/*
 * Operations the wallet presenter offers: a refresh trigger, plus the two steps that handle the
 * outcome of the fund-details query.
 */
package com.obletor.uyees.feature.menu;

public interface MyWalletPresenter {

    /**
     * 刷新数据
     */
    void refreshData();

    /**
     * 查询钱包资金详情成功
     *
     * @param response
     */
    void queryFundDetailsSuccess(String response);

    /**
     * 查询钱包资金详情结束
     */
    void queryFundDetailsEnd();

}
