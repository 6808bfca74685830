/*
 * Screen contract that the end-of-live presenter calls once a room's details are parsed, passing
 * the anchor flag.
 */
package com.obletor.uyees.feature.live;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.LiveRoomEntity;

public interface LiveEndView extends BaseView {
    void refreshShowData(LiveRoomEntity liveRoomInfo, boolean isAnchor);
}
