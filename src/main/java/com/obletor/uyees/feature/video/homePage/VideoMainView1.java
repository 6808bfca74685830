/*
 * View contract that adds a hook the presenter uses to stop the refresh spinner.
 */
package com.obletor.uyees.feature.video.homePage;

import com.obletor.uyees.base.BaseView;

public interface VideoMainView1 extends BaseView {

    void disableRefresh();
}
