package com.velrario.linggan.sdk.lisenter;

/**
 * 功能 : 初始化 API 的 接口回调
 * 
 */
public interface OnInitListener {
    /**
     * 初始化失败
     */
    void onInitError(String error);

    /**
     * 初始化成功
     */
    void onInitSuccess();
}
