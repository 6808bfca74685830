/*
 * Adds only the add-button callback to the base view contract.
 */
package com.obletor.uyees.feature.store;

import com.obletor.uyees.base.BaseView;

public interface AddressListView extends BaseView {
    void clickAddBtn();
}
