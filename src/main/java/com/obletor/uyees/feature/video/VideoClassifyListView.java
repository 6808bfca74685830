/*
 * Lets the presenter stop the pull-to-refresh spinner.
 */
package com.obletor.uyees.feature.video;

import com.obletor.uyees.base.BaseView;

public interface VideoClassifyListView extends BaseView {
    /**
     * 取消下拉刷新
     */
    void disableRefresh();
}
