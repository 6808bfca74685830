/*
 * Operations the fragment uses to build the list adapter and load collected dynamics.
 */
package com.obletor.uyees.feature.collection;

import android.support.v7.widget.RecyclerView;

public interface CollectionDynamicPresenter {
    void refreshData();

    CollectionDynamicAdapter getAdapter(RecyclerView mMRecyclerView);

    void getDynamicListSuccess(String result);
}
