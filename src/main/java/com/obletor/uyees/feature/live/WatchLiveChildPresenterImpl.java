/*
 * Holds the data for a watched room. initData reads the room and red packet from the fragment
 * arguments, picks the play URL, creates the MQTT message helper and then asks the view to
 * refresh. getAdapter builds the two pages of the view's inner pager from the same room and red
 * packet.
 */
package com.obletor.uyees.feature.live;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.EmptyFragment;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.RedPacketEntity;
import com.obletor.uyees.model.im.MQTTMessageUtils;
import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WatchLiveChildPresenterImpl extends BasePresenter<WatchLiveChildView>
        implements WatchLiveChildPresenter {

    public LiveRoomEntity liveRoomInfo;
    public RedPacketEntity redPacketInfo;
    public String playURL;

    public MQTTMessageUtils mMQTTMessageUtils;

    public WatchLiveInteractionFragment mWatchLiveInteractionFragment;

    public WatchLiveChildPresenterImpl(WatchLiveChildView view, Activity mContext) {
        super(view, mContext);
    }

    @Override
    public void initData(Bundle mBudnle) {
        // With no arguments, nothing is set and the view is never refreshed.
        if (mBudnle == null) return;
        liveRoomInfo = mBudnle.getParcelable("liveRoomInfo");
        // A live room plays its RTMP URL, otherwise its replay URL; liveRoomInfo must be present
        // in the bundle.
        playURL = liveRoomInfo.isPlaying() ? liveRoomInfo.getRtmpPlayUrl() : liveRoomInfo.getReplayUrl();
        redPacketInfo = mBudnle.getParcelable("redPacketInfo");
        mMQTTMessageUtils = new MQTTMessageUtils(this, liveRoomInfo);
        // Comes last because refreshShowData reads playURL and liveRoomInfo.
        mView.refreshShowData();
    }

    @Override
    public CommonFragmentPagerAdapter getAdapter(FragmentManager fm) {
        List<Fragment> fragments = new ArrayList<>();
        // Page 0 is empty and page 1 is the interaction fragment, which the view selects.
        fragments.add(new EmptyFragment());
        mWatchLiveInteractionFragment = WatchLiveInteractionFragment.getInstance(liveRoomInfo, redPacketInfo);
        fragments.add(mWatchLiveInteractionFragment);
        return new CommonFragmentPagerAdapter(fm, fragments);
    }
}
