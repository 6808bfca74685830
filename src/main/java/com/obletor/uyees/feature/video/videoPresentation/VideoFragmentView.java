package com.obletor.uyees.feature.video.videoPresentation;

import com.obletor.uyees.base.BaseView;

/**
 * 视频 页面  view
 */
public interface VideoFragmentView extends BaseView {
}
