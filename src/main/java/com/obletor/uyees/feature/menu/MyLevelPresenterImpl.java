/*
 * Loads level details for the level screen. initData sends the request, and onSuccess routes
 * function id 28 to queryLevelDetailsSuccess. That method parses the JSON result with fastjson
 * into a LevelEntity and hands it to the view's refreshShowData.
 */
package com.obletor.uyees.feature.menu;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.LevelEntity;

public class MyLevelPresenterImpl extends BasePresenter<MyLevelView> implements MyLevelPresenter {

    public MyLevelPrivilegeAdapter mAdapter;

    public MyLevelPresenterImpl(MyLevelView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //请求数据
        mRequestHelper.queryLevelDetails();
    }

    @Override
    public MyLevelPrivilegeAdapter getAdapter() {
        // A new adapter replaces mAdapter on every call, so only the most recent one is kept.
        mAdapter = new MyLevelPrivilegeAdapter();
        return mAdapter;
    }

    @Override
    public void onSuccess(String result, int functionId) {
        super.onSuccess(result, functionId);
        switch (functionId) {
            case 28:
                //查询等级详情成功
                queryLevelDetailsSuccess(result);
                break;

        }
    }

    @Override
    public void queryLevelDetailsSuccess(String result) {
        mView.refreshShowData(JSON.parseObject(result, LevelEntity.class));
    }
}
