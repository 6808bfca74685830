/*
 * Drives a paged fan-contribution list. refreshData fetches page 1, the adapter's load-more
 * callback fetches the next page, and the shared request callbacks route request code 20 to the
 * success and end handlers. Two counters keep the page being asked for apart from the last page
 * that actually arrived, so currentPagination only moves when data comes back. getAdapter must run
 * before initData, because refreshData dereferences mAdapter.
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
import com.obletor.uyees.model.entity.UserEntity;

/**
 * Des: 粉丝贡献榜单实现
 */

public class FansContributePresenterImpl extends BasePresenter<FansContributeView> implements FansContributePresenter {

    //当前页码
    private int currentPagination = 1;
    //正在请求的页码
    private int requestedPagination = 1;

    private FansContributeAdapter mAdapter;

    public FansContributePresenterImpl(FansContributeView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    public void refreshData() {
        currentPagination = 1;
        requestedPagination = 1;
        // Load-more stays off while page 1 loads; queryFansListEnd turns it back on.
        mAdapter.setEnableLoadMore(false);
        mRequestHelper.queryFansList(currentPagination);
    }

    @Override
    public FansContributeAdapter getAdapter(RecyclerView recyclerView) {
        mAdapter = new FansContributeAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mActivityUtils.startUserDetailsActivity(((UserEntity) mAdapter.getItem(position)).getId());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only the requested page moves ahead here. For example, with currentPagination 2
                // this asks for page 3, and currentPagination becomes 3 only in
                // queryFansListSuccess.
                requestedPagination = currentPagination + 1;
                mView.disableRefresh();

                mRequestHelper.queryFansList(requestedPagination);
            }
        }, recyclerView);
        mAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data, null));
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }

    @Override
    public void onSuccess(String successMessage, int requestCode) {
        super.onSuccess(successMessage, requestCode);
        switch (requestCode) {
            //查询粉丝榜单成功
            case 20:
                queryFansListSuccess(successMessage);
                break;
        }
    }

    @Override
    public void queryFansListSuccess(String successMessage) {
        // Adopting the requested page here means mAdapterUtils is given the page number that
        // matches the data it receives.
        currentPagination = requestedPagination;
        mAdapterUtils.refreshFansAdapter(currentPagination, mAdapter, successMessage);
    }

    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        //查询粉丝榜单完成
        switch (requestCode) {
            case 20:
                queryFansListEnd();
                break;
        }
    }

    @Override
    public void queryFansListEnd() {
        // Called from onEnd for request 20. It stops the refresh indicator and re-enables the
        // load-more that refreshData switched off.
        mView.disableRefresh();
        mAdapter.setEnableLoadMore(true);
    }

}
