/*
 * View contract for the red packet screen: balance display, send and top-up clicks, and checking
 * or requesting the live-related permissions.
 */
package com.obletor.uyees.feature.other;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.FundEntity;

public interface SendRedPacketView extends BaseView {

    /**
     * 刷新直播豆余额
     */
    void refreshGoldBean(FundEntity entity);

    void clickSendBtn();

    /**
     * 充值
     */
    void clickTopUpBtn();

    /**
     * 是否已获取直播权限
     */
    boolean isAuthorizationPermissions();

    /**
     * 授权直播权限
     */
    void authorizationLPermissions();
}
