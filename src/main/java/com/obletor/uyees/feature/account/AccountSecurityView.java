package com.obletor.uyees.feature.account;

import com.obletor.uyees.base.BaseView;

/**
 * 账号与安全-V
 **/

public interface AccountSecurityView extends BaseView {
    /**
     * 刷新显示数据
     *
     * @param isBindPhone
     */
    void refreshShowData(boolean isBindPhone);

    /**
     * 点击绑定手机按钮
     */
    void clickBindPhoneBtn();

    /**
     * 点击注销
     */
    void clickAccountCancellation();
}
