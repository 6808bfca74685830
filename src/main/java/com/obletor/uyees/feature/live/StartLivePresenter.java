package com.obletor.uyees.feature.live;

import android.graphics.Bitmap;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 开播界面｜相关操作
 */

public interface StartLivePresenter {

    /**
     * 查询用户详情条目成功
     */
    void queryUserDetailsSuccess(String result);

    /**
     * 主播开播条目成功后操作
     */
    void anchorStartLiveSuccess(String result);

    /**
     * 第三方分享
     */
    void share(SHARE_MEDIA share_media);

    /**
     * 开启主播直播界面
     */
    void startAnchorLiveActivity();

    /**
     * 选择视频
     */
    void selectVideo();

    /**
     * 保存封面文件
     */
    void saveFile(Bitmap bitmap, String filePath);

    /**
     * 显示实名认证dialog
     */
    void showRealNameAttestationDialog();
}
