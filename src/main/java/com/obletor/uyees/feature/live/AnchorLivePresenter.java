/*
 * Declares the operations the anchor live-room screen asks of its presenter: building the page
 * adapter, handling room details and showing the two hint dialogs.
 */
package com.obletor.uyees.feature.live;

import android.support.v4.app.FragmentManager;

import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

/**
 * 主播直播间Presenter接口
 */

public interface AnchorLivePresenter {

    CommonFragmentPagerAdapter getAdapter(FragmentManager manager);

    void queryLiveRoomDetailsSucceed(String liveRoomInfo);

    void showReceiveScreenTestInviteHintDialog();

    void showCloseHintDialog();
}
