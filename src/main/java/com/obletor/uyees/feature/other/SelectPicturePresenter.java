/*
 * Contract for a presenter that supplies the picture grid adapter and starts picture selection.
 */
package com.obletor.uyees.feature.other;

public interface SelectPicturePresenter {

    SelectPictureAdapter getAdapter();

    void selectPicture();
}
