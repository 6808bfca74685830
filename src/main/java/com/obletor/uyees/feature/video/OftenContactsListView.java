package com.obletor.uyees.feature.video;

import com.obletor.uyees.base.BaseView;

/**
 * @description 常用联系人列表V层接口
 */
public interface OftenContactsListView extends BaseView {

    /**
     * 判断是否授权了权限
     */
    boolean isAuthorizationPermissions();

    /**
     * 授权权限
     */
    void authorizationLPermissions();
}
