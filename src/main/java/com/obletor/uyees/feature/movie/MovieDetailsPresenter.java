/*
 * Declares the presenter operations for the movie details screen: loading a film by id, building
 * the picture/video pager adapter, and showing the apply-related dialogs.
 */
package com.obletor.uyees.feature.movie;

import com.obletor.uyees.feature.other.CommonViewPagerAdapter;
import com.obletor.uyees.model.entity.FilmlogoEntity;

/**
 * 剧组详情界面逻辑
 */
public interface MovieDetailsPresenter {

    //查询剧组信息成功
    void queryMovieDetailsSuccess(String filmId);

    CommonViewPagerAdapter getViewPageAdapter(FilmlogoEntity filmLogos);

    //报名已结束
    void showApplyEndDialog();

    //暂未报名
    void showNotApplyDialog();

    //已经报名
    void showAlreadyApplyDialog();

    //直播面试
    void showLiveInterviewDialog();


}
