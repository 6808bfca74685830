/*
 * View contract for the video main screen; adds stopping the refresh spinner.
 */
package com.obletor.uyees.feature.video;

import com.obletor.uyees.base.BaseView;

public interface VideoMainView extends BaseView{
    void disableRefresh();
}
