/*
 * Declares what the anchor live screen exposes to its presenter: pager setup, starting the push
 * stream, camera effects, joining and ending a mic connection with another user, releasing
 * resources and receiving private messages.
 */
package com.obletor.uyees.feature.live;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.IndividualMessageEntity;

/**
 * 主播直播间视图接口
 */

public interface AnchorLiveView extends BaseView {

    void initViewPager();

    void startLive(String pushStreamingURL);

    void setBeautyFace();

    void setMirrorImage();

    void setReversal();

    void startConnectMIC(long userID, String pullStreamingURL, String userNick, String userAvatar);

    void endConnectMIC();

    void releaseResource();

    void receiveIndividualMessage(IndividualMessageEntity individualMessage);
}
