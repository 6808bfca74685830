package com.velrario.linggan.sdk.lisenter;

/**
 * error is separate from refuseDownload: a refusal is a definite answer, while error means no
 * answer was obtained.
 */
public interface OnCheckCanDownloadListener {

    void allowDownload();

    void error();

    void refuseDownload();
}
