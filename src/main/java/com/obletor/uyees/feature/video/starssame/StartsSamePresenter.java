/*
 * Methods a presenter for StartsSameActiviy provides: building the StartsSameAdapter and the
 * banner header view, refreshing, and handling the list query's success and end.
 */
package com.obletor.uyees.feature.video.starssame;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obletor.uyees.model.entity.BannerEntity;

import java.util.List;

public interface StartsSamePresenter {

    void queryVideoListSucceed(String data);

    void queryVideoListEnd();

    View getHeaderView(List<BannerEntity> headerList);

    StartsSameAdapter getAdapter(RecyclerView mRecyclerView);

    void refreshData();
}
