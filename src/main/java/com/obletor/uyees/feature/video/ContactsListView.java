/*
 * View contract for a contacts list screen that installs a presenter-built adapter and checks and
 * requests the permission it needs.
 */
package com.obletor.uyees.feature.video;

import com.obletor.uyees.base.BaseView;

public interface ContactsListView extends BaseView {

    /**
     * 初始化RecyclerView
     */
    void initRecyclerView(ContactsListAdapter mAdapter);

    /**
     * 检测权限
     */
    boolean isAuthorizationPermissions();

    /**
     * 请求权限
     */
    void authorizationLPermissions();

}
