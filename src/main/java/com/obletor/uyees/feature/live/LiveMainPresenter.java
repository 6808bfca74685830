/*
 * Actions of the live home list: refresh, building the list adapter and the banner header, and
 * handling each request's success or end.
 */
package com.obletor.uyees.feature.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obletor.uyees.model.entity.BannerEntity;

import java.util.List;

public interface LiveMainPresenter {
    void refreshData();
    /**
     * Also stores the adapter that refreshData and the list results later update.
     */
    LiveMainAdapter getAdapter(RecyclerView recyclerView);
    View getHeaderView(List<BannerEntity> bannerList);

    void queryLiveMainBannerListEnd();                                  //直播首页轮播图请求结束
    void queryBannerListSucceed(String response);                       //轮播图请求成功
    void queryLiveRoomListEnd();                                        //直播列表请求结束
    void queryLiveRoomListSuccess(String response);                     //直播列表请求成功
    void queryVideoDetailsSucceed(String response);                     //视频详情请求成功
    void queryLiveRoomDetailsSuccess(String response);                  //直播详情请求成功

}
