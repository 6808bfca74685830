/*
 * Declares the presenter contract the fragment relies on: callbacks that receive raw response
 * strings, dialog launchers, gift sending and the message adapter.
 */
package com.obletor.uyees.feature.live;

/**
 * 说明：直播回放观众端交互Presenter
 */
public interface LivePlaybackInteractionPresenter {
    void getLiveRoomWelcomeHintSuccess(String result);
    void queryUserDetailsSuccess(String result);
    void queryFundDetailsSuccess(String result);
    void showUserInfoDialog();
    void showContactsDialog();
    LiveCorrelationMessageAdapter getMessageAdapter();
    void showShareDialog();
    void showGiftDialog();
    void sendGiftToLiveRoom(String result);
    void addAttentionSuccess(String result);
}
