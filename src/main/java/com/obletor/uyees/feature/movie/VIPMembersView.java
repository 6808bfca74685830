/*
 * View contract for the VIP members screen that adds nothing to BaseView.
 */
package com.obletor.uyees.feature.movie;

import com.obletor.uyees.base.BaseView;

public interface VIPMembersView extends BaseView {
}
