/*
 * Callbacks the upload presenter can make on its screen: refreshing data, picking a video,
 * requesting and checking permissions, and the confirm and submit buttons.
 */
package com.obletor.uyees.feature.video;

import com.obletor.uyees.base.BaseView;

public interface UploadVideoView extends BaseView {
    void refreshShowData();

    /**
     * 点击选择视频
     */
    void selectVideo();


    void authorizationLPermissions();

    /**
     * 判断是否获取权限
     * @return true 已经给过权限 false未给过权限
     */
    boolean isAuthorizationPermissions();

    /**
     * 点击确定按钮
     */
    void clickAffirmBtn();

    /**
     * 点击提交按钮提交
     */
    void clickSubmit();
}
