/*
 * Presenter contract for purchased ringtones: refresh the list, build the adapter bound to a
 * RecyclerView, and handle the request's success and end.
 */
package com.obletor.uyees.feature.video;

import android.support.v7.widget.RecyclerView;

public interface MyRingtonePresenter {

    /**
     * 刷新数据
     */
    void refreshData();

    /**
     * 获取已购铃声适配器
     */
    MyRingtoneAdapter getAdapter(RecyclerView mRecyclerView);

    /**
     * 获取已购铃声数据成功
     */
    void queryBuyRingtoneListSuccess(String data);

    /**
     * 获取已购铃声数据结束
     */
    void queryBuyRingtoneListEnd();
}
