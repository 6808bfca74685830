/*
 * Search screen view contract, adding nothing to BaseView.
 */
package com.obletor.uyees.feature.other;

import com.obletor.uyees.base.BaseView;

public interface SearchView extends BaseView {

}
