package com.obletor.uyees.feature.other;

import android.app.Activity;
import android.os.Bundle;

import com.obletor.uyees.base.BasePresenter;

public class WebShowPresenterImpl extends BasePresenter<WebShowView> implements WebShowPresenter {

    public WebShowPresenterImpl(WebShowView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle bundleExtra) {
        if (bundleExtra == null) {
            return;
        }
        int type = bundleExtra.getInt("webType");
        if (type == 1) {
            mView.loadHTML(bundleExtra.getString("url"));
        } else {
            mView.loadUrl(bundleExtra.getString("url"));
        }
    }
}
