/*
 * Contract for the application-record list presenter. The view takes its adapter from getAdapter
 * and calls refreshData, and the record-list request reports back through the success and end
 * handlers.
 */
package com.obletor.uyees.feature.movie;

import android.support.v7.widget.RecyclerView;

public interface MyMoviePresenter {

    /**
     * 刷新数据
     */
    void refreshData();


    /**
     * 获取Adapter
     */
    MyMovieAdapter getAdapter(RecyclerView recyclerView);

    void queryMovieApplyRecordListSuccess(String response);

    void queryMovieApplyRecordListEnd();
}
