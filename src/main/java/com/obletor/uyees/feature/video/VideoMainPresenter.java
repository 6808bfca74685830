/*
 * Presenter contract for the video main screen: reload, create the adapter, and handle the
 * request's result.
 */
package com.obletor.uyees.feature.video;

import android.support.v7.widget.RecyclerView;

public interface VideoMainPresenter {
    void refreshData();

    VideoMainAdapter getAdapter(RecyclerView recyclerView);

    void queryVideoMainClassifyListSuccess(String json);

    void queryVideoMainClassifyListEnd();
}
