/*
 * Dialog that lists a movie's crew members in a pull-to-refresh list and loads them page by page.
 * initView attaches a LinearLayoutManager and the adapter from getAdapter, then initData calls
 * refreshData for page 1. Request code 18 drives the rest: success promotes the requested page and
 * refreshes the adapter, and the end of the request stops the spinner and turns pull-to-refresh
 * and load-more back on. Each of refresh and load-more turns the other off while its own request
 * runs.
 */
package com.obletor.uyees.feature.movie;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.model.entity.MovieEntity;
import com.obletor.uyees.model.entity.UserEntity;

public class LiveInterviewDialog extends BaseDialog {

    /**
     * currentPagination is the last page that loaded and requestedPagination is the page in
     * flight. refreshData resets both to 1.
     */
    private int currentPagination = 1;
    private int requestedPagination = 1;
    /**
     * Set once in the constructor. Its id picks which crew list every request asks for.
     */
    private MovieEntity movieInfo;
    private LiveInterviewDialogAdapter mAdapter;

    public LiveInterviewDialog(Context context, MovieEntity movieInfo) {
        super(context, R.style.DialogStyle);
        this.movieInfo = movieInfo;
    }

    @Override
    public void initView() {
        // getAdapter is called here, so mAdapter exists only after initView, and refreshData needs
        // it.
        super.initView();
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(getAdapter(((RecyclerView) findViewById(R.id.mRecyclerView))));
    }

    /**
     * Only stops the spinner. It does not change whether the layout can be pulled.
     */
    public void disableRefresh() {
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void initData() {
        refreshData();
    }

    public void refreshData() {
        currentPagination = 1;
        requestedPagination = 1;
        // Load-more stays off until the end handler, so page 2 cannot be asked for while page 1
        // loads.
        mAdapter.setEnableLoadMore(false);
        mRequestHelper.queryCrewMemberList(movieInfo.getId(), currentPagination);
    }

    @Override
    public void initListener() {
        super.initListener();
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    @OnClick({R.id.iv_close})
    public void close() {
        dismiss();
    }

    public LiveInterviewDialogAdapter getAdapter(RecyclerView mRecyclerView) {
        mAdapter = new LiveInterviewDialogAdapter(mContext);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the fixed first argument 2 together with the tapped member's id and gold.
                mActivityUtils.startSendRedPacketActivity(2, mAdapter.getItem(position).getId(), mAdapter.getItem(position).getGold());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stopping the spinner and disabling the layout keeps a pull-to-refresh from
                // resetting the page counters while a later page is loading.
                disableRefresh();
                ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setEnabled(false);
                // The next page is recorded before the request and becomes current only when its
                // response arrives.
                requestedPagination = currentPagination + 1;
                mRequestHelper.queryCrewMemberList(movieInfo.getId(), requestedPagination);
            }
        }, mRecyclerView);
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }

    @Override
    public void onSuccess(String result, int order) {
        super.onSuccess(result, order);
        switch (order) {
            case 18://查询参演人员列表
                queryCrewMemberListSuccess(result);
                break;
        }
    }

    public void queryCrewMemberListSuccess(String result) {
        // With current at 1, a load-more requests 2, and its success here makes current 2, so the
        // next load-more asks for 3.
        currentPagination = requestedPagination;
        mAdapterUtils.refreshAdapter(currentPagination, mAdapter, result, UserEntity.class);
    }

    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        switch (requestCode) {
            case 18://查询参演人员列表
                // This calls the no-argument overload, which is the end handler despite sharing
                // the success handler's name.
                queryCrewMemberListSuccess();
                break;
        }
    }

    public void queryCrewMemberListSuccess() {
        // Undoes what load-more and refresh turned off: the spinner stops, pulling works again and
        // load-more comes back on.
        disableRefresh();
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setEnabled(true);
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.iv_close), 80, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_title), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_hint), 0, 72);
        // rl_total gets the largest fixed size here, 654 by 752, in the same units as the other
        // views.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.rl_total), 654, 752);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_1), 0, 1);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_2), 0, 1);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.iv_close), 22);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_title), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint), 24);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_live_interview;
    }
}
