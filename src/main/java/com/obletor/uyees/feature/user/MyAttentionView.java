package com.obletor.uyees.feature.user;

import com.obletor.uyees.base.BaseView;

/**
 * 我的关注 - view
 */
public interface MyAttentionView extends BaseView {
    // 我的页面 - menu 按钮点击
    void clickMenuBtn();

    // 禁用 Refresh
    void disableRefresh();
}
