/*
 * Drives the search screen. It creates the recommend, history and result adapters, and it sends
 * requests through mRequestHelper. It routes each response by request code in onSuccess. Search
 * results are rebuilt into typed rows: users as type 1, videos as type 2. Page 1 replaces the
 * rows, and later pages append. Follow and unfollow taps on user rows set clickUser, which blocks
 * further taps until the matching response or onEnd clears it. getResultAdapter must run before
 * search, because search and the response handlers use mResultAdapter.
 */
package com.obletor.uyees.feature.other;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.MultiItemSearchResultEntity;
import com.obletor.uyees.model.entity.SearchResultEntity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenterImpl extends BasePresenter<SearchView> implements SearchPresenter {

    public SearchAdapterResult mResultAdapter;
    private SearchAdapterRecommend mRecommendAdapter;
    private SearchAdapterHistory mHistoryAdapter;
    /**
     * This list is the one handed to the result adapter at construction, and searchSuccess also
     * appends to it.
     */
    private List<MultiItemSearchResultEntity> resultList = new ArrayList<>();
    /**
     * User of the row whose follow request is pending; null means none. Further follow taps are
     * ignored until the response arrives.
     */
    private UserEntity clickUser;
    private String keyword;
    /**
     * Paging starts at 1. search resets it, and each load-more adds one.
     */
    private int currentPagination = 1;

    public SearchPresenterImpl(SearchView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The recommended-user response comes back through onSuccess with code 3417123 and fills
        // the recommend adapter.
        mRequestHelper.queryRecommendUser();
    }

    @Override
    public SearchAdapterRecommend getRecommendAdapter() {
        // Each call replaces the stored adapter, so responses fill the adapter from the most
        // recent call.
        mRecommendAdapter = new SearchAdapterRecommend();
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mActivityUtils.startUserDetailsActivity(((UserEntity) mRecommendAdapter.getItem(position)).getId());
            }
        });
        return mRecommendAdapter;
    }

    @Override
    public SearchAdapterHistory getHistoryAdapter() {
        mHistoryAdapter = new SearchAdapterHistory();
        return mHistoryAdapter;
    }

    @Override
    public SearchAdapterResult getResultAdapter(RecyclerView recyclerView) {
        mResultAdapter = new SearchAdapterResult(resultList);
        mResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Title rows, which are type 0, do nothing on tap.
                switch (mResultAdapter.getItemViewType(position)) {
                    case 1:
                        mActivityUtils.startUserDetailsActivity(mResultAdapter.getItem(position).getUserInfo().getId());
                        break;
                    case 2:
                        mActivityUtils.startVideoDetailsActivity(mResultAdapter.getItem(position).getVideoInfo());
                        break;
                }

            }
        });
        mResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_attention:
                        // A follow or unfollow request is already pending, so this tap is dropped.
                        if (clickUser != null) break;
                        clickUser = mResultAdapter.getItem(position).getUserInfo();
                        // The request is chosen from the current state: a followed user gets
                        // cancelAttention, and any other user gets addAttention.
                        if (mResultAdapter.getItem(position).getUserInfo().isHasFocused()) {
                            mRequestHelper.cancelAttention(mResultAdapter.getItem(position).getUserInfo().getId());
                        } else {
                            mRequestHelper.addAttention(mResultAdapter.getItem(position).getUserInfo().getId());
                        }
                        break;
                }
            }
        });
        mResultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request. For example, after page 1 loads,
                // scrolling to the end requests page 2 with the same keyword.
                currentPagination++;
                mRequestHelper.search(keyword, currentPagination);
            }
        }, recyclerView);
        mResultAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mResultAdapter;
    }

    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        currentPagination = 1;
        // Load-more stays off while the first page is in flight. searchEnd turns it back on when
        // code 27 ends.
        mResultAdapter.setEnableLoadMore(false);
        mRequestHelper.search(keyword, currentPagination);
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        super.onSuccess(data, requestCode);
        switch (requestCode) {
            case 3417123:
                queryRecommendUserSuccess(data);
                break;
            case 27:
                searchSuccess(data);
                break;

            case 22:
                ToastUtils.showToast("添加关注成功");
                // With no pending user, the method returns before the toast logic goes any
                // further, so no row is redrawn.
                if (clickUser == null) return;
                clickUser.setHasFocused(true);
                notifyClickedRow();
                clickUser = null;
                break;
            case 23:
                ToastUtils.showToast("取消关注");
                if (clickUser == null) return;
                clickUser.setHasFocused(false);
                notifyClickedRow();
                clickUser = null;
                break;
        }
    }

    /**
     * Finds the row by object identity with clickUser, not by id, and redraws only the first
     * match. If that user is no longer in the data, it does nothing.
     */
    private void notifyClickedRow() {
        List<MultiItemSearchResultEntity> data = mResultAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUserInfo() == clickUser) {
                mResultAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void queryRecommendUserSuccess(String data) {
        mRecommendAdapter.setNewData(JSON.parseArray(data, UserEntity.class));
    }

    @Override
    public void searchSuccess(String data) {
        // Users come before videos within each response page.
        List<MultiItemSearchResultEntity> temp = new ArrayList<>();
        SearchResultEntity searchResultEntity = JSON.parseObject(data, SearchResultEntity.class);
        if (searchResultEntity.getUser().size() != 0) {
            for (UserEntity userInfo : searchResultEntity.getUser()) {
                temp.add(new MultiItemSearchResultEntity(1, userInfo));
            }
        }
        if (searchResultEntity.getVideo().size() != 0) {
            for (VideoEntity videoInfo : searchResultEntity.getVideo()) {
                temp.add(new MultiItemSearchResultEntity(2, videoInfo));
            }
        }
        resultList.addAll(temp);
        mResultAdapter.notifyDataSetChanged();
        // Page 1 replaces the adapter's rows, so a new keyword starts from a fresh list. Later
        // pages append.
        if (currentPagination == 1) {
            mResultAdapter.setNewData(temp);
        } else {
            mResultAdapter.addData(temp);
        }
        // fewer than a full page means there is nothing more to load
        if (temp.size() < 10) {
            mResultAdapter.loadMoreEnd();
        } else {
            mResultAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        // Re-enabling load-more here pairs with setEnableLoadMore(false) in search.
        if (requestCode == 27) {
            searchEnd();
        }
        // Clearing the pending follow marker when those requests end lets later follow taps go
        // through again.
        if (requestCode == 22 || requestCode == 23) {
            clickUser = null;
        }
    }

    @Override
    public void searchEnd() {
        mResultAdapter.setEnableLoadMore(true);
    }
}
