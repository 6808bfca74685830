package com.obletor.uyees.feature.video;

/**
 * Presenter contract for frequent contacts: supply the list adapter and load contact data into it.
 */
public interface OftenContactsListPresenter {

    /**
     * 获取常用联系人适配器
     */
    OftenContactsListAdapter getAdapter();

    /**
     * 查询联系人数据
     */
    void refreshAdapter();
}
