/*
 * Base fragment for ViewPager pages. onCreateView only inflates the layout; onActivityCreated
 * creates the presenter and adaptation helper and binds the views, then runs initView,
 * adaptiveView, initListener and initData. setUserVisibleHint turns page visibility changes into
 * onVisible and onHide calls once a view exists.
 */
package com.obletor.uyees.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * 适合于ViewPager的fragment
 */
public abstract class FBaseViewPagerFragment<V extends BaseView, T extends BasePresenter<V>> extends Fragment {
    public T mPresenter;
    public Activity mContext;
    public ViewAdaptiveUtils mAdaptiveUtils;

    public View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Nothing is bound here, so fields stay unbound and mPresenter stays null until
        // onActivityCreated.
        mView = inflater.inflate(getLayoutID(), container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initCommonObject();
        initView();
        adaptiveView();
        initListener();
        initData();
    }

    /**
     * 初始化默认公用变量
     */
    private void initCommonObject() {
        mPresenter = initPresenter();
        mAdaptiveUtils = new ViewAdaptiveUtils(getActivity());
        ButterKnife.bind(this, mView);
    }

    /**
     * 当这个fragment可见时调用
     */
    public abstract void onVisible();

    /**
     * 初始化 View
     */
    public void initView(){}

    /**
     * 初始化监听
     */
    public void initListener() {}

    /**
     * 初始化 Presenter
     *
     * @return presenter 对象
     */
    public abstract T initPresenter();

    /**
     * 数据的初始化
     */
    public void initData() {
        mPresenter.initData(getArguments());
    }

    /**
     * 当这个fragment不可见时调用
     */
    public abstract void onHide();

    /**
     * 适配所有 View 的大小，边距，字体等
     */
    public abstract void adaptiveView();

    /**
     * 获取布局id
     *
     * @return布局 R.layout.**
     */
    public abstract int getLayoutID();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may deliver the hint before onCreateView, while mView is still null; such calls
        // are dropped, so that first hint never reaches onVisible. A hint arriving after
        // onCreateView but before onActivityCreated passes this check while mPresenter and the
        // bound views are still null.
        if (mView == null) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onHide();
        }
    }
}
