/*
 * Presenter contract for the video list: refresh, request callbacks, and an adapter built for a
 * RecyclerView.
 */
package com.obletor.uyees.feature.video.videoPresentation;

import android.support.v7.widget.RecyclerView;

public interface VideoPresentationPresenter  {

    void queryVideoListEnd();

    void queryVideoListSucceed(String result);

    void refreshData();

    VideoPresentationAdapter getAdapter(RecyclerView recyclerView);
}
