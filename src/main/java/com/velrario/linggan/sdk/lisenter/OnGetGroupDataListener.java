package com.velrario.linggan.sdk.lisenter;

import com.velrario.linggan.sdk.GroupBean;
import com.velrario.linggan.sdk.entity.VideoInfos;

import java.util.List;

/**
 * 功能 : 获取组/分类数据 接口回调
 * 
 */
public interface OnGetGroupDataListener {
    /**
     * 按日期分组
     */
    int TYPE_DAY = 0;

    /**
     * 获取数据失败
     */
    void onGetGroupDataError(String error);

    /**
     * 获取数据成功
     */
    void onGetGroupDataSuccess(List<VideoInfos> list);

    /**
     * 分组数据返回
     */
    void onDataBack(List<GroupBean> groups);

    /**
     * 出错
     */
    void onError(String error);

}
