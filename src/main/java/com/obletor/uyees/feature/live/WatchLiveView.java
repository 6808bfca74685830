/*
 * Lets the pager presenter move the screen's pager to a page index.
 */
package com.obletor.uyees.feature.live;

import com.obletor.uyees.base.BaseView;

public interface WatchLiveView extends BaseView {
    void setViewPagerPosition(int currentPosition);
}
