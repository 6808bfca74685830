/*
 * Declares the store list operations: refresh, adapter creation, and handling of query success and
 * completion.
 */
package com.obletor.uyees.feature.store;

import android.support.v7.widget.RecyclerView;

public interface StoreMainPresenter {
	void refreshData();

	StoreMainAdapter getAdapter(RecyclerView recyclerView);

	void queryCommodityListSuccess(String result);

	void queryCommodityListEnd();
}
