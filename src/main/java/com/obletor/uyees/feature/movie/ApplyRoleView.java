/*
 * Callbacks the apply-role presenter uses to update its screen and check permissions.
 */
package com.obletor.uyees.feature.movie;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.MovieEntity;

/**
 * 申请角色View
 */

public interface ApplyRoleView extends BaseView {
    /**
     * 刷新电影信息
     * @param info 电影信息
     */
    void refreshMovieData(MovieEntity info);

    /**
     * 刷新资金信息
     * @param gold 当前金豆
     */
    void refreshFundData(long gold);


    /**
     * 刷新图片数据
     */
    void refreshPictureData();

    /**
     * 结束界面
     */
    void toFinsh();

    /**
     * Called with request code 1 before the picture picker opens; when it returns false,
     * authorizationLPermissions(1) runs instead.
     */
    boolean isAuthorizationPermissions(int requestCode);

    void authorizationLPermissions(int requestCode);
}
