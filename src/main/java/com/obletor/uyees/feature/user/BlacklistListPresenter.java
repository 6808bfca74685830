/*
 * Declares the blacklist presenter's operations: refresh, adapter creation, the unblock dialog,
 * and the handlers for list and unblock replies.
 */
package com.obletor.uyees.feature.user;

import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.model.entity.UserEntity;

public interface BlacklistListPresenter {
	void refreshData();

	BlacklistListAdapter getAdapter(RecyclerView recyclerView);

	void queryBlacklistListSuccess(String result);

	void queryBlacklistListEnd();

	void showRelieveDialog(UserEntity userInfo);

	void relieveBlacklistSuccess(String result);
}
