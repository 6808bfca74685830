/*
 * Screen contract for the live home list; the presenter calls disableRefresh to stop the pull-down
 * spinner.
 */
package com.obletor.uyees.feature.live;

import com.obletor.uyees.base.BaseView;

public interface LiveMainView extends BaseView {
    void disableRefresh();
}
