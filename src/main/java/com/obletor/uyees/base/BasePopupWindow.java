/*
 * Base popup. The constructor first runs initObject, which stores the arguments, creates the
 * RequestHelper with this popup as its listener, inflates the layout from getLayoutID, creates the
 * view adaptation helper and binds views into mView. It then runs setPopupWindow, initData,
 * initView, initListener, refreshShowData and adaptiveView in that order. The varargs params stay
 * available so subclasses can read them in any hook.
 */
package com.obletor.uyees.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.ResultBean;
import com.obletor.uyees.model.network.RequestHelper;
import com.obletor.uyees.model.network.RequestListener;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 *  PopupWindow 基类
 *
 *  任何 PopupWindow 都需要继承该类。
 */
public abstract class BasePopupWindow extends PopupWindow implements RequestListener {

    /** 布局解析器 */
    public LayoutInflater mInflater;
    /** 网络请求辅助类 */
    public RequestHelper mRequestHelper;
    //上下文对象
    public Context mContext;
    // View
    public View mView;
    // 构造函数传进来的参数
    public Object[] params;
    // View 适配
    public ViewAdaptiveUtils mAdaptiveUtils;


    /**
     * BasePopupWindow 构造函数
     * @param context 上下文对象
     * @param params 构造函数传进来的参数
     */
    public BasePopupWindow(Context context, Object... params) {
        super(context);
        // All of this runs inside the constructor, so overrides of getLayoutID and the hooks
        // execute before the subclass's own field initializers. Any value they need must come
        // through params or a constant.
        initObject(context, params);
        //设置 popup
        setPopupWindow();
        //数据的初始化
        initData();
        //view 的初始化
        initView();
        //监听器的初始化
        initListener();
        //显示数据的初始化
        refreshShowData();
        //适配
        adaptiveView();
    }

    /**
     * 初始化参数
     */
    private void initObject(Context context, Object... params) {
        this.params = params;
        this.mContext = context;
        //网络请求辅助类
        mRequestHelper = new RequestHelper(this);
        //布局解析器
        mInflater = LayoutInflater.from(context);
        // With a null root, the XML root's layout params are dropped; the size is set through
        // setWidth and setHeight in setPopupWindow.
        mView = mInflater.inflate(getLayoutID(), null);
        //view 适配
        mAdaptiveUtils = new ViewAdaptiveUtils(context);
        //黄油刀
        ButterKnife.bind(this, mView);
    }

    /**
     * 设置 PopupWindow
     */
    public void setPopupWindow() {
        setContentView(mView);

        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        // The transparent color resource is the background, so only mView's own drawing shows.
        setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
    }

    /**
     * 初始化数据，例如:校验参数，等其他本地数据的获取
     */
    public void initData() {
    }

    /**
     * 初始化View，例如:RecyclerView 适配器
     */
    public void initView() {
    }

    /**
     * 初始化监听器，例如:RecyclerView.setOnItemClickListener等监听器的设置
     */
    public void initListener() {
    }

    /**
     * 刷新显示数据
     */
    public void refreshShowData() {
    }

    /**
     * 显示 PopupWindow、
     * @param view view
     */
    public void showPopupWindow(View view) {
        // Centers the popup in the window that holds the given view, with zero offsets; the view
        // is used only to locate that window.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 适配所有 View 的大小，边距，字体等
     */
    public abstract void adaptiveView();

    /**
     * 获取布局id
     *
     * @return布局id
     */
    public abstract int getLayoutID();

    @Override
    public void onSuccess(String method, int requestID) {

    }

    @Override
    public void onFailure(ResultBean resultBean, int requestID) {
    }

    @Override
    public void onEnd(int requestID) {
    }
}
