package com.obletor.uyees.feature.user;

import android.support.v7.widget.RecyclerView;

/**
 * Des: 粉丝贡献榜单接口
 */

public interface FansContributePresenter {

    /**
     * 刷新列表
     */
    void refreshData();

    /**
     * 获取适配器
     */
    FansContributeAdapter getAdapter(RecyclerView recyclerView);

    /**
     * 查询粉丝榜单成功
     *
     * @param result
     */
    void queryFansListSuccess(String result);

    /**
     * 查询粉丝榜单完成
     */
    void queryFansListEnd();

}
