/*
 * Declares the one callback the blacklist presenter uses to stop refreshing.
 */
package com.obletor.uyees.feature.user;

import com.obletor.uyees.base.BaseView;

public interface BlacklistListView extends BaseView {
	void disableRefresh();
}
