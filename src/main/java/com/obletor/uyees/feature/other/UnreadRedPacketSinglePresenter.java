package com.obletor.uyees.feature.other;

public interface UnreadRedPacketSinglePresenter {
    void receiveInterviewInviteSuccess(String data);

    void queryLiveRoomDetailsSucceed(String data);
}
