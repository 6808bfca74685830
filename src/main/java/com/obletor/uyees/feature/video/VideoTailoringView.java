/*
 * View contract for the tailoring screen, adding an initEditVideoView callback.
 */
package com.obletor.uyees.feature.video;

import com.obletor.uyees.base.BaseView;

public interface VideoTailoringView extends BaseView{
    void initEditVideoView();
}
