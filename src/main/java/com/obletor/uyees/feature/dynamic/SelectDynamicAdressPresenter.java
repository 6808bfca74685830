/*
 * Contract for handing the address-list adapter to the screen that owns the RecyclerView.
 */
package com.obletor.uyees.feature.dynamic;

import android.support.v7.widget.RecyclerView;

public interface SelectDynamicAdressPresenter {
    SelectDynamicAddressAdapter getAdapter(RecyclerView recyclerView);
}
