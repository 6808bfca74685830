/*
 * Shows a paged list of the user's movie apply records. getAdapter builds the adapter and its
 * listeners. initData or refreshData then asks for page 1, and a load-more scroll asks for the
 * next page. Responses come back through onSuccess and onEnd, matched on request code 117. A
 * success commits the requested page and passes the JSON to the adapter utilities, and the end of
 * the request stops the refresh state and turns load-more back on. getAdapter must run before
 * initData, because refreshData uses mAdapter.
 */
package com.obletor.uyees.feature.movie;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.dialog.MovieInvitationReviewDialog;
import com.obletor.uyees.feature.dialog.MoviePresenterInvitationDialog;
import com.obletor.uyees.model.entity.ApplyRecordEntity;

public class MyMoviePresenterImpl extends BasePresenter<MyMovieView> implements MyMoviePresenter {
    /**
     * Last page whose results were applied to the adapter. It moves forward only when a request
     * succeeds.
     */
    private int currentPagination = 1;
    /**
     * Page of the request in flight. It is copied into currentPagination only on success, so a
     * failed load-more leaves the current page as it was and the next scroll asks for the same
     * page again.
     */
    private int requestedPagination = 1;
    private MyMovieAdapter mAdapter;

    public MyMoviePresenterImpl(MyMovieView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    public void refreshData() {
        currentPagination = 1;
        requestedPagination = 1;
        // Load-more stays off while page 1 reloads, so a scroll cannot also ask for page 2.
        // queryMovieApplyRecordListEnd turns it back on.
        mAdapter.setEnableLoadMore(false);
        mRequestHelper.queryMovieApplyRecordList(currentPagination);
    }

    @Override
    public MyMovieAdapter getAdapter(RecyclerView recyclerView) {
        mAdapter = new MyMovieAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each status from 1 to 4 opens its own dialog. Status 2 passes the film id as a
                // string. Any other status does nothing.
                switch (mAdapter.getItem(position).getStatus()){
                    case 1:
                        new MovieInvitationReviewDialog(mActivity, 1).show();
                        break;
                    case 2:
                        new MoviePresenterInvitationDialog(mActivity, mAdapter.getItem(position).getFilmId()+"",1).show();
                        break;
                    case 3:
                        new MovieInvitationReviewDialog(mActivity,  3).show();
                        break;
                    case 4:
                        new MovieInvitationReviewDialog(mActivity,  2, mAdapter.getItem(position)).show();
                        break;
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With page 3 already applied, this asks for page 4.
                requestedPagination = currentPagination + 1;
                mView.disableRefresh();
                mRequestHelper.queryMovieApplyRecordList(requestedPagination);
            }
        }, recyclerView);
        mAdapter.setEmptyView(mAdapterUtils.getEmptyView(mActivity, R.string.no_data_hint_my_movie));
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }

    @Override
    public void onSuccess(String result, int requestBack) {
        super.onSuccess(result, requestBack);
        // 117：查询电影报名记录
        if (requestBack == 117) {
            queryMovieApplyRecordListSuccess(result);
        }
    }

    @Override
    public void queryMovieApplyRecordListSuccess(String result) {
        // The page is committed only here, after a success, so currentPagination always names the
        // last page actually delivered.
        currentPagination = requestedPagination;
        mAdapterUtils.refreshAdapter(currentPagination, mAdapter, result, ApplyRecordEntity.class);
    }

    @Override
    public void onEnd(int requestBack) {
        super.onEnd(requestBack);
        // Only the end of the apply-record request (117) stops refresh and turns load-more back
        // on.
        if (requestBack == 117) {
            queryMovieApplyRecordListEnd();
        }
    }

    @Override
    public void queryMovieApplyRecordListEnd() {
        mView.disableRefresh();
        mAdapter.setEnableLoadMore(true);
    }
}
