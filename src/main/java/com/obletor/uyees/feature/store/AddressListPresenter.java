/*
 * Lists the operations of the address-list presenter: reloading, supplying the adapter, and
 * handling the three server responses.
 */
package com.obletor.uyees.feature.store;

import android.support.v7.widget.RecyclerView;

public interface AddressListPresenter {

    void refreshData();

    AddressListAdapter getAdapter(RecyclerView mRecyclerView);

    void queryTakeDeliveryAddressListSuccess(String data);

    void setDefaultTakeDeliveryAddress(String data);

    void deleteTakeDeliveryAddress(String data);
}
