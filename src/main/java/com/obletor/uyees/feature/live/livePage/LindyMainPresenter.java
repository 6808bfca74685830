/*
 * Contract between the live hall screen and its presenter: it supplies the list adapter and a
 * banner header view, takes raw response strings through its success callbacks, marks the end of
 * list and banner loading, and reloads on refreshData.
 */
package com.obletor.uyees.feature.live.livePage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obletor.uyees.model.entity.BannerEntity;

import java.util.List;

/**
 * description:
 */
public interface LindyMainPresenter {

    LindyMainAdapter getAdapter(RecyclerView recyclerView);
    View getHeaderView(List<BannerEntity> bannerList);

    void queryBannerListSucceed(String returnData);

    void queryLiveRoomDetailsSuccess(String returnData);

    void queryLiveRoomListSuccess(String returnData);

    void queryVideoDetailsSucceed(String returnData);

    /**
     * The fragment calls this from its pull-to-refresh handler.
     */
    void refreshData();

    void queryLiveRoomListEnd();

    void queryLiveMainBannerListEnd();
}
