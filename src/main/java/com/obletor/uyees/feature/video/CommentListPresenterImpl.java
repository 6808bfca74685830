/*
 * Loads, pages and publishes comments for one video. initData reads "videoInfo" from the bundle
 * and starts at page 1. onSuccess routes tag 89 into the adapter and tag 90 into the publish
 * handling followed by a reload. onEnd for tag 89 stops the spinner and re-enables load-more.
 * currentPagination only advances once a requested page's response arrives. getAdapter must run
 * before refreshData or the load-more callback, since all of them use mAdapter and videoInfo.
 */
package com.obletor.uyees.feature.video;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.CommentEntity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.model.realm.VideoRealm;
import com.obletor.uyees.utils.ToastUtils;

public class CommentListPresenterImpl extends BasePresenter<CommentListView> implements CommentListPresenter {

    /**
     * Last successfully loaded page, starting at 1; refreshData sets it back to 1.
     */
    private int currentPagination = 1;
    /**
     * Page of the request that is in flight.
     */
    private int requestedPagination = 1;
    private CommentListAdapter mAdapter;

    /**
     * Set only in initData. The activity reads it directly to build publish requests.
     */
    public VideoEntity videoInfo;
    public VideoRealm videoRealm;
    /**
     * -1 means a top-level comment. A row tap sets it to that comment's id, and a successful
     * publish resets it.
     */
    public long selectedCommentID = -1;

    /**
     * Read by the activity when the close icon is tapped.
     */
    public int publishCommentCount; // 通过Activity的返回结果传出

    public CommentListPresenterImpl(CommentListView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null bundle returns before any request, leaving videoInfo unset.
        if (savedInstanceState == null) {
            return;
        }
        videoInfo = savedInstanceState.getParcelable("videoInfo");
        mView.refreshCommentCount(videoInfo);
        refreshData();
    }

    @Override
    public void refreshData() {
        // Resetting both counters and turning load-more off until queryVideoCommentListEnd keeps a
        // scroll from requesting a later page mid-refresh. For example, after pages 1 to 3 have
        // loaded, both counters drop to 1 and the next load-more asks for 2.
        currentPagination = 1;
        requestedPagination = 1;
        mAdapter.setEnableLoadMore(false);
        mRequestHelper.queryVideoCommentList(videoInfo.getId(), currentPagination);
    }

    @Override
    public CommentListAdapter getAdapter(RecyclerView mRecyclerView) {
        mAdapter = new CommentListAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped comment becomes the reply target, and its author's nick is appended
                // to the reply hint shown in the input.
                selectedCommentID = mAdapter.getItem(position).getId();
                mView.showKeyboard(mActivity.getString(R.string.comment_list_edit_hint_reply) + mAdapter.getItem(position).getUserNick());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances only when the response arrives, and the refresh spinner is
                // stopped so both loads are not shown at once.
                requestedPagination = currentPagination + 1;
                mView.disableRefresh();
                mRequestHelper.queryVideoCommentList(videoInfo.getId(), requestedPagination);
            }
        }, mRecyclerView);
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }

    @Override
    public void onSuccess(String response, int tag) {
        // The base handling runs first for every tag.
        super.onSuccess(response, tag);
        switch (tag) {
            case 89:
                queryVideoCommentListSuccess(response);
                break;
            case 90:
                publishVideoCommentSuccess(response);
                // Reloading from page 1 brings the newly posted comment into the list.
                refreshData();
                break;
        }
    }

    @Override
    public void queryVideoCommentListSuccess(String response) {
        // The requested page is committed before the response and that page number are handed to
        // refreshAdapter.
        currentPagination = requestedPagination;
        mAdapterUtils.refreshAdapter(currentPagination, mAdapter, response, CommentEntity.class);
    }

    @Override
    public void publishVideoCommentSuccess(String response) {
        mView.hideKeyboard();
        // The reply target is cleared so the next message is a top-level comment.
        selectedCommentID = -1;
        ToastUtils.showToast(R.string.comment_list_toast_hint_comment_succeed);
        // The stored comment count goes up by one and the header is then redrawn from that stored
        // value.
        RealmUtils.getInstance().updateVideoCommentCount(videoInfo.getId(), +1);
        mView.refreshCommentCount(videoInfo);
    }

    @Override
    public void onEnd(int tag) {
        // Only tag 89 has end handling here. The end of a publish request does nothing beyond the
        // base class.
        super.onEnd(tag);
        switch (tag) {
            case 89:
                queryVideoCommentListEnd();
                break;
        }
    }

    @Override
    public void queryVideoCommentListEnd() {
        // This re-enables the load-more that refreshData switched off.
        mView.disableRefresh();
        mAdapter.setEnableLoadMore(true);
    }

}
