/*
 * Contract that builds the video list adapter and handles a loaded video list.
 */
package com.obletor.uyees.feature.user;

import android.support.v7.widget.RecyclerView;

public interface OtherDetailVideoPersenter {
    UserDetailsAdapterVideo getVideoAdapter(RecyclerView mRecyclerMine);

    void queryAppointUserVideoListSuccess(String resultJsonData);
}
