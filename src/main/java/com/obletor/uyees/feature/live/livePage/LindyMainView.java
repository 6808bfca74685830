/*
 * View contract for the live hall that adds a way to stop the refresh spinner.
 */
package com.obletor.uyees.feature.live.livePage;

import com.obletor.uyees.base.BaseView;

/**
 * description: 直播大厅
 */
public interface LindyMainView extends BaseView {
    void disableRefresh();
}
