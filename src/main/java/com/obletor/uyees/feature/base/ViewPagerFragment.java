/*
 * Tracks whether a pager fragment is shown to the user, and reports its first showing and each
 * later change once a view exists. setUserVisibleHint drops hints that arrive before the view is
 * created, and onActivityCreated replays the current hint once per created view. initVariable
 * resets all flags in onCreate and onDestroy. onDestroyView only clears the view and re-arms the
 * replay for the next view.
 */
package com.obletor.uyees.feature.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 为了能够实现分页的延迟加载，
 * 首先需要判断fragment的当前是否显示，
 * 所以，添加一个变量isFragmentVisible，初始值为false
 * <p>
 * 其次需要判断fragment是否是第一次显示，
 * 第一次显示的回调直接调用onFragmentFirstVisible，其他情况调用onFragmentVisibleChange，
 * 所以需要添加一个布尔变量isFirstVisible，初始值为true
 * <p>
 * setUserVisibleHint可能在视图创建之前被调用，所以需要使用 onActivityCreated 调用一次onFragmentVisibleChange，
 * 所以需要使用一个布尔变量 isFirstCreateRootView，初始值为true
 */

public abstract class ViewPagerFragment extends Fragment {

    //Fragment当前是否显示的标记
    private boolean isFragmentVisible;

    //视图是否第一次显示
    private boolean isFirstVisible;

    //是不是第一次创建布局
    private boolean isFirstCreateRootView;

    //视图的实例
    private View rootView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //setUserVisibleHint() may be called before onCreate()
        if (rootView == null) {
            return;
        }
        //第一次显示
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        //创建布局以后，肯定能够显示View
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        //之前是显示状态，现在设置为隐藏
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;

        }
    }

    /**
     * 全局变量的赋值，是在第一次创建实例的时候就赋值
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    /**
     * 布局初始化
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The first view is kept and passed to super; after onDestroyView sets rootView to null,
        // the next created view is stored.
        if (rootView == null) {
            rootView = view;
        }
        super.onViewCreated(rootView, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // isFirstVisible is left as it is, so onFragmentFirstVisible fires once per fragment
        // instance until onDestroy, not once per view.
        isFirstCreateRootView = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /**
         *  为了保证在界面没有创建完时不回调显示状态，
         *  在视图创建之后补充一次可见性回调
         */
        if (isFirstCreateRootView) {
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
            isFirstCreateRootView = false;
        }
    }

    /**
     * 生命周期结束以后，
     * 将变量的值设置为初始化的值
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        initVariable();
    }

    /**
     * 全局变量赋值
     */
    private void initVariable() {
        rootView = null;
        isFirstVisible = true;
        isFragmentVisible = false;
        isFirstCreateRootView = true;
    }

    /**
     * 视图第一次显示后执行的方法
     */
    abstract void onFragmentFirstVisible();

    /**
     * 视图显示之后和隐藏之后的方法
     */
    abstract void onFragmentVisibleChange(boolean isVisible);

}
