/*
 * Lists what the recruitment presenter offers its activity: refreshing, building the list adapter
 * and the banner header, and the movie-list success and end callbacks.
 */
package com.obletor.uyees.feature.video.actorRecruitment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obletor.uyees.model.entity.BannerEntity;

import java.util.List;

public interface ActorRecruitmentPresenter {

    /**
     * 刷新数据
     */
    void refreshData();

    /**
     * 获取适配器
     */
    ActorRecruitmentAdapter getAdapter(RecyclerView recyclerView);

    /**
     * 获取头部视图
     */
    View getHeaderView(List<BannerEntity> entityList);

    /**
     * 查询电影列表
     */
    void queryMovieListSuccess(String responseBody);

    /**
     * 查询完成
     */
    void queryMovieListEnd();

}
