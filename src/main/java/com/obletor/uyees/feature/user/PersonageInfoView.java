/*
 * Lets the presenter redraw all profile data or only the verification row.
 */
package com.obletor.uyees.feature.user;

import com.obletor.uyees.base.BaseView;

public interface PersonageInfoView extends BaseView {

    void refreshShowData();

    void refreshAttestationStatus();
}
