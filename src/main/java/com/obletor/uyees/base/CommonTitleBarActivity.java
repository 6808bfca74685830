/*
 * Activity base for layouts that include the common title bar. onCreate sets the layout and locks
 * portrait, creates the presenter and helpers, and binds the views, including the title bar
 * fields. It then runs initView, adaptiveView, initListener and initData in that order. The
 * default adaptiveView sizes the bar's buttons and text, and a click on the back button finishes
 * the activity.
 */
package com.obletor.uyees.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.utils.StatusBarUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 *  带有标题栏的 Activity 基类
 *
 *  只要 activity 含有这个 include 的话就必须继承这个类。
 *  继承了这个类之后，视图上决不允许出现名字相同的id。
 *  如果发现有 ib_back 或者 tv_title 的 id id那么 activity 一定要继承这个类.
 */
public abstract class CommonTitleBarActivity<V extends BaseView, T extends BasePresenter<V>> extends AppCompatActivity {

    public T mPresenter;
    public ViewAdaptiveUtils mAdaptiveUtils;
    public StatusBarUtils mStatusBarUtils;

    @Nullable
    @BindView(R.id.rl_title_bar)
    public RelativeLayout rlTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        // Any exception from forcing portrait is swallowed so setup continues.
        try {
            //设置屏幕的旋转属性，设置为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        initCommonObject();
        initView();
        adaptiveView();
        initListener();
        initData();


    }

    /**
     * 控件,Presenter，ViewAdaptiveUtils对象初始化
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
     * 适配所有 View 的大小，边距，字体等
     */
    public void adaptiveView() {
        // The first number is the width and the second the height: the three buttons get width 88,
        // the bar gets height 88, and a 0 leaves that dimension unset. tv_title is padded 100 on
        // the left and right so its text keeps clear of the side buttons.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ib_back), 88, 0);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ib_more), 88, 0);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_submit), 88, 0);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.rl_title_bar), 0, 88);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_title), 100, 0, 100, 0);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_title), 36);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_submit), 24);
    }

    /**
     * 返回退出Activity
     */
    @OnClick(R.id.ib_back)
    public void clickBackBtn() {
        // Reached through the @OnClick binding on ib_back, so every subclass layout must contain
        // ib_back or binding throws.
        finish();
    }

    /**
     * 各种动态数据的初始化
     */
    public void initData() {
        //传递数据到 mPresenter 层
        mPresenter.initData(getIntent().getExtras());

    }

    /**
     * 监听事件处理
     */
    public void initListener() {

    }

    /**
     * 初始化 mPresenter
     *
     * @return mPresenter 对象
     */
    public abstract T initPresenter();

    /**
     * 获取布局id
     *
     * @return布局id
     */
    public abstract int getLayoutID();

    /**
     * Unlike rlTitleBar, these three bindings are required, so a layout missing ib_more, tv_title
     * or tv_submit makes ButterKnife.bind throw.
     */
    @BindView(R.id.ib_more)
    public ImageView ib_more;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
}
