/*
 * Adds a single action for the submit control to the base view.
 */
package com.obletor.uyees.feature.user;

import com.obletor.uyees.base.BaseView;

/**
 * Class: 选择标签的view
 */

public interface SelectLabelView extends BaseView {
    void clickSubmitBtn();
}
