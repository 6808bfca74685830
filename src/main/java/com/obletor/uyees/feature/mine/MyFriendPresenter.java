/*
 * Contract for the friend-list presenter: build the adapter, load friends, handle the response and
 * the end of loading.
 */
package com.obletor.uyees.feature.mine;

import android.support.v7.widget.RecyclerView;

public interface MyFriendPresenter {
    /**
     * 加载数据
     */
    void refreshData();

    MyFriendAdapter getAdapter(RecyclerView recyclerView);

    /**
     * 好友列表请求成功
     */
    void queryFansListSuccess(String response);

    void queryFansListEnd();
}
