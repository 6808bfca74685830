/*
 * View contract for the about screen: storage permission check and request, APK download, refresh
 * and update tap.
 */
package com.obletor.uyees.feature.menu;

import com.obletor.uyees.base.BaseView;

public interface AsRegardsAPPView extends BaseView {
    boolean isAuthorizationPermissions();

    void authorizationLPermissions();

    void downloadAPK(String downloadURL, String savePath);

    void refreshShowData();

    void clickUpdateBtn();
}
