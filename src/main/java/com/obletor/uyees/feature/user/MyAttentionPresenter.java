/*
 * Lists what the follow list presenter does: builds the list adapter, refreshes, and handles
 * follow list and live room results.
 */
package com.obletor.uyees.feature.user;

import android.support.v7.widget.RecyclerView;

public interface MyAttentionPresenter {
    /**
     * The recycler view is passed so the adapter can attach load-more to it.
     */
    MyAttentionAdapter getAdapter(RecyclerView recyclerView);

    // 刷新数据
    void refreshData();

    // 查询关注列表 请求成功
    void queryAttentionListSuccess(String response);

    // 查询关注列表 请求结束
    void queryAttentionListEnd();

    // 查询直播间详情 请求成功
    void queryLiveRoomDetailsSuccess(String response);
}
