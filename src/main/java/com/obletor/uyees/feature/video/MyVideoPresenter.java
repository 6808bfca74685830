/*
 * Presenter contract for the user's video list: refresh it, build its adapter, handle list and
 * delete responses, and show the delete confirmation.
 */
package com.obletor.uyees.feature.video;

import android.support.v7.widget.RecyclerView;

public interface MyVideoPresenter {

    /**
     * 刷新数据
     */
    void refreshData();

    /**
     * 获取适配器
     */
    MyVideoAdapter getAdapter(RecyclerView mRecyclerView);

    /**
     * 获取视频列表数据成功
     */
    void queryVideoListSuccess(String data);

    /**
     * 删除视频成功
     */
    void deleteVideoSuccess(String data);

    /**
     * 获取视频列表数据结束
     */
    void queryVideoListEnd();

    /**
     * 显示删除弹窗
     */
    void showDeleteDialog();
}
