/*
 * Declares the comment-list presenter steps: reloading, creating the list adapter, and handling a
 * list response, a publish response and the end of a list request.
 */
package com.obletor.uyees.feature.video;

import android.support.v7.widget.RecyclerView;

public interface CommentListPresenter {

    /**
     * 加载数据
     */
    void refreshData();

    /**
     * 获得RecyclerView的适配器
     */
    CommentListAdapter getAdapter(RecyclerView mRecyclerView);

    /**
     * 获取视频评论列表成功
     */
    void queryVideoCommentListSuccess(String response);

    /**
     * 发布视频评论成功
     */
    void publishVideoCommentSuccess(String response);

    /**
     * 获取视频评论列表请求结束
     */
    void queryVideoCommentListEnd();

}
