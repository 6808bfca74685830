/*
 * Contract for the video home presenter: refresh, adapter creation, and the success and end
 * handlers of the category list request.
 */
package com.obletor.uyees.feature.video.homePage;

import android.support.v7.widget.RecyclerView;

public interface VideoMainPresenter1 {

    void refreshData();

    VideoMainAdapter1 getAdapter(RecyclerView mRecyclerView);

    void queryVideoMainClassifyListSuccess(String result);

    void queryVideoMainClassifyListEnd();

}
