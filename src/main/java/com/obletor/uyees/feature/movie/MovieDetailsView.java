/*
 * Callbacks the movie details presenter uses to show a parsed MovieEntity and its sections. Of
 * these, the shown presenter calls only refreshShowData.
 */
package com.obletor.uyees.feature.movie;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.MovieEntity;
import com.obletor.uyees.model.entity.RoleEntity;

import java.util.List;

public interface MovieDetailsView extends BaseView {

    /**
     * 刷新显示数据
     */
    void refreshShowData(MovieEntity info);

    void refreshCommerceCooperationInfo(MovieEntity info);//商务洽谈

    void refreshBaseInfo(MovieEntity info);//基本信息

    void refreshMovieInfo(MovieEntity info);    //影视详情


    void refreshRolesInfo(List<RoleEntity> roles);  //剧组徴人

    void refreshWarmPromptInfo(int tips);   //温馨提示



}
