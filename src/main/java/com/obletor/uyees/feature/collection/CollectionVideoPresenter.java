/*
 * Operations of the video collection presenter: paged loading, adapter setup, response handling
 * and confirmation before removing a video.
 */
package com.obletor.uyees.feature.collection;

import android.support.v7.widget.RecyclerView;

public interface CollectionVideoPresenter {
    void refreshVideoListData();

    CollectionVideoAdapter getVideoAdapter(RecyclerView mRecyclerView);

    void queryCollectVideoListSuccess(String jsonData);

    void cancelVideoCollectSuccess(String result);

    void queryCollectVideoListEnd();

    void showCancelVideoCollectDialog();
}
