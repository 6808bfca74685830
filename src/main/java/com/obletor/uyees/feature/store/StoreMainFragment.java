/*
 * Builds the store home tab. It colors the status bar, sets up the list with the adapter from its
 * presenter, hands pull-to-refresh to the presenter's refresh, and opens the order list from the
 * order button. The title bar views are sized in adaptiveView.
 */
package com.obletor.uyees.feature.store;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.utils.ActivityUtils;

/**
 * @desc: 商城主页Fragment
 */
public class StoreMainFragment extends BaseFragment<StoreMainView, StoreMainPresenterImpl>
        implements StoreMainView {

    @Override
    public StoreMainPresenterImpl initPresenter() {
        return new StoreMainPresenterImpl(this, getActivity());
    }

    @Override
    public void initView() {
        // mContext is cast to APPMainActivity below, so this fragment works only inside that
        // activity.
        super.initView();

        ((APPMainActivity) mContext).mStatusBarUtils.setStatusBarView(mView.findViewById(R.id.view_status_bar));
        ((APPMainActivity) mContext).mStatusBarUtils.statusBarView.setBackgroundColor(getResources().getColor(R.color.mainColor));

        ((RecyclerView) mView.findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) mView.findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter((RecyclerView) mView.findViewById(R.id.mRecyclerView)));
    }

    /**
     * Ends the pull-to-refresh indicator when asked to through StoreMainView.
     */
    @Override
    public void disableRefresh() {
        ((SwipeRefreshLayout) mView.findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void initListener() {
        super.initListener();

        //设置下拉刷新监听
        ((SwipeRefreshLayout) mView.findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull starts the presenter's refresh, and the indicator keeps turning until
                // disableRefresh is called.
                mPresenter.refreshData();
            }
        });
    }

    @OnClick({R.id.ib_menu})
    @Override
    public void clickMenuBtn() {

    }

    @OnClick({R.id.ib_order_form})
    @Override
    public void clickOrderFormBtn() {
        ActivityUtils.startActivity(OrderFormListActivity.class);
    }

    @Override
    public void adaptiveView(View view) {
        // Sizes are written as a base value times two: the two buttons get 88 as the first size
        // argument, the title bar gets 88 as the second, and the title text size is 36.
        mAdaptiveUtils.setViewMeasure(
                view.findViewById(R.id.ib_menu),
                44 * 2,
                0);

        mAdaptiveUtils.setViewMeasure(
                view.findViewById(R.id.ib_order_form),
                44 * 2,
                0);

        mAdaptiveUtils.setViewMeasure(
                view.findViewById(R.id.fl_title_bar),
                0,
                44 * 2);

        mAdaptiveUtils.setTextSize(
                view.findViewById(R.id.tv_title),
                18 * 2);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_store_main;
    }

}
