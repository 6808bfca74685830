/*
 * Shows the fans-contribution list. The presenter supplies the RecyclerView adapter, pulling down
 * the swipe layout asks the presenter to refresh, and disableRefresh stops the spinner.
 */
package com.obletor.uyees.feature.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

public class FansContributeActivity extends CommonTitleBarActivity<FansContributeView,FansContributePresenterImpl>implements FansContributeView {
    @Override
    public FansContributePresenterImpl initPresenter() {
        return new FansContributePresenterImpl(this,this);
    }

    @Override
    public void initView() {
        super.initView();
        // The list gets a vertical linear layout and the presenter's adapter, which is built with
        // the RecyclerView itself.
        tv_title.setText(R.string.fans_contribute_title);
        ((RecyclerView)findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView)findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter(((RecyclerView)findViewById(R.id.mRecyclerView))));
    }

    @Override
    public void disableRefresh() {
        ((SwipeRefreshLayout)findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        ((SwipeRefreshLayout)findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull-down goes straight to the presenter, which decides how to reload.
                mPresenter.refreshData();
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_fans_contribute;
    }
}
