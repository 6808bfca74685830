/*
 * Declares callbacks for the version reply and the update dialog.
 */
package com.obletor.uyees.feature.menu;

public interface AsRegardsAPPPresenter {

    void getPublishAPPVersionCodeSuccess(String data);

    void showAPPUpdateDialog(int imposed, String describe);
}
