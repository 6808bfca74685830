/*
 * Callbacks the video detail presenter uses to move the pager, redraw video and follow state, play
 * gift animations, download a ringtone file, and check or request permission.
 */
package com.obletor.uyees.feature.video;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.GiftEntity;
import com.obletor.uyees.model.entity.VideoEntity;

public interface VideoDetailsView extends BaseView {
    void setViewPagerPosition(int currentPosition);

    void refreshShowData(VideoEntity videoEntity);

    void refreshAttentionStatus(VideoEntity videoEntity);

    void showBigGif(GiftEntity giftEntity);

    void showSmallGift(GiftEntity giftEntity, String userNick, String userHeadImage, long userNumber);

    void downloadRingtone(String url, String path);

    boolean isAuthorizationPermissions();

    void authorizationLPermissions();
}
