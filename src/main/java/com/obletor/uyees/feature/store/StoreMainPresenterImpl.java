/*
 * Pages through the commodity list for the store screen, using the adapter's load-more callback
 * and the request helper. Replies come back through onSuccess and onEnd under request 2048.
 * getAdapter must run before refreshData or initData, since both use mAdapter. mPageLoaded records
 * whether the latest load-more reply succeeded, so the end handler can roll back the page counter.
 */
package com.obletor.uyees.feature.store;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.CommodityEntity;

/**
 * Loads the commodity list page by page. currentPagination is the last page loaded or being
 * requested and starts at 1.
 */
public class StoreMainPresenterImpl extends BasePresenter<StoreMainView> implements StoreMainPresenter {
	private StoreMainAdapter mAdapter;
	private int currentPagination = 1;
	/**
	 * Starts true, and refreshData never clears it, so a refresh that ends without success does
	 * not decrement the page.
	 */
	private boolean mPageLoaded = true;

	public StoreMainPresenterImpl(StoreMainView view, Activity activity) {
		super(view, activity);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		refreshData();
	}

	@Override
	public void refreshData() {
		currentPagination = 1;
		mAdapter.setEnableLoadMore(false);
		mRequestHelper.queryCommodityList(currentPagination);
	}

	@Override
	public StoreMainAdapter getAdapter(RecyclerView recyclerView) {
		mAdapter = new StoreMainAdapter();
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				mActivityUtils.startCommodityDetailsActivity(mAdapter.getItem(position).getId());
			}
		});
		mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				mView.disableRefresh();
				mPageLoaded = false;
				// The page is bumped before the request, and queryCommodityListEnd undoes this if
				// no success reply came in between.
				currentPagination++;
				mRequestHelper.queryCommodityList(currentPagination);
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
			case 2048:
				queryCommodityListSuccess(result);
				break;
		}
	}

	@Override
	public void queryCommodityListSuccess(String result) {
		mPageLoaded = true;
		mAdapterUtils.refreshAdapter(currentPagination, mAdapter, result, CommodityEntity.class);
	}

	@Override
	public void onEnd(int what) {
		super.onEnd(what);
		switch (what) {
			case 2048:
				queryCommodityListEnd();
				break;
		}
	}

	@Override
	public void queryCommodityListEnd() {
		mView.disableRefresh();
		mAdapter.setEnableLoadMore(true);
		// Example: page 3 is requested and fails, so success never sets mPageLoaded. The end
		// handler sees false and restores page 2, so the next load-more asks for page 3 again.
		if (!mPageLoaded) {
			currentPagination--;
			mPageLoaded = true;
		}
	}
}
