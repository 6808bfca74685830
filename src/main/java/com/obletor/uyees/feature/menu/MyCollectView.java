/*
 * Screen contract for the collection presenters; MyCollectPresenterImpl calls disableRefresh
 * before load more and when each list query ends.
 */
package com.obletor.uyees.feature.menu;

import android.widget.RadioButton;

import com.obletor.uyees.base.BaseView;

public interface MyCollectView extends BaseView {

    void setFontSwitch(RadioButton rbAuthorize, boolean next);

    void disableRefresh();

}
