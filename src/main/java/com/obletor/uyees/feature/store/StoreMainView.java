/*
 * Declares the store screen's callbacks for stopping the refresh and for its two buttons.
 */
package com.obletor.uyees.feature.store;

import com.obletor.uyees.base.BaseView;

public interface StoreMainView extends BaseView {
	void disableRefresh();

	void clickMenuBtn();

	void clickOrderFormBtn();
}
