/*
 * Screen callbacks the presenter drives with tab and banner JSON results.
 */
package com.obletor.uyees.feature.video.videoPresentation;

import com.obletor.uyees.base.BaseView;

interface VideoPresentationView extends BaseView {

    void updateTab(String result);

    void updateBanner(String result);

    void disableRefresh();

}
