/*
 * Loads the movie list one page at a time into MovieMainAdapter. refreshData asks for page 1 with
 * load-more turned off, and scrolling to the end asks for the next page. A code-112 success
 * commits the requested page and passes the JSON to mAdapterUtils, and the code-112 end stops the
 * spinner and turns load-more back on. refreshData uses mAdapter, so getAdapter has to have run
 * before it.
 */
package com.obletor.uyees.feature.movie;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.MovieEntity;

public class MovieMainPresenterImpl extends BasePresenter<MovieMainView> implements MovieMainPresenter {

    private MovieMainAdapter mAdapter;

    /**
     * 1-based page index. A refresh resets it to 1, and each successful load-more adds 1.
     */
    private int currentPagination = 1;

    /**
     * Page index of the request that is in flight.
     */
    private int requestedPagination = 1;

    public MovieMainPresenterImpl(MovieMainView view, Activity context) {
        super(view, context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    public void refreshData() {
        currentPagination = 1;
        requestedPagination = 1;

        // Keeps a scroll from firing a load-more while page 1 is loading. queryMovieListEnd turns
        // it back on.
        mAdapter.setEnableLoadMore(false);

        mRequestHelper.queryMovieList(currentPagination);
    }

    @Override
    public MovieMainAdapter getAdapter(RecyclerView recyclerView) {
        mAdapter = new MovieMainAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击跳转到影视详情Activity
                mActivityUtils.startMovieDetailsActivity(mAdapter.getItem(position).getId());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mView.disableRefresh();
                // For example, with currentPagination 2 this requests page 3. currentPagination
                // only moves when a success arrives, so without a success the next load-more asks
                // for page 3 again.
                requestedPagination = currentPagination + 1;
                mRequestHelper.queryMovieList(requestedPagination);
            }
        }, recyclerView);

        //设置空视图的页面
        mAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data, null));
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }

    @Override
    public void onSuccess(String response, int msgCode) {
        super.onSuccess(response, msgCode);
        switch (msgCode){
            case 112:
                queryMovieListSuccess(response);
                break;
        }
    }

    @Override
    public void queryMovieListSuccess(String response) {
        // The page is committed only on success, and its number tells refreshAdapter which page
        // the response belongs to.
        currentPagination = requestedPagination;
        mAdapterUtils.refreshAdapter(currentPagination, mAdapter, response, MovieEntity.class);
    }

    @Override
    public void onEnd(int msgCode) {
        super.onEnd(msgCode);
        switch (msgCode) {
            // 112 is the list request code. The end handler runs for it in addition to any success
            // handling.
            case 112:
                queryMovieListEnd();
                break;
        }
    }

    @Override
    public void queryMovieListEnd() {
        mView.disableRefresh();
        mAdapter.setEnableLoadMore(true);
    }

}
