/*
 * Declares the comment-list presenter's operations: reloading from the first page, building the
 * list adapter for a RecyclerView, and the callbacks for a fetched list, a published comment and
 * the end of a list query.
 */
package com.obletor.uyees.feature.dynamic;

import android.support.v7.widget.RecyclerView;

/**
 * 评论列表Presenter
 */
public interface DynamicCommentListPresenter {

    void refreshData();

    DynamicCommentListAdapter getAdapter(RecyclerView mRecyclerView);

    void queryVideoCommentListSuccess(String resultEntity);

    void publishVideoCommentSuccess(String resultEntity);

    void queryVideoCommentListEnd();

}
