package com.obletor.uyees.feature.user;

import com.obletor.uyees.base.BaseView;

/**
 * Des: 我的相册视图接口
 */

public interface MyAlbumView extends BaseView {

    /**
     * 点击提交按钮
     */
    void clickSubmitBtn();

    /**
     * 设置提交按钮可视
     *
     * @param isShowSubmit
     */
    void changeSubmit(boolean isShowSubmit);

    /**
     * 是否授权权限
     */
    boolean isAuthorizationPermissions();

    /**
     * 授权权限
     */
    void authorizationLPermissions();
}
