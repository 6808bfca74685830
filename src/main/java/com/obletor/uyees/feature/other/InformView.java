/*
 * View contract for the report screen, exposing its submit-button handler.
 */
package com.obletor.uyees.feature.other;

import com.obletor.uyees.base.BaseView;

public interface InformView extends BaseView {
    void clickSubmitBtn();
}
