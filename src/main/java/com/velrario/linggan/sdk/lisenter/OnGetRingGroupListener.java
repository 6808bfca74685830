package com.velrario.linggan.sdk.lisenter;

import com.velrario.linggan.sdk.entity.VideoInfos;
import com.velrario.linggan.sdk.face.entity.typeinit.GetTypeInitResult;

import java.util.List;

/**
 * 功能 : 获取初始化分类 的 接口回调
 * 
 */
public interface OnGetRingGroupListener {
    /**
     * 获取数据失败
     */
    void onError(String error);

    /**
     * 获取数据成功
     */
    void onSuccess(GetTypeInitResult typeInitResult);

    /**
     * 铃声组数据返回（服务器视频在前，本地自定义铃声在后）
     */
    void onDataBack(List<VideoInfos> list);
}
