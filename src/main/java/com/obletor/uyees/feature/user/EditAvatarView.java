/*
 * Screen callbacks the avatar presenter relies on: clicks, data refresh, and permission checking
 * and requesting.
 */
package com.obletor.uyees.feature.user;

import com.obletor.uyees.base.BaseView;

public interface EditAvatarView extends BaseView {

    void clickChangeAvatarBtn();

    void clickBackBtn();

    void refreshShowData();

    boolean isAuthorizationPermissions();

    void authorizationLPermissions();
}
