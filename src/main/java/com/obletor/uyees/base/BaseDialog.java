/*
 * Base dialog. The constructor stores the context and calls setBaseParam. When the dialog is
 * created, onCreate sets the layout, builds the helpers and binds the views, then runs initView,
 * initData, initListener, refreshShowData and adaptiveView in that order. The dialog is the
 * RequestListener passed to its own RequestHelper, and its request callbacks are empty so
 * subclasses can override them.
 */
package com.obletor.uyees.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.obletor.uyees.model.entity.ResultBean;
import com.obletor.uyees.model.network.RequestHelper;
import com.obletor.uyees.model.network.RequestListener;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.AdapterUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 *  Dialog 的基类
 *
 *  任何 Dialog 都需要继承该类。
 */
public abstract class BaseDialog extends Dialog implements RequestListener {

    /** Activity 工具 */
    public ActivityUtils mActivityUtils;
    /** RecyclerView 适配器工具 */
    public AdapterUtils mAdapterUtils;
    /** 网络请求辅助类 */
    public RequestHelper mRequestHelper;
    /** 用于存放 Context 对象 */
    public Context mContext;
    /** view 适配 */
    public ViewAdaptiveUtils mAdaptiveUtils;

    /**
     * BaseDialog 构造函数
     * @param context context 上下文对象
     * @param themeResId 设置主题
     */
    protected BaseDialog(Context context,int themeResId) {
        super(context,themeResId);
        this.mContext = context;
        // setBaseParam runs in the constructor, long before onCreate. Overrides can rely only on
        // mContext there; mAdaptiveUtils, mRequestHelper and the other helpers are still null.
        setBaseParam();
    }

    /**
     * 设置基本参数，例如:可用取消，window等的设置
     */
    public void setBaseParam() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        // initObject comes after setContentView because ButterKnife.bind(this) looks up views in
        // the dialog's content. It also has to come before the hooks, which may use the helpers it
        // creates.
        initObject();
        initView();
        initData();
        initListener();
        refreshShowData();
        // Adaptation runs last, after the hooks have filled in the display data.
        adaptiveView();
    }

    /**
     * 初始化 RequestHelper、ActivityUtils、AdapterUtils
     */
    private void initObject() {
        mAdapterUtils = new AdapterUtils();
        mActivityUtils = new ActivityUtils();
        mRequestHelper = new RequestHelper(this);
        mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
        ButterKnife.bind(this);
    }

    /**
     * 初始化 View，例如:ContactsPickerAdapter等的设置
     */
    public void initView() {
    }

    /**
     * 初始化数据，例如:翻译,校验参数，等其他本地数据的获取
     */
    public void initData() {
    }

    /**
     * 初始化监听,例如:RecyclerView.setOnItemClickListener等监听器的设置
     */
    public void initListener() {
    }

    /**
     * 刷新显示数据，例如:ContactsPickerAdapter.refreshAdapterDatas(List<T> list)
     */
    public void refreshShowData(){
    }

    /**
     * 获取布局id
     * @return布局id
     */
    public abstract int getLayoutID();

    /**
     * 适配所有 View 的大小，边距，字体等
     */
    public abstract void adaptiveView();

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
