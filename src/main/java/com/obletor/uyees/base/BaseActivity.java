/*
 * Base activity for MVP screens. onCreate sets the layout and locks portrait, then creates the
 * presenter and helpers and binds the views. It then calls initView, adaptiveView, initListener
 * and initData in that order. The presenter returned by initPresenter is kept in mPresenter, and
 * the default initData hands it the intent extras, which are null when the intent has none.
 */
package com.obletor.uyees.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.obletor.uyees.utils.StatusBarUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 *  Activity 的基类
 *
 *  任何 activity 都需要继承该类。
 */
public abstract class BaseActivity<V extends BaseView, T extends BasePresenter<V>> extends AppCompatActivity {

    public T mPresenter;
    public StatusBarUtils mStatusBarUtils;
    public ViewAdaptiveUtils mAdaptiveUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());

        // Any exception from forcing portrait is swallowed, so the screen is still built.
        try {
            //设置屏幕的旋转属性，设置为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        // This must come before the hooks: initView uses mStatusBarUtils and initData uses
        // mPresenter, and both would be null otherwise.
        initCommonObject();
        initView();
        adaptiveView();
        initListener();
        initData();
    }

    /**
     * 初始化公用对象
     */
    private void initCommonObject() {
        mPresenter = initPresenter();
        mStatusBarUtils = new StatusBarUtils(this);
        mAdaptiveUtils = new ViewAdaptiveUtils(this);
        ButterKnife.bind(this);
    }

    /**
     * 各种 View 的初始化
     */
    public void initView() {
        //设置状态栏
        mStatusBarUtils.setStatusBarView();
    }

    /**
     * 设置各种监听器
     */
    public void initListener() {

    }

    /**
     * 各种动态数据的初始化
     */
    public void initData() {
        //传递数据到 presenter 层
        mPresenter.initData(getIntent().getExtras());
    }

    /**
     * 初始化 presenter
     * @return presenter 对象
     */
    public abstract T initPresenter();

    /**
     * 获取布局id
     * @return布局id
     */
    public abstract int getLayoutID();

    /**
     * 适配所有 View 的大小，边距，字体等
     */
    public abstract void adaptiveView();

}
