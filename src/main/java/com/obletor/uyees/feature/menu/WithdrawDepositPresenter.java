/*
 * Contract for the withdrawal presenter: check and submit, react to success, and show the
 * confirmation dialog.
 */
package com.obletor.uyees.feature.menu;

public interface WithdrawDepositPresenter {
    /** 提交按钮点击事件 */
    void submit(String sum, String account);
    /** 提交成功 */
    void withdrawDepositSuccess(String resultData);
    /** 显示提交成功提示 */
    void showSucceedDialog();
}
