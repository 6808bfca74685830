/*
 * Contract for the audition artist presenter: refresh, adapter creation, a header view built from
 * banners, and the success and end handlers for the room list, video details and room details
 * queries.
 */
package com.obletor.uyees.feature.video.liveTrial;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obletor.uyees.model.entity.BannerEntity;

import java.util.List;

public interface LiveTrialPresenter {

    void refreshData();

    LiveTrialAdapter getAdapter(RecyclerView mRecyclerView);

    View getHeaderView(List<BannerEntity> mBanners);

    void queryLiveRoomListSuccess(String result);

    void queryVideoDetailsSucceed(String result);

    void queryLiveRoomDetailsSuccess(String result);

    void queryLiveRoomListEnd();
}
