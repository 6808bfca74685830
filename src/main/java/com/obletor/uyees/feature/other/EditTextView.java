/*
 * Screen contract for the one-field editor: setup from an edit code, reading the short or long
 * field, and the clear and submit click handlers.
 */
package com.obletor.uyees.feature.other;

import com.obletor.uyees.base.BaseView;

public interface EditTextView extends BaseView {
    void distinguishEditType(int editType, String originalContent);

    void refreshShowData(int titleID, int submitID, int hintID, String originalContent, boolean isLongText, int maxLength);

    String getShortTextContent();

    void clickEmptyShortTextBtn();

    String getLongTextContent();

    void clickSubmitBtn();
}
