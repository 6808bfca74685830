/*
 * Screen callbacks used by the main presenter; permission type 1 is used before the APK download
 * and type 2 for location.
 */
package com.obletor.uyees.feature.other;

import com.obletor.uyees.base.BaseView;

public interface APPMainView extends BaseView {
    void refreshShowData();

    void downloadAPK(String apkDownloadURL, String savePath);

    void clickLiveBtn();

    boolean isAuthorizationPermissions(int type);

    void authorizationLPermissions(int type);
}
