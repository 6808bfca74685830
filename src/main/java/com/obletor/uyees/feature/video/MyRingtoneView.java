/*
 * View contract for the purchased ringtone screen, which can stop its refresh spinner.
 */
package com.obletor.uyees.feature.video;

import com.obletor.uyees.base.BaseView;

public interface MyRingtoneView extends BaseView {

    /**
     * 设置下拉刷新状态
     */
    void disableRefresh();
}
