package com.obletor.uyees.feature.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.RedPacketEntity;

import java.util.List;

public class UnreadRedPacketMultiPresenterImpl extends BasePresenter<UnreadRedPacketMultiView> implements
        UnreadRedPacketMultiPresenter {

    private List<RedPacketEntity> redPacketList;
    private UnreadRedPacketMultiAdapter mAdapter;
    private RedPacketEntity selectedRedPacket;
    private int selectedRedPacketPosition;

    public UnreadRedPacketMultiPresenterImpl(UnreadRedPacketMultiView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle bundleExtra) {
        if (bundleExtra == null)
            return;
        redPacketList = bundleExtra.getParcelableArrayList("redPacketList");
        mAdapter.setNewData(redPacketList);
    }

    @Override
    public UnreadRedPacketMultiAdapter getAdapter() {
        this.mAdapter = new UnreadRedPacketMultiAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedRedPacketPosition = position;
                selectedRedPacket = (RedPacketEntity) mAdapter.getItem(position);
                mRequestHelper.receiveInterviewInvite(selectedRedPacket.getId());
            }
        });
        return mAdapter;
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
        mRequestHelper.queryLiveRoomDetails(selectedRedPacket.getRoomId());
    }

    @Override
    public void queryLiveRoomDetailsSucceed(String data) {
        mActivityUtils.startWatchLiveActivity(JSON.parseObject(data, LiveRoomEntity.class), selectedRedPacket);
        mAdapter.remove(selectedRedPacketPosition);
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getData().size() <= 0) {
            mActivity.finish();
        }
    }
}
