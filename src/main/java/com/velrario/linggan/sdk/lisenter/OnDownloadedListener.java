/*
 * Callback that delivers either an error code string or a list of VideoInfos.
 */
package com.velrario.linggan.sdk.lisenter;

import com.velrario.linggan.sdk.entity.VideoInfos;

import java.util.List;

/**
 * 功能 : 接口回调
 * 
 */
public interface OnDownloadedListener {
    void onError(String errorCode);

    void onSuccess(List<VideoInfos> list);
}
