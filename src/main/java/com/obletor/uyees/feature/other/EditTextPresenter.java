/*
 * Handlers the edit presenter runs when a request for one field succeeds, plus saveCustomLabel,
 * which returns a label to the caller without any request.
 */
package com.obletor.uyees.feature.other;

public interface EditTextPresenter {
    void editNickSuccess(String response);

    void editAddressCity(String response);

    void editLiveRoomTitleSuccess(String response);

    void saveCustomLabel(String customLabelName);

    void editSignatureSuccess(String response);

    void editRealNameSuccess(String response);

    void editProfessionSuccess(String response);

    void editContactWaySuccess(String response);

    void editSpecialitySuccess(String response);

    void editExperienceSuccess(String response);
}
