/*
 * Receives file download start, progress size, pause and finish events.
 */
package com.velrario.linggan.sdk.lisenter;

public interface OnFileDownloadListener {

    void onDownload(long downloadSize);

    void onDownloadFinish();

    void onDownloadPause();

    void onDownloadStart();
}
