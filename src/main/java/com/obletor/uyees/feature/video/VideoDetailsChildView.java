/*
 * Contract the child fragment implements, so its presenter can push a video entity to it for
 * display and player setup.
 */
package com.obletor.uyees.feature.video;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.VideoEntity;

public interface VideoDetailsChildView extends BaseView {
    void refreshShowData(VideoEntity videoEntity);
    void initVideoView();
}
