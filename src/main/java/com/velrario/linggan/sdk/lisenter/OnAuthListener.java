package com.velrario.linggan.sdk.lisenter;

/**
 * Exactly one of the two callbacks reports the outcome.
 */
public interface OnAuthListener {

    void onAuthFailed();

    void onAuthSuccess();
}
