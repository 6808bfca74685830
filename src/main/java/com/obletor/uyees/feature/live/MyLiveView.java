/*
 * Lets the presenter stop the pull-to-refresh spinner when the list request ends.
 */
package com.obletor.uyees.feature.live;

import com.obletor.uyees.base.BaseView;

// 我的回顾页面
public interface MyLiveView extends BaseView {

    void disableRefresh();
}
