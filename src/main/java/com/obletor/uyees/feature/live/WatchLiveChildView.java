/*
 * Contract between WatchLiveChildPresenterImpl and WatchLiveChildFragment, covering player setup,
 * the start and end of a mic connection, and the delivery of MQTT messages.
 */
package com.obletor.uyees.feature.live;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.IndividualMessageEntity;
import com.obletor.uyees.model.entity.LiveRoomMessageEntity;
import com.pili.pldroid.player.AVOptions;
import com.qiniu.pili.droid.rtcstreaming.RTCConferenceOptions;
import com.qiniu.pili.droid.rtcstreaming.RTCVideoWindow;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;

public interface WatchLiveChildView extends BaseView {

    void refreshShowData();

    void refreshViewPager();

    /**
     * connectMICID is kept for the later hang-up; room, userId and token go to startConference.
     */
    void startConnectMIC(long connectMICID, String room, String userId, String token);

    void endConnectMIC();

    void switchoverMode(boolean isConnectMICMode);

    void clickCloseConnectMicBtn();

    void receiveLiveRoomMessage(LiveRoomMessageEntity liveNewLiveMessage);

    void receiveIndividualMessage(IndividualMessageEntity individualMessage);

    void initVideoView();

    AVOptions initAVOptions();

    void initRTCMediaStreamingManager();

    RTCConferenceOptions initRTCConferenceOptions();

    RTCVideoWindow initRTCVideoWindow();

    CameraStreamingSetting initCameraStreamingSetting();

    /**
     * Must cope with nothing being prepared, because onDestroy calls it unconditionally.
     */
    void releaseConnectMICResource();

}
