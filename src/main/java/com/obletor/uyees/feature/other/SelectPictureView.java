/*
 * View contract for the picture selection screen: save clicks, plus checking and requesting
 * storage permission.
 */
package com.obletor.uyees.feature.other;

import com.obletor.uyees.base.BaseView;

public interface SelectPictureView extends BaseView {

    /**
     * 单击保存按钮
     */
    void clickSaveBtn();

    /**
     * 是否已获取存储权限
     */
    boolean isAuthorizationPermissions();

    /**
     * 授权存储权限
     */
    void authorizationLPermissions();
}
