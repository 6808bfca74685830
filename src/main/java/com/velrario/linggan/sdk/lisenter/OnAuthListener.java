package com.velrario.linggan.sdk.lisenter;

/**
 * Exactly one of the two callbacks reports the outcome.
 */
public interface OnAuthListener {

    void onAuthFailed();

    /**
     * 授权失败：code 为服务器返回的 result（异常时为 500），msg 为原因
     */
    void onAuthFailed(int code, String msg);

    void onAuthSuccess();
}
