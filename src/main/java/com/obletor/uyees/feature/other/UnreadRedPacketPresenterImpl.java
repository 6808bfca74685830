package com.obletor.uyees.feature.other;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.RedPacketEntity;

public class UnreadRedPacketPresenterImpl extends BasePresenter<UnreadRedPacketView> implements UnreadRedPacketPresenter {

    public UnreadRedPacketPresenterImpl(UnreadRedPacketView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle bundleExtra) {
        mRequestHelper.queryInterviewInviteList(1, 10);
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        switch (requestCode) {
            case 2082:
                getInterviewInviteListSuccess(data);
                break;
        }
    }

    @Override
    public void getInterviewInviteListSuccess(String data) {
        mView.initFragment(JSON.parseArray(data, RedPacketEntity.class));
    }
}
