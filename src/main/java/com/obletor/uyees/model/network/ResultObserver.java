/*
 * An RxJava Observer of raw response strings that parses each body into a ResultBean with fastjson
 * and dispatches on its status. The sign passed to the constructor is handed to every callback as
 * the request tag.
 */
package com.obletor.uyees.model.network;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.feature.account.LoginActivity;
import com.obletor.uyees.model.entity.ResultBean;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResultObserver implements Observer<String> {

    /**
     * Request tag supplied by the caller and passed to every callback.
     */
    private int sign;

    public abstract void onSuccess(String result, int requestTag);

    /**
     * Default failure handling only shows a non-empty server message as a toast. Override it to
     * add more.
     */
    public void onFailure(ResultBean resultBean, int requestTag) {
        if (!StringUtils.isEmpty(resultBean.getMsg())) {
            ToastUtils.showToast(resultBean.getMsg());
        }
    }

    /**
     * Errors end the request through onEnd.
     */
    public void onError(int requestTag) {
        onEnd(requestTag);
    }

    public abstract void onEnd(int requestTag);

    //***********************************************************************************************

    public ResultObserver(int sign) {
        this.sign = sign;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String s) {
        // An empty body is treated as an error, so onEnd is called without parsing.
        if (StringUtils.isEmpty(s)) {
            onError(sign);
            return;
        }

        ResultBean result = JSON.parseObject(s, ResultBean.class);
        // Status 0 passes data to onSuccess and 1 goes to onFailure. Status 2 and 3 close every
        // screen and open login, and 3 first shows any message. Any other status is ignored.
        if (result.getStatus() == 0) {
            onSuccess(result.getData(), sign);
        } else if (result.getStatus() == 1) {
            onFailure(result, sign);
        } else if (result.getStatus() == 2) {
            //关闭所有界面，跳转登录界面
            ActivityUtils.finishAll();
            ActivityUtils.startActivity(LoginActivity.class);
        } else if (result.getStatus() == 3) {
            //提示信息后跳转登录界面
            if (!StringUtils.isEmpty(result.getMsg())) {
                ToastUtils.showToast(result.getMsg());
            }
            ActivityUtils.finishAll();
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // onError(Throwable) ends the request through onEnd, and onComplete does the same on
        // normal completion.
        onError(sign);
    }

    @Override
    public void onComplete() {
        onEnd(sign);
    }
}
