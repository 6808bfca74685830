/*
 * Screen contract for cancellation; refreshShowData takes no data.
 */
package com.obletor.uyees.feature.account;

import com.obletor.uyees.base.BaseView;

public interface AccountCancellationView extends BaseView {


    void refreshShowData();
}
