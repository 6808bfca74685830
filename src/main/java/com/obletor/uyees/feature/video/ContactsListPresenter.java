/*
 * Declares the one step that builds, fills and binds the contacts adapter.
 */
package com.obletor.uyees.feature.video;

public interface ContactsListPresenter {

    /**
     * 是否已经获得用户授权，绑定适配器
     */
    void initAdapter();

}
