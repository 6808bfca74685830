package com.velrario.linggan.sdk.lisenter;

import com.velrario.linggan.sdk.face.entity.typeinit.GetTypeInitResult;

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
}
