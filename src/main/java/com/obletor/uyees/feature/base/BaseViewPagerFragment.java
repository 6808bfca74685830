/*
 * Base class for pager fragments that sets up a presenter-backed page once its view exists and
 * turns the parent's visibility callbacks into onVisible and onHide. onCreateView inflates the
 * layout into mView. onViewCreated then creates the presenter, binds the views and runs the page
 * hooks in a fixed order, and initData passes the fragment arguments to the presenter.
 */
package com.obletor.uyees.feature.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * 有着分页功能的 Fragment，的基类
 */
public abstract class BaseViewPagerFragment<V extends BaseView,T extends BasePresenter<V>> extends ViewPagerFragment {

    //装载Activity的引用
    public Activity mContext;

    //视图
    public View mView;

    //通用Presenter
    public T mPresenter;

    /**
     * View的自适应工具
     */
    public ViewAdaptiveUtils mAdaptiveUtils;

    //初始化fragment布局
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // The layout is inflated without attaching it, because the container adds the returned
        // view itself.
        mView = inflater.inflate(getLayoutID(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The super call lets ViewPagerFragment record the root view before the page is set up.
        super.onViewCreated(view, savedInstanceState);
        //初始化
        initCommonObject();
        // Order matters: initCommonObject binds views with ButterKnife before initView and
        // adaptiveView use them, and initData needs the mPresenter created by initPresenter.
        initView();
        adaptiveView();
        initListener();//监听和适配器
        initData();//获得数据
    }

    /**
     * 初始化布局文件
     */
    @LayoutRes
    public abstract int getLayoutID();

    /**
     * 初始化通用对象
     */
    private void initCommonObject() {
        mPresenter = initPresenter();
        mAdaptiveUtils = new ViewAdaptiveUtils(getActivity());
        ButterKnife.bind(this,mView);
    }

    /**
     * 初始化Presenter
     */
    public abstract T initPresenter();

    /**
     * 界面的初始化
     */
    public void initView() {

    }

    /**
     * 进行View的自适应适配，可以不适配
     */
    public abstract void adaptiveView();

    /**
     * 监听器与适配器
     */
    public void initListener() {

    }

    /**
     * 初始化数据
     */
    public void initData() {
        // getArguments() is null when the fragment was created without arguments, and the
        // presenter receives that null unchanged.
        mPresenter.initData(getArguments());
    }

    @Override
    void onFragmentFirstVisible() {
        //暂时不需要回调
    }

    @Override
    void onFragmentVisibleChange(boolean isVisible) {
        // Each visibility change becomes exactly one onVisible or onHide call.
        if(isVisible) {
            onVisible();
        }else {
            onHide();
        }
    }

    /**
     * 处理分页的显示处理
     */
    public abstract void onVisible();

    /**
     * 页面隐藏进行数据清除操作
     */
    public abstract void onHide();
}
