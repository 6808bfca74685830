/*
 * Declares what the playback interaction screen offers its presenter: refresh calls for anchor
 * profile, follow state, message count and funds, handlers for the on-screen buttons, and the two
 * gift animations. The presenter calls refreshShowData, refreshAttentionStatus, refreshAPPMoney,
 * showSmallGift and showBigGif from its response handlers.
 */
package com.obletor.uyees.feature.live;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.model.entity.GiftEntity;
import com.obletor.uyees.model.entity.IndividualMessageEntity;
import com.obletor.uyees.model.entity.UserEntity;

public interface LivePlaybackInteractionView extends BaseView {

    void refreshShowData(UserEntity mUserInfo);

    void refreshAttentionStatus(boolean isAttention);

    void refreshMessageCount();

    void refreshAPPMoney(FundEntity mFundInfo);

    void clickMessageBtn();

    void clickAvatar();

    void clickAttentionBtn();

    void clickGiftBtn();

    void clickShareBtn();

    void clickCloseBtn();

    void showBigGif(GiftEntity mGiftInfo);

    void showSmallGift(GiftEntity mGiftInfo, String username, String avatarUrl, long userNo);

    void receiveIndividualMessage(IndividualMessageEntity mIndividualMessage);
}
