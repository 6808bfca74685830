/*
 * Callbacks the video presenter uses to stop the refresh indicator and report the item count.
 */
package com.obletor.uyees.feature.collection;

import com.obletor.uyees.base.BaseView;

public interface CollectionVideoView extends BaseView {
    void disableRefresh();

    void getCount(int count);
}
