package com.obletor.uyees.feature.movie;

import com.obletor.uyees.base.BaseView;

/**
 * Screen contract for the movie list tab.
 */
public interface MovieMainView extends BaseView {

    /**
     * Stops the refresh indicator
     */
    void disableRefresh();

}
