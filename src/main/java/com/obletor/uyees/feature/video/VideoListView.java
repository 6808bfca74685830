/*
 * View calls the category list presenter needs: setting the title and stopping the refresh
 * spinner.
 */
package com.obletor.uyees.feature.video;

import com.obletor.uyees.base.BaseView;

public interface VideoListView extends BaseView {
    void setTitle(String title);

    void disableRefresh();
}
