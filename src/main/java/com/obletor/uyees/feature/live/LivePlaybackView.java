/*
 * Lets the playback presenter start the video from a URL and build the pager once details are in.
 */
package com.obletor.uyees.feature.live;

import com.obletor.uyees.base.BaseView;

public interface LivePlaybackView extends BaseView {

    void initViewPager();

    void startPlay(String backUrl);
}
