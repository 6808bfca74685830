/*
 * Click callbacks the main page exposes for its search button, search text and menu button.
 */
package com.obletor.uyees.feature.other;

import com.obletor.uyees.base.BaseView;

public interface MainPageView extends BaseView {
    void clickSearchBtn();
    void clickSearchText();
    void clickMenuBtn();
}
