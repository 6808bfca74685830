/*
 * View operations SettingPresenterImpl needs to check storage permission, request it, and start an
 * APK download.
 */
package com.obletor.uyees.feature.menu;

import com.obletor.uyees.base.BaseView;

public interface SettingView extends BaseView {

    boolean isAuthorizationPermissions();

    void downloadAPK(String path, String savePath);

    void authorizationLPermissions();

}
