package com.obletor.uyees.feature.account;

import android.view.View;

import com.obletor.uyees.base.BaseView;

/**
 * 实名认证页面的 View
 */

public interface RealNameAttestationView extends BaseView {

    /**
     * 进行权限检查
     */
    boolean isAuthorizationPermissions();

    /**
     * 权限请求
     */
    void authorizationLPermissions();

    /**
     * 选择图片
     */
     void selectPicture(View view);

    /**
     * 刷新界面显示数据
     */
    void refreshShowData();

    /**
     * 上传图片
     */
    void clickSubmitBtn();

}
