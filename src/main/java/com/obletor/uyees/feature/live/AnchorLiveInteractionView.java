/*
 * Declares the callbacks a live-room interaction screen must offer. These include refreshing
 * counters (viewer number, hot, TaiCi, balance and message count), receiving room-wide and
 * one-to-one messages, showing or hiding the chat input and keyboard, and playing small and large
 * gift effects. The click* methods are the entry points for the screen's buttons. The send and
 * more buttons receive the clicked View. The interface only declares these methods, so any order
 * of calls is up to its users.
 */
package com.obletor.uyees.feature.live;

import android.view.View;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.GiftEntity;
import com.obletor.uyees.model.entity.IndividualMessageEntity;
import com.obletor.uyees.model.entity.LiveRoomMessageEntity;
import com.obletor.uyees.model.entity.UserEntity;

/**
 * 主播直播间的功能交互 视图接口
 */

public interface AnchorLiveInteractionView extends BaseView {

    void refreshNumber(int number);

    void refreshHot(int hot);

    void refreshTaiCi(int taiCi);

    void refreshInvitation();

    void refreshConnectMICCount(boolean isUp);

    void refreshMessageCount();

    void refreshShowData(UserEntity user);

    void receiveLiveRoomMessage(LiveRoomMessageEntity liveRoomMessage);

    void receiveIndividualMessage(IndividualMessageEntity individualMessage);

    void refreshAPPMoney(long money);

    void showChatLayout(String friendNick);

    void hideChatLayout();

    /**
     * Receives the room message adapter so the implementer can scroll its list.
     */
    void rollMessageRecyclerView(LiveCorrelationMessageAdapter messageAPPPopup);

    void showKeyboard();

    void hideKeyboard();

    void showSmallGift(GiftEntity gift, String giverName, String toUserName, long amount);

    void showBigGif(GiftEntity gift);

    void clickCloseBtn();

    void clickAnchorAvatar();

    void clickInviteBtn();

    void clickInviteTaiciBtn();

    void clickGouwuBtn();

    void clickChatBtn();

    void clickMICBtn();

    void cliibInviteSucessstBtn();

    void clickSendBtn(View view);

    void clickMessageBtn();

    void clickMoreBtn(View view);

    void clickTotalLayout();
}
