/*
 * Declares what the edit-resume presenter needs from its screen: showing user data, the submit
 * action, and checking or requesting permissions.
 */
package com.obletor.uyees.feature.user;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.UserEntity;

public interface EditResumeView extends BaseView {

    void refreshShowData(UserEntity loginUserInfo);

    boolean isAuthorizationPermissions();

    void clickSubmitBtn();

    void authorizationLPermissions();
}
