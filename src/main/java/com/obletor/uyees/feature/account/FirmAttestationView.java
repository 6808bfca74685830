/*
 * Screen-side contract for firm attestation: permission check and request, submit handling, data
 * refresh and picture selection by clicked view.
 */
package com.obletor.uyees.feature.account;

import android.view.View;

import com.obletor.uyees.base.BaseView;

public interface FirmAttestationView extends BaseView {


    /**
     * 判断是否拥有权限
     */
    boolean isAuthorizationPermissions();

    /**
     * 授权
     */
    void authorizationLPermissions();

    /**
     * 点击提交按钮
     */
    void clickSubmitBtn();

    /**
     * 刷新展示数据
     */
    void refreshShowData();

    /**
     * 选择图片
     */
    void selectPicture(View view);
}
