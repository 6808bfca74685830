package com.obletor.uyees.feature.other;

public interface UnreadRedPacketPresenter {
    void getInterviewInviteListSuccess(String data);
}
