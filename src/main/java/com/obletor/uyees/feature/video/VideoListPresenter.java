/*
 * Operations of the category video list presenter: refresh, adapter setup and request-end
 * handling.
 */
package com.obletor.uyees.feature.video;

import android.support.v7.widget.RecyclerView;

public interface VideoListPresenter {
    void refreshData();

    VideoListAdapter getAdapter(RecyclerView recyclerView);

    void queryVideoListSucceed(String json);

    void queryVideoListEnd();
}
