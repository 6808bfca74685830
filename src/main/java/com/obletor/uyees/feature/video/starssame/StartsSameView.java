/*
 * View contract whose only addition is a way to stop pull-to-refresh.
 */
package com.obletor.uyees.feature.video.starssame;

import com.obletor.uyees.base.BaseView;

interface StartsSameView extends BaseView {

    /**
     * 禁用下拉刷新功能
     */
    void disableRefresh();

}
