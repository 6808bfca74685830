package com.velrario.linggan.sdk.lisenter;

import com.velrario.linggan.sdk.entity.VideoInfos;

import java.util.List;

/**
 * 功能 : 搜索值 接口回调
 * 
 */
public interface OnSearchListener {
    /**
     * 搜索出错
     */
    void onSearchError(String error);

    /**
     * 搜索成功
     */
    void onSearchSuccess(List<VideoInfos> list);

    /**
     * 搜索结果返回
     */
    void onDataBack(List<VideoInfos> list);

    /**
     * 出错
     */
    void onError(String error);
}
