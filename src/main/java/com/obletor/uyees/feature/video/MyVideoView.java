/*
 * View contract for the user's video screen, which can stop its refresh spinner.
 */
package com.obletor.uyees.feature.video;

import com.obletor.uyees.base.BaseView;

public interface MyVideoView extends BaseView {

    /**
     * 设置下拉刷新状态
     */
    void disableRefresh();
}
