/*
 * View contract for the friend list: stop the refresh spinner.
 */
package com.obletor.uyees.feature.mine;

import com.obletor.uyees.base.BaseView;

public interface MyFriendView extends BaseView {

    void disableRefresh();
}
