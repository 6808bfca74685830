/*
 * View contract for the message screen, with a callback for its menu button.
 */
package com.obletor.uyees.feature.message;

import com.obletor.uyees.base.BaseView;

public interface MessageMainView extends BaseView {

    void clickMenuBtn();

}
