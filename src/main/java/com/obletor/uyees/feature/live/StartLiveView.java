package com.obletor.uyees.feature.live;

import android.view.View;

import com.obletor.uyees.base.BaseView;

/**
 * 开播界面｜界面操作
 */

public interface StartLiveView extends BaseView {

    /**
     * 获取直播间标题名
     *
     * @return title 直播间标题名
     */
    String getLiveTitle();

    /**
     * 单击开播按钮
     */
    void clickStartLiveBtn(View view);

    /**
     * 是否授权权限
     *
     * @return true 已授权｜false 未授权
     */
    boolean isAuthorizationPermissions();

    /**
     * 授权权限
     */
    void authorizationLPermissions();
}
