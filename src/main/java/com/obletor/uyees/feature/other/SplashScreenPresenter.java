/*
 * Callbacks for the splash presenter: parsing results, handling banner errors, and moving on to
 * the main screen.
 */
package com.obletor.uyees.feature.other;

public interface SplashScreenPresenter {

    void verifyTokenSuccess(String responseInfo);

    void getSplashScreenBannerSuccess(String responseInfo);

    void queryVideoDetailsSuccess(String responseInfo);

    void queryLiveRoomDetailsSuccess(String responseInfo);

    void getSplashScreenBannerError();

    void startAPPMainActivity();
}
