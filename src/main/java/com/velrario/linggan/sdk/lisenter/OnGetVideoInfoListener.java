package com.velrario.linggan.sdk.lisenter;

import com.velrario.linggan.sdk.entity.VideoInfos;

/**
 * 功能 : 获取单个视频信息接口
 * 
 */
public interface OnGetVideoInfoListener {
    /**
     * 错误
     */
    void onError(String error);

    /**
     * 获取成功
     */
    void onSuccess(VideoInfos videoInfo);

    /**
     * 视频信息返回
     */
    void onGetVideoInfo(VideoInfos videoInfo);
}
