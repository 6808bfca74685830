/*
 * Base fragment for MVP screens, with setup split over two lifecycle calls. onCreateView stores
 * the activity, creates the presenter, and inflates and binds the layout. onActivityCreated then
 * runs initView, initListener and initData, and finally adaptiveView with the inflated root. The
 * default initData passes the fragment arguments, possibly null, to the presenter.
 */
package com.obletor.uyees.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obletor.uyees.R;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 *  Fragment 的基类
 *
 *  任何 Fragment 都需要继承该类。
 */
public abstract class BaseFragment<V extends BaseView, T extends BasePresenter<V>> extends Fragment {

    public T mPresenter;
    public Context mContext;
    public ViewAdaptiveUtils mAdaptiveUtils;

    public View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mPresenter = initPresenter();
        // attachToRoot is false because the container only supplies layout params; the fragment
        // manager adds the returned view itself.
        mView = inflater.inflate(getLayoutID(), container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initListener();
        initData();
        // mAdaptiveUtils is created only after initView, initListener and initData, so it is null
        // inside those hooks the first time they run. Only adaptiveView can rely on it.
        mAdaptiveUtils = new ViewAdaptiveUtils(getActivity());
        adaptiveView(mView);
    }


    /**
     * 初始化 presenter
     * @return presenter 对象
     */
    public abstract T initPresenter();


    /**
     * Fragment 的初始化
     */
    public void initView() {
    }

    /**
     * 设置各种监听器
     */
    public void initListener() {
    }

    /**
     * 各种动态显示数据的初始化
     */
    public void initData() {
        //传递数据到 presenter 层
        mPresenter.initData(getArguments());
    }

    /**
     * 适配所有 View 的大小，边距，字体等
     */
    public abstract void adaptiveView(View view);

    /**
     * 获取适当的空页面
     * @return View
     */
    public View getEmptyView() {
        // Inflated with no parent, so the layout's root layout attributes take effect only once a
        // caller adds it to a container.
        return LayoutInflater.from(getActivity()).inflate(R.layout.common_include_no_data, null);
    }

    /**
     * 获取布局id
     * @return布局id
     */
    public abstract int getLayoutID();
}
