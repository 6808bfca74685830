/*
 * Contract for the red packet presenter: sending an interview invite, one handler for each
 * successful server reply, and the real-name prompt.
 */
package com.obletor.uyees.feature.other;

public interface SendRedPacketPresenter {

    /**
     * 发送面试邀请
     *
     * @param leaveMessage 留言
     */
    void publishInterviewInvite(String sum, String leaveMessage);

    /**
     * 发起面试邀请成功
     */
    void publishInterviewInviteSuccess(String json);

    /**
     * 查询资金详情成功
     */
    void queryFundDetailsSuccess(String json);

    /**
     * 开启直播
     */
    void anchorStartLiveSuccess(String json);

    /**
     * 查询用户详情成功
     */
    void queryUserDetailsSuccess(String json);

    /**
     * 显示是否已实名认证对话框
     */
    void showRealNameAttestationDialog();
}
