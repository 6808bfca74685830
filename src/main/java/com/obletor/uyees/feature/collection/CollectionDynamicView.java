/*
 * Callbacks the presenter uses to stop the refresh spinner and report the list size.
 */
package com.obletor.uyees.feature.collection;

import com.obletor.uyees.base.BaseView;

public interface CollectionDynamicView extends BaseView {
    void disableRefresh();
    void getCount(int count);
}
