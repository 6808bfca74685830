/*
 * Contract between the live-room interaction screen and its presenter. It hands out the audience
 * and message adapters, receives request results, and opens the room's dialogs.
 */
package com.obletor.uyees.feature.live;

import com.obletor.uyees.model.entity.LiveRoomMessageEntity;

public interface WatchLiveInteractionPresenter {

    LiveCorrelationAudienceAdapter getAudienceAdapter();
    LiveCorrelationMessageAdapter getMessageAdapter();

    void addMessageItem(LiveRoomMessageEntity messageEntity);

    /**
     * The Success callbacks receive their result as a String, so each implementation decides how
     * to read it.
     */
    void queryLivePlaybackDetailsSuccess(String result);

    void queryAudienceListSuccess(String result);

    void getLiveRoomWelcomeHintSuccess(String result);

    void queryUserDetailsSuccess(String content);

    void showUserInfoDialog(long userId);

    void addAttentionSuccess(String result);

    void cancelAttentionSuccess(String result);

    void sendTaici(String result);

    /**
     * Takes the concrete Impl class, not this interface, so callers are tied to that class.
     */
    void showTaiCiDialog(WatchLiveInteractionPresenterImpl watchLiveInteractionPresenter);

    void queryFundDetailsSuccess(String result);

    void showApplyConnectMICDialog();

    void showSendScreenTestInviteHintDialog();

    void showShareDialog();

    void sendGiftToLiveRoom(String result);

    void updateLiveRoomGoods(int count);

    void showGouWuDialog(long userId);

    void showCloseHintDialog();

    void showContactsDialog();

    void showGiftDialog();
}
