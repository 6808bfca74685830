/*
 * View interface for the video list screen that adds nothing to BaseView.
 */
package com.obletor.uyees.feature.user;

import com.obletor.uyees.base.BaseView;

public interface OtherDetailVideoView extends BaseView {
}
