/*
 * Callbacks the presenter uses to stop the refresh indicator and show the popup.
 */
package com.obletor.uyees.feature.dynamic;

import com.obletor.uyees.base.BaseView;

/**
 * 动态列表视图类
 */

public interface DynamicListView extends BaseView {
    void disableRefresh();

    /**
     * 显示popup
     */
    void showPopup();
}
