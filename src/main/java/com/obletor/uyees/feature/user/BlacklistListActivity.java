/*
 * Shows the blacklist as a vertical list with pull-to-refresh and leaves data work to
 * BlacklistListPresenterImpl. initView asks the presenter for the adapter, which also hooks
 * load-more to the same RecyclerView. initListener routes swipe refreshes to the presenter. The
 * presenter calls disableRefresh to stop the spinner.
 */
package com.obletor.uyees.feature.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

public class BlacklistListActivity extends CommonTitleBarActivity<BlacklistListView, BlacklistListPresenterImpl> implements BlacklistListView {
	@Override
	public BlacklistListPresenterImpl initPresenter() {
		return new BlacklistListPresenterImpl(this, this);
	}

	@Override
	public void initView() {
		super.initView();
		tv_title.setText(R.string.blacklist_list_title);
		((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
		((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter((RecyclerView) findViewById(R.id.mRecyclerView)));
	}

	@Override
	public void disableRefresh() {
		((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
	}

	/**
	 * Each pull-down restarts the list from page 1 through the presenter.
	 */
	private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			mPresenter.refreshData();
		}
	};

	@Override
	public void initListener() {
		super.initListener();
		((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(mOnRefreshListener);
	}

	@Override
	public int getLayoutID() {
		return R.layout.activity_blacklist_list;
	}
}
