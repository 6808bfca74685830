/*
 * Shows the follow list screen. initView decides from the "show" argument whether the menu button
 * is visible, and attaches the presenter's adapter to the list. Pull-to-refresh asks the presenter
 * to reload page one, and the presenter calls disableRefresh when a request ends. The menu button
 * pops the back stack, and adaptiveView sizes the title bar to sit below the status bar.
 */
package com.obletor.uyees.feature.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.utils.StatusBarUtils;

/**
 * 我的关注 - Fragment
 */
public class MyAttentionFragment extends BaseFragment<MyAttentionView, MyAttentionPresenterImpl> implements MyAttentionView {
    @Override
    public MyAttentionPresenterImpl initPresenter() {
        return new MyAttentionPresenterImpl(this, getActivity());
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_my_attention;
    }

    @Override
    public void initView() {
        // The menu button is visible only when the arguments carry show equal to 1. Missing
        // arguments or any other value hide it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getInt("show") == 1) {
                mView.findViewById(R.id.iv_menu).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.iv_menu).setVisibility(View.GONE);
            }
        } else {
            mView.findViewById(R.id.iv_menu).setVisibility(View.GONE);
        }
        ((RecyclerView) mView.findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView) mView.findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter(((RecyclerView) mView.findViewById(R.id.mRecyclerView))));
    }

    /**
     * Stops the refresh spinner. The presenter calls this when a list request ends and when
     * load-more starts.
     */
    @Override
    public void disableRefresh() {
        ((SwipeRefreshLayout) mView.findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        ((SwipeRefreshLayout) mView.findViewById(R.id.mSwipeRefreshLayout))
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Reloads from page one, and the presenter turns off load-more during the
                        // reload.
                        mPresenter.refreshData();
                    }
                });
    }

    @Override
    @OnClick(R.id.iv_menu)
    public void clickMenuBtn() {
        // Pops the last back stack transaction of this fragment's manager.
        getFragmentManager().popBackStack();
    }

    @Override
    public void adaptiveView(View view) {
        // The bar height is 88 plus the getStatusBarHeights value, and that same value is the top
        // padding, so the bar's content sits below the status bar.
        mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.fl_title_bar), 0,
                88 + StatusBarUtils.getStatusBarHeights(getContext()));
        mAdaptiveUtils.setViewPadding(view.findViewById(R.id.fl_title_bar), 0, StatusBarUtils.getStatusBarHeights(getContext()), 0, 0);
    }
}
