/*
 * Contract for the movie list presenter. The view builds its list from getAdapter and triggers
 * refreshData, and list request callbacks go to the success and end handlers.
 */
package com.obletor.uyees.feature.movie;

import android.support.v7.widget.RecyclerView;

public interface MovieMainPresenter {

    /**
     * 刷新数据
     */
    void refreshData();

    /**
     * 获取Adapter
     */
    MovieMainAdapter getAdapter(RecyclerView view);

    /**
     * 请求首页列表成功
     * @param response
     */
    void queryMovieListSuccess(String response);

    /**
     * 请求首页列表结束
     */
    void queryMovieListEnd();
}
