/*
 * Screen callbacks the publishing presenter uses: a permission check and request by type, and
 * closing the screen.
 */
package com.obletor.uyees.feature.dynamic;

import com.obletor.uyees.base.BaseView;

public interface IssueDynamicView extends BaseView {

    boolean isAuthorizationPermissions(int type);

    void authorizationLPermissions(int type);

    void disableRefresh();

    void toFinsh();
}
