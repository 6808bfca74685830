/*
 * Declares what the anchor's live-room interaction screen needs: handlers for finished request
 * results, the two list adapters, and methods that open the room's dialogs.
 * AnchorLiveInteractionPresenterImpl below implements it.
 */
package com.obletor.uyees.feature.live;

import android.view.View;

import com.obletor.uyees.model.entity.LiveRoomMessageEntity;

public interface AnchorLiveInteractionPresenter {

    /**
     * The implementation shows this result as message text, while it parses the other three result
     * strings as JSON.
     */
    void getLiveRoomWelcomeHintSuccess(String result);

    void queryAudienceListSuccess(String result);

    void queryFundDetailsSuccess(String result);

    void queryUserDetailsSuccess(String result);

    //添加一条消息
    void addMessageItem(LiveRoomMessageEntity entity);

    void updateInvitation();

    void sendTaiciItem(LiveRoomMessageEntity entity);

    //获取观众列表适配器
    LiveCorrelationAudienceAdapter getAudienceAdapter();

    LiveCorrelationMessageAdapter getMessageAdapter();

    //显示添加购物Dialog
    void showGouWuDialog(long id);

    //显示邀请队列Dialog
    void showInviteListDialog();

    //显示用户信息Dialog
    void showUserInfoDialog(long userId);

    //显示管理连麦用户Dialog
    void showApplyConnectMICUserDialog();

    //显示私聊Dialog
    void showMessageDialog();

    //显示邀请Dialog
    void showInviteDialog();

    //显示更多Dialog
    void showMoreDialog(View view);

    //显示关闭提示语Dialog
    void showCloseHintDialog();

}
