/*
 * Callback for a download permission check: onCheckCanDownload delivers the answer and onError
 * delivers a failure message.
 */
package com.velrario.linggan.sdk.lisenter;

public interface OnCheckCanDownloadListener {

    void allowDownload();

    void error();

    void refuseDownload();

    /**
     * 服务器的回答：true 允许下载，false 不允许
     */
    void onCheckCanDownload(boolean canDownload);

    /**
     * 没有得到回答（网络或数据错误）
     */
    void onError(String error);
}
