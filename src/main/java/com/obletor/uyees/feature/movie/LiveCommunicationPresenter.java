/*
 * Contract for the live communication presenter: reloading the list, building the adapter and the
 * header and footer views, and handling the service list request's success and end.
 */
package com.obletor.uyees.feature.movie;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obletor.uyees.model.entity.MovieEntity;

public interface LiveCommunicationPresenter {

    /**
     * 刷新数据
     */
    void refreshData();

    /**
     * 获取适配器
     */
    LiveCommunicationAdapterService getAdapter(RecyclerView recyclerView);

    /**
     * 创建头部视图
     */
    View createHeaderView(MovieEntity movieEntity);

    /**
     * 创建尾部视图
     */
    View createFooterView();

    /**
     * 查询服务列表成功
     */
    void queryServiceListSuccess(String result);

    /**
     * 查询服务列表结束
     */
    void queryServiceListEnd();
}
