/*
 * Actions the avatar screen asks of its presenter: picking, uploading and confirming an image.
 */
package com.obletor.uyees.feature.user;

public interface EditAvatarPresenter {

    void selectPicture();

    void uploadingAvatar(String cropPath, String avatarKey);

    void editAvatarSuccess(String data);
}
