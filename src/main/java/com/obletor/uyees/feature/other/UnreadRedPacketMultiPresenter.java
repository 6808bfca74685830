package com.obletor.uyees.feature.other;

public interface UnreadRedPacketMultiPresenter {
    UnreadRedPacketMultiAdapter getAdapter();

    void receiveInterviewInviteSuccess(String data);

    void queryLiveRoomDetailsSucceed(String data);
}
