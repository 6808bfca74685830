/*
 * Label-selection presenter contract: the adapter, comma-joined selected labels, and the two
 * server responses.
 */
package com.obletor.uyees.feature.user;

/**
 * Class: 选择标签Presenter
 */

public interface SelectLabelPresenter {
    SelectLabelAdapter getAdapter();

    String generateSelectedSystemLabel();

    String generateSelectedCustomLabel();

    void queryLabelListSuccess(String response);

    void settingLabelSuccess(String response);

    String generateSettingSuccessLabel();

}
