/*
 * Base MVP presenter that holds the view, the host activity and helpers created in its
 * constructor. It is the RequestListener of its own RequestHelper, and its callbacks are empty so
 * subclasses can override them. Hosts call initData with intent extras or fragment arguments,
 * either of which may be null.
 */
package com.obletor.uyees.base;

import android.app.Activity;
import android.os.Bundle;

import com.obletor.uyees.model.entity.ResultBean;
import com.obletor.uyees.model.network.RequestHelper;
import com.obletor.uyees.model.network.RequestListener;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.AdapterUtils;

/**
 *  MVP 模式的 presenter 层基类
 *
 *  任何一个 MVP 模式的 presenter 层都必须集成该类。
 */
public abstract class BasePresenter<T extends BaseView> implements RequestListener {


    //实现了IBaseView的对象
    public T mView;
    //Activity 对象
    public Activity mActivity;
    // Activity 工具
    public ActivityUtils mActivityUtils;
    /** RecyclerView 适配器工具 */
    public AdapterUtils mAdapterUtils;
    //网络请求辅助类
    public RequestHelper mRequestHelper;


    public BasePresenter(T view, Activity activity) {
        this.mView = view;
        this.mActivity = activity;
        // Passing this here gives the helper a presenter whose subclass fields are not yet
        // initialized.
        mRequestHelper = new RequestHelper(this);
        mActivityUtils = new ActivityUtils();
        mAdapterUtils = new AdapterUtils();
    }

    /**
     * 初始化数据
     * @param bundle 跳转的 Bundle
     */
    public abstract void initData(Bundle bundle);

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
