/*
 * Lets the presenter tell the order list screen to stop refreshing.
 */
package com.obletor.uyees.feature.store;

import com.obletor.uyees.base.BaseView;

public interface OrderFormListView extends BaseView {

    /**
     * 禁止下拉刷新
     */
    void disableRefresh();
}
