/*
 * Update-check steps a settings presenter implements: handle the version response and show the
 * update dialog.
 */
package com.obletor.uyees.feature.menu;

public interface SettingPresenter {

    void getPublishAPPVersionCodeSuccess(String response);

    // 弹出更新界面
    void showAPPUpdateDialog(int mandatority, String updateMessage);

}
