package com.obletor.uyees.feature.other;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.model.entity.RedPacketEntity;

import java.util.ArrayList;
import java.util.List;

public class UnreadRedPacketMultiFragment extends BaseFragment<UnreadRedPacketMultiView, UnreadRedPacketMultiPresenterImpl> implements
        UnreadRedPacketMultiView {

    public static UnreadRedPacketMultiFragment getInstance(List<RedPacketEntity> redPacketList) {
        UnreadRedPacketMultiFragment redPacketMultiFragment = new UnreadRedPacketMultiFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("redPacketList", (ArrayList<? extends Parcelable>) redPacketList);
        redPacketMultiFragment.setArguments(bundle);
        return redPacketMultiFragment;
    }

    @Override
    public UnreadRedPacketMultiPresenterImpl initPresenter() {
        return new UnreadRedPacketMultiPresenterImpl(this, getActivity());
    }

    @Override
    public void initView() {
        ((RecyclerView) mView.findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) mView.findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void adaptiveView(View statusBar) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_unread_red_packet_multi;
    }

    @OnClick(R.id.ib_close)
    public void clickCloseBtn() {
        getActivity().finish();
    }
}
