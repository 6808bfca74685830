package com.obletor.uyees.feature.other;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.RedPacketEntity;

public class UnreadRedPacketSinglePresenterImpl extends BasePresenter<UnreadRedPacketSingleView> implements
        UnreadRedPacketSinglePresenter {

    public RedPacketEntity redPacketInfo;

    public UnreadRedPacketSinglePresenterImpl(UnreadRedPacketSingleView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle bundleExtra) {
        if (bundleExtra == null)
            return;
        redPacketInfo = bundleExtra.getParcelable("redPacketInfo");
        mView.refreshShowData(redPacketInfo);
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        switch (requestCode) {
            case 132:
                receiveInterviewInviteSuccess(data);
                break;
            case 50:
                queryLiveRoomDetailsSucceed(data);
                break;
        }
    }

    @Override
    public void receiveInterviewInviteSuccess(String data) {
        mRequestHelper.queryLiveRoomDetails(redPacketInfo.getRoomId());
    }

    @Override
    public void queryLiveRoomDetailsSucceed(String data) {
        mActivityUtils.startWatchLiveActivity(JSON.parseObject(data, LiveRoomEntity.class), redPacketInfo);
        mActivity.finish();
    }

}
