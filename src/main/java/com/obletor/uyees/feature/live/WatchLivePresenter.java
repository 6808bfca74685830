/*
 * Operations of the pager presenter for the watch-live screen: it supplies a fragment pager
 * adapter, adds rooms fetched as next, and shows red-packet and leave dialogs.
 */
package com.obletor.uyees.feature.live;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obletor.uyees.model.entity.RedPacketEntity;

public interface WatchLivePresenter {
    void queryNextLiveRoomDetailsSuccess(String response);

    void showRedPacketDetailsDialog(RedPacketEntity redPacketInfo);

    void showCloseHintDialog();

    FragmentStatePagerAdapter getAdapter(FragmentManager fragmentManager);
}
