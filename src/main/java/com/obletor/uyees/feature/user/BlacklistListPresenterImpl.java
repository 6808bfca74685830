/*
 * Pages through the blacklist and lets the user unblock entries. getAdapter builds the adapter and
 * hooks three actions: row taps open user details, the unblock button opens a confirmation dialog,
 * and load-more asks for the next page. Replies come back through onSuccess and onEnd; request 24
 * is the list query and 26 the unblock. getAdapter must run before refreshData, which uses
 * mAdapter.
 */
package com.obletor.uyees.feature.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.model.entity.UserEntity;

public class BlacklistListPresenterImpl extends BasePresenter<BlacklistListView> implements BlacklistListPresenter {
	private BlacklistListAdapter mAdapter;
	/**
	 * The page the next list reply belongs to; refresh resets it to 1, and load-more bumps it
	 * before sending the request.
	 */
	private int currentPagination = 1;
	private HintDialog mHintDialog;
	// user the dialog currently acts on; the dialog itself is reused
	private UserEntity selectedUser;
	// user whose unblock was confirmed; their row is removed when request 26 succeeds
	private UserEntity relievedUser;

	public BlacklistListPresenterImpl(BlacklistListView view, Activity activity) {
		super(view, activity);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		refreshData();
	}

	@Override
	public void refreshData() {
		currentPagination = 1;
		// Load-more is paused while page 1 loads, and queryBlacklistListEnd turns it back on.
		mAdapter.setEnableLoadMore(false);
		mRequestHelper.queryBlacklistList(currentPagination);
	}

	@Override
	public BlacklistListAdapter getAdapter(RecyclerView recyclerView) {
		mAdapter = new BlacklistListAdapter();
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				mActivityUtils.startUserDetailsActivity(mAdapter.getItem(position).getId());
			}
		});
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				showRelieveDialog(mAdapter.getItem(position));
			}
		});
		mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				mView.disableRefresh();
				currentPagination++;
				mRequestHelper.queryBlacklistList(currentPagination);
			}
		}, recyclerView);
		mAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data, null));
		mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
		return mAdapter;
	}

	@Override
	public void onSuccess(String result, int what) {
		super.onSuccess(result, what);
		switch (what) {
			case 26:
				relieveBlacklistSuccess(result);
				break;
			case 24:
				queryBlacklistListSuccess(result);
				break;
		}
	}

	@Override
	public void queryBlacklistListSuccess(String result) {
		mAdapterUtils.refreshAdapter(currentPagination, mAdapter, result, UserEntity.class);
	}

	@Override
	public void relieveBlacklistSuccess(String result) {
		// Removes the row of the confirmed user by user id, not by position.
		for (int i = 0; i < mAdapter.getData().size(); i++) {
			// Ids are compared through String.valueOf, so the check does not depend on the type
			// getId returns; only the first matching row is removed.
			if (String.valueOf(mAdapter.getItem(i).getId()).equals(String.valueOf(relievedUser.getId()))) {
				mAdapter.remove(i);
				break;
			}
		}
	}

	@Override
	public void onEnd(int what) {
		super.onEnd(what);
		switch (what) {
			case 24:
				queryBlacklistListEnd();
				break;
		}
	}

	@Override
	public void queryBlacklistListEnd() {
		// Called from onEnd for request 24; it stops the spinner and re-enables the load-more that
		// refreshData turned off.
		mView.disableRefresh();
		mAdapter.setEnableLoadMore(true);
	}

	@Override
	public void showRelieveDialog(final UserEntity userInfo) {
		selectedUser = userInfo;
		// The dialog is built only once, and its listener reads selectedUser at click time, so
		// later calls just update that field.
		if (mHintDialog == null)
			mHintDialog = new HintDialog(mActivity,
					R.string.blacklist_list_dialog_hint_relieve,
					R.string.common_affirm, R.string.common_cancel,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							switch (v.getId()) {
								case R.id.btn_positive:
									// The user is copied into relievedUser before the request, so
									// opening the dialog for another row before the reply arrives
									// does not change which row is removed.
									relievedUser = selectedUser;
									mRequestHelper.relieveBlacklist(selectedUser.getId());
									mHintDialog.dismiss();
									break;
								case R.id.btn_negative:
									mHintDialog.dismiss();
									break;
							}
						}
					});
		mHintDialog.show();
	}
}
