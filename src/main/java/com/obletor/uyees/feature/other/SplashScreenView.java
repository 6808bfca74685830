/*
 * Screen actions the splash presenter and click bindings call.
 */
package com.obletor.uyees.feature.other;

import com.obletor.uyees.base.BaseView;

public interface SplashScreenView extends BaseView {

    void clickBanner();

    void clickCountDown();

    void startCountDown(String image);

}
