/*
 * Lists the calls a presenter for the dynamic list provides: its adapter, data refresh, handling
 * of a list response given as text, and a per-post dialog.
 */
package com.obletor.uyees.feature.dynamic;

import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.model.entity.DynamicListEntity;

public interface DynamicListPresnter {

    DynamicListAdapter getAdapter(RecyclerView mRecyclerView);

    void refreshData();

    void getDynamicListSuccess(String dynamicListEntity);

    void showRelieveDialog(DynamicListEntity item);

}
