/*
 * Callbacks the address presenter uses to check or request location permission and to toggle the
 * empty state.
 */
package com.obletor.uyees.feature.dynamic;

import com.obletor.uyees.base.BaseView;

public interface SelectDynamicAdressView extends BaseView {
    void authorizationLPermissions(int requestCode);

    boolean isAuthorizationPermissions(int requestCode);

    void updateView(boolean isEmptyView);
}
