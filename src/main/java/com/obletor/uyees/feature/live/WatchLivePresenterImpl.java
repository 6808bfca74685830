/*
 * Pages through live rooms by keeping a room list and a matching list of child fragments behind a
 * FragmentStatePagerAdapter. getAdapter must be called before initData and before any next-room
 * answer, because both notify mAdapter. initData builds the lists from the bundle, shows the
 * red-packet dialog if a packet was passed, and moves the pager to the saved position. Each
 * next-room answer appends one room and its fragment unless that room is already listed.
 */
package com.obletor.uyees.feature.live;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.dialog.RedPacketDetailsDialog;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.RedPacketEntity;
import com.obletor.uyees.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WatchLivePresenterImpl extends BasePresenter<WatchLiveView> implements WatchLivePresenter {
    /**
     * Read from the bundle and applied only after the fragments exist. The index counts the single
     * bundled room, if there is one, as page 0.
     */
    private int currentPosition = 0;
    private FragmentStatePagerAdapter mAdapter;
    private HintDialog mHintDialog;
    private RedPacketEntity redPacketInfo;
    /**
     * Both lists grow together in the same order, so index i in one matches index i in the other.
     */
    public List<LiveRoomEntity> liveRoomList = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();

    public WatchLivePresenterImpl(WatchLiveView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        currentPosition = bundle.getInt("position");
        if (bundle.getParcelable("redPacketInfo") != null) {
            redPacketInfo = bundle.getParcelable("redPacketInfo");
            showRedPacketDetailsDialog(redPacketInfo);
        }
        if (bundle.getParcelable("liveRoomInfo") != null) {
            // The single room goes in first, ahead of the list: one room plus a list of 3 gives 4
            // pages, with the single room at 0.
            liveRoomList.add((LiveRoomEntity) bundle.getParcelable("liveRoomInfo"));
        }
        ArrayList<LiveRoomEntity> arrayList = bundle.getParcelableArrayList("liveRoomList");
        if (arrayList != null) {
            liveRoomList.addAll(bundle.<LiveRoomEntity>getParcelableArrayList("liveRoomList"));
        }
        int size = liveRoomList.size();
        for (int i = 0; i < size; i++) {
            // Every fragment gets the same red packet, which is null when the bundle carried none.
            fragmentList.add(WatchLiveChildFragment.getInstance(liveRoomList.get(i), redPacketInfo));
        }
        // The adapter is notified before the position is set so the pager already has its pages to
        // move to.
        mAdapter.notifyDataSetChanged();
        mView.setViewPagerPosition(currentPosition);
    }

    @Override
    public FragmentStatePagerAdapter getAdapter(FragmentManager fragmentManager) {
        // The adapter reads the lists directly and returns the stored fragments rather than new
        // ones, so a page's count and content follow every change to fragmentList.
        mAdapter = new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        return mAdapter;
    }

    @Override
    public void onSuccess(String response, int requestID) {
        super.onSuccess(response, requestID);
        switch (requestID) {
            case 52:
                queryNextLiveRoomDetailsSuccess(response);
                break;
        }
    }

    @Override
    public void queryNextLiveRoomDetailsSuccess(String response) {
        // An empty answer means no further room, so nothing is appended.
        if (StringUtils.isEmpty(response)) {
            return;
        }
        LiveRoomEntity currentLiveRoomInfo = JSON.parseObject(response, LiveRoomEntity.class);
        // The duplicate check relies on LiveRoomEntity equality, so an equal room already in the
        // list gets no second page.
        if (liveRoomList.contains(currentLiveRoomInfo)) {
            return;
        }
        liveRoomList.add(currentLiveRoomInfo);
        fragmentList.add(WatchLiveChildFragment.getInstance(currentLiveRoomInfo, redPacketInfo));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRedPacketDetailsDialog(RedPacketEntity redPacketInfo) {
        new RedPacketDetailsDialog(mActivity, redPacketInfo).show();
    }

    @Override
    public void showCloseHintDialog() {
        // The field is set before show so the click handler dismisses this same dialog. The
        // confirm button finishes the activity.
        mHintDialog = new HintDialog(mActivity, R.string.hint_dialog_hint_leave_live_room, R.string.common_affirm, R.string.common_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_negative:
                        mHintDialog.dismiss();
                        break;
                    case R.id.btn_positive:
                        mActivity.finish();
                        mHintDialog.dismiss();
                        break;
                }
            }
        });
        mHintDialog.show();
    }
}
