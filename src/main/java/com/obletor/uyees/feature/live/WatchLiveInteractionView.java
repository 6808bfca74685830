/*
 * Screen contract for the live-room interaction layer. The presenter pushes parsed results into
 * it, such as coin balance, audience count, user details and follow state, and asks it to scroll
 * the message list after each append. It also hands it gifts to play: small ones with the sender's
 * nick, thumb and number, and others as a big animation.
 */
package com.obletor.uyees.feature.live;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.GiftEntity;
import com.obletor.uyees.model.entity.IndividualMessageEntity;
import com.obletor.uyees.model.entity.LiveRoomMessageEntity;
import com.obletor.uyees.model.entity.UserEntity;

public interface WatchLiveInteractionView extends BaseView {
    boolean isAuthorizationPermissions();

    void authorizationLPermissions();

    void hideChatLayout();

    void showChatLayout(String content);

    void showKeyboard();

    void hideKeyboard();

    void updateGouWu();

    void refreshAPPMoney(long money);

    void refreshHot(int hot);

    void refreshShowData(UserEntity logo);

    void refreshAttentionStatus(boolean isSelected);

    void refreshMessageCount();

    void updateGoods(int count);

    void rollMessageRecyclerView(LiveCorrelationMessageAdapter adapter);

    void receiveIndividualMessage(IndividualMessageEntity entity);

    void receiveLiveRoomMessage(LiveRoomMessageEntity entity);

    void showSmallGift(GiftEntity gift, String from, String uname, long uid);

    void showBigGif(GiftEntity gift);
}
