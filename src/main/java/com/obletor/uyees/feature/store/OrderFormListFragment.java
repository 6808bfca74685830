/*
 * One page of the order list: it passes its "type" argument to an OrderFormListPresenterImpl and
 * shows that presenter's adapter in a vertical RecyclerView. A pull to refresh asks the presenter
 * to reload, and disableRefresh() stops the spinner when called.
 */
package com.obletor.uyees.feature.store;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;

/**
 *  描述：商品订单列表
 */
public class OrderFormListFragment extends BaseFragment<OrderFormListView, OrderFormListPresenterImpl>
        implements OrderFormListView {
  private int mBundleInt;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.ib_back)
  ImageButton mIbBack;
  @BindView(R.id.tv_submit)
  TextView mTvSubmit;
  @BindView(R.id.rl_title_bar)
  RelativeLayout mRlTitleBar;
  @BindView(R.id.ib_more)
  ImageButton mIbMore;
  @BindView(R.id.mSwipeRefreshLayout)
  SwipeRefreshLayout mMSwipeRefreshLayout;
  @BindView(R.id.mRecyclerView)
  RecyclerView mMRecyclerView;

  private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    @Override
    public void onRefresh() {
      mPresenter.refreshData();
    }
  };

  @Override
  public OrderFormListPresenterImpl initPresenter() {
    Bundle bundle = getArguments();
    // With no arguments, no presenter is built; if the bundle lacks "type", getInt gives 0.
    if (bundle == null) {
      return null;
    }
    mBundleInt = bundle.getInt("type");
    return new OrderFormListPresenterImpl(this,getActivity(),mBundleInt);
  }

  @Override
  public void initData() {
    // 初始化RecyclerView
    mMRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The presenter receives the RecyclerView itself and returns the adapter; both the layout
    // manager and the adapter are set before super.initData() runs.
    mMRecyclerView.setAdapter(mPresenter.getAdapter(mMRecyclerView));
    mMRecyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
    super.initData();
  }

  @Override
  public void disableRefresh() {
    mMSwipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void adaptiveView(View parentView) {
  }

  @Override
  public void initListener() {
    super.initListener();
    // The listener is attached only after super.initListener(), and each pull then calls
    // mPresenter.refreshData().
    mMSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
  }

  @Override
  public int getLayoutID() {
    return R.layout.activity_order_form_list;
  }
}
