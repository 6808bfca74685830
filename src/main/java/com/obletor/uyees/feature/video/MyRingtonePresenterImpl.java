/*
 * Loads the purchased ringtone list page by page into an adapter it creates. refreshData resets to
 * page 1, and load-more asks for the page after the current one. Responses come back through
 * onSuccess and onEnd with request code 96. On success the requested page is committed and the
 * data goes to the adapter helper. On end the spinner stops and load-more is turned back on.
 * getAdapter must run before refreshData, because refresh uses the adapter.
 */
package com.obletor.uyees.feature.video;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.RingtoneEntity;
import com.obletor.uyees.model.entity.VideoEntity;

public class MyRingtonePresenterImpl extends BasePresenter<MyRingtoneView> implements MyRingtonePresenter {

    /**
     * Created in getAdapter and null until then, so refreshData and the callbacks depend on
     * getAdapter having run.
     */
    private MyRingtoneAdapter mAdapter;

    /**
     * Page index starting at 1; refresh resets it to 1 and each successful load-more raises it by
     * one.
     */
    private int currentPagination = 1;

    /**
     * Page index of the request that is in flight.
     */
    private int requestedPagination = 1;

    public MyRingtonePresenterImpl(MyRingtoneView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    public void refreshData() {
        currentPagination = 1;
        requestedPagination = 1;
        // Load-more stays off while page 1 loads, so a scroll to the bottom cannot send a page
        // request alongside the refresh; queryBuyRingtoneListEnd turns it back on.
        mAdapter.setEnableLoadMore(false);
        mRequestHelper.queryBuyRingtoneList(currentPagination);
    }

    @Override
    public MyRingtoneAdapter getAdapter(RecyclerView mRecyclerView) {
        mAdapter = new MyRingtoneAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                mActivityUtils.startVideoDetailsActivity(new VideoEntity(mAdapter.getItem(i)));
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is recorded before the request and becomes current only when its
                // response arrives, so refreshAdapter receives the page that was asked for.
                requestedPagination = currentPagination + 1;
                // Stops any pull-to-refresh spinner while the next page loads.
                mView.disableRefresh();
                mRequestHelper.queryBuyRingtoneList(requestedPagination);
            }
        }, mRecyclerView);
        mAdapter.setEmptyView(mAdapterUtils.getEmptyView(mActivity, R.string.no_data_hint_my_ringtone));
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        super.onSuccess(data, requestCode);
        switch (requestCode) {
            // Only code 96 is handled here; every code has already been passed to the base class
            // above.
            case 96:
                queryBuyRingtoneListSuccess(data);
                break;
        }
    }

    @Override
    public void queryBuyRingtoneListSuccess(String data) {
        // Example: on page 2 a load-more sets requestedPagination to 3, and only this success
        // makes currentPagination 3. A request that never succeeds leaves it at 2, so the next
        // load-more asks for page 3 again.
        currentPagination = requestedPagination;
        mAdapterUtils.refreshAdapter(currentPagination, mAdapter, data, RingtoneEntity.class);
    }

    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        switch (requestCode) {
            case 96:
                queryBuyRingtoneListEnd();
                break;
        }
    }

    @Override
    public void queryBuyRingtoneListEnd() {
        mView.disableRefresh();
        // Load-more is turned back on whenever onEnd reports code 96.
        mAdapter.setEnableLoadMore(true);
    }
}
