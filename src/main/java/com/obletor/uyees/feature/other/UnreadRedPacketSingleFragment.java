package com.obletor.uyees.feature.other;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.model.entity.RedPacketEntity;
import com.obletor.uyees.utils.GlideUtils;

public class UnreadRedPacketSingleFragment extends BaseFragment<UnreadRedPacketSingleView, UnreadRedPacketSinglePresenterImpl> implements
        UnreadRedPacketSingleView {

    public static UnreadRedPacketSingleFragment getInstance(RedPacketEntity redPacket) {
        UnreadRedPacketSingleFragment redPacketSingleFragment = new UnreadRedPacketSingleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("redPacketInfo", redPacket);
        redPacketSingleFragment.setArguments(bundle);
        return redPacketSingleFragment;
    }

    @Override
    public UnreadRedPacketSinglePresenterImpl initPresenter() {
        return new UnreadRedPacketSinglePresenterImpl(this, getActivity());
    }

    @Override
    public void refreshShowData(RedPacketEntity redPacket) {
        GlideUtils.loadingAvatar(this, mView.findViewById(R.id.iv_avatar), redPacket.getThumb());
    }


    @Override
    public void adaptiveView(View statusBar) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_unread_red_packet_single;
    }

    @OnClick(R.id.mFrameLayout)
    public void clickCloseBtn() {
        getActivity().finish();
    }

    @OnClick(R.id.mRelativeLayout)
    public void clickRedPacket() {
    }

    @OnClick(R.id.ib_take_apart)
    public void clickTakeApartBtn() {
        if (mPresenter.redPacketInfo == null) {
            return;
        }
        mPresenter.mRequestHelper.receiveInterviewInvite(mPresenter.redPacketInfo.getId());
    }



}
