/*
 * Presenter contract for building the check-in day strip adapter.
 */
package com.obletor.uyees.feature.mine;

import android.support.v7.widget.RecyclerView;

public interface CheckInPresenter {
    CheckInAdapter getAdapter(RecyclerView recyclerView);
}
