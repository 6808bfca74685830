package com.obletor.uyees.feature.video;

import android.support.v4.app.FragmentManager;

/**
 * Every ...Success callback gets its result only as a String, so any parsing and error checks
 * belong to the implementation. setRingtone and the show... methods take no arguments and must
 * work from state the implementation already holds.
 */
public interface VideoDetailsPresenter {
    /**
     *
     * @return 返回Adapter
     */
    VideoDetailsAdapter getAdapter(FragmentManager fragmentManager);

    /**
     * 查询视频详情结果
     * @param result 返回结果
     */
    void queryVideoDetailsSuccess(String result);

    /**
     * 购买铃音结果
     * @param result 返回结果
     */
    void buyVideoRingtoneSuccess(String result);

    /**
     * 设置铃音
     */
    void setRingtone();

    /**
     * 查询下一个视频详情结果
     * @param result 返回结果
     */
    void queryNextVideoDetailsSuccess(String result);

    /**
     * 添加关注结果
     * @param result 返回结果
     */
    void addAttentionSuccess(String result);

    /**
     * 点赞视频结果
     * @param result 返回结果
     */
    void clickPraiseVideoSuccess(String result);

    /**
     * 取消点赞视频结果
     * @param result 返回结果
     */
    void cancelVideoClickPraiseSuccess(String result);

    /**
     * 查询资金详情结果
     * @param result 返回结果
     */
    void queryFundDetailsSuccess(String result);

    /**
     * 视频赠送礼物结果
     * @param result 返回结果
     */
    void sendGiftToVideoSuccess(String result);

    /**
     * 视频评论结果
     * @param result 返回结果
     */
    void publishVideoCommentSuccess(String result);

    /**
     * 显示设置铃声弹窗
     */
    void showSetRingtoneDialog();

    /**
     * 显示礼物弹窗
     */
    void showGiftWindow();

    /**
     * 显示充值弹窗
     */
    void showTopUpDialog();

    /**
     * 显示分享弹窗
     */
    void showShareDialog();
}
