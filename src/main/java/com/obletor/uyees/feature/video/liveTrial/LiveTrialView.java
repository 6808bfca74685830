/*
 * Callbacks LiveTrialPresenterImpl1 makes: disableRefresh stops the pull indicator, updateVideo
 * follows each refresh reset.
 */
package com.obletor.uyees.feature.video.liveTrial;

import com.obletor.uyees.base.BaseView;

interface LiveTrialView extends BaseView {

    void disableRefresh();

    void updateVideo();
}
