/*
 * Screen side of the withdrawal flow: show a filled-in amount and handle the apply click.
 */
package com.obletor.uyees.feature.menu;

import com.obletor.uyees.base.BaseView;

public interface WithdrawDepositView extends BaseView {
    /** 刷新数据 */
    void refreshData(String money);
    /** 提交按钮点击事件 */
    void clickApplyBtn();
}
