/*
 * Loads the user's collected dynamics ten at a time into an adapter that it creates and owns, and
 * handles the like, comment and remove actions from its rows. Requests go through mRequestHelper,
 * and results return through onSuccess keyed by request code. List results refill the adapter and
 * removal results drop the remembered item, and both report the new item count to the view.
 * getAdapter must run before refreshData or initData, because both use the adapter.
 */
package com.obletor.uyees.feature.collection;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.DynamicListEntity;

public class CollectionDynamicPresenterImpl extends BasePresenter<CollectionDynamicView> implements CollectionDynamicPresenter {

    /**
     * Page number of the most recent list request. Refresh resets it to 1 and load-more increases
     * it.
     */
    private int currentPagination = 1;

    private CollectionDynamicAdapter mCollectionDynamicAdapter;

    /**
     * Entity whose removal is pending. It is set before the remove request so the success handler
     * knows which item to drop.
     */
    private DynamicListEntity mItem;

    public CollectionDynamicPresenterImpl(CollectionDynamicView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    public void refreshData() {
        currentPagination = 1;
        // Load-more is switched off before page 1 is requested.
        mCollectionDynamicAdapter.setEnableLoadMore(false);
        mRequestHelper.dyfavList(currentPagination, 10);

    }

    @Override
    public CollectionDynamicAdapter getAdapter(RecyclerView mMRecyclerView) {
        mCollectionDynamicAdapter = new CollectionDynamicAdapter();
        mCollectionDynamicAdapter.setClickLister(new CollectionDynamicAdapter.ClickLister() {
            @Override
            public void like(ImageView iv, TextView tv, DynamicListEntity entity) {
                // Already liked: nothing is sent, so a like is counted only once.
                if (entity.getOpFlag() == 1) return;//已点赞
                // The request is sent and the row is updated at once, without waiting for the
                // reply. For example, 5 likes becomes 6 and the flag becomes 1, so a second tap
                // does nothing.
                mRequestHelper.operDynamic(0, entity.id, 1);
                iv.setImageResource(R.drawable.icon_like);
                int i = entity.getLikeTimes() + 1;
                entity.setLikeTimes(i);

                tv.setText(String.valueOf(i));
                entity.setOpFlag(1);

            }

            @Override
            public void comment(ImageView iv, TextView tv, DynamicListEntity entity) {
                mActivityUtils.startDynamicCommentListActivity(entity);
            }

            @Override
            public void share(ImageView iv, TextView tv, DynamicListEntity entity) {
            }

            @Override
            public void delete(ImageView iv, TextView tv, DynamicListEntity entity) {
                // Remembered here because the success callback only receives the raw result.
                mItem = entity;
                mRequestHelper.dyfavRemov(entity.id);
            }
        });

        mCollectionDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mCollectionDynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops the refresh spinner before the next page is fetched.
                mView.disableRefresh();
                currentPagination++;
                mRequestHelper.dyfavList(currentPagination, 10);
            }
        }, mMRecyclerView);

        // Layout shown while the adapter holds no items.
        mCollectionDynamicAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data, null));
        mCollectionDynamicAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mCollectionDynamicAdapter;
    }


    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        // Codes 262 and 263 belong to the remove and list requests sent above. Any other code is
        // ignored here.
        switch (requestCode) {
            // dyfavRemov request
            case 262:
                deleteDynamicSuccess(result);
                break;
            // dyfavList request
            case 263:
                getDynamicListSuccess(result);
                break;
        }
    }

    @Override
    public void getDynamicListSuccess(String result) {
        // Passes the current page number so refreshAdapter can tell which page this result belongs
        // to.
        mAdapterUtils.refreshAdapter(currentPagination, mCollectionDynamicAdapter, result, DynamicListEntity.class);
        mView.getCount( mCollectionDynamicAdapter.getData().size());
    }


    public void deleteDynamicSuccess(String result) {
        // Removes the item equal to the remembered entity, then redraws every row and reports the
        // reduced count.
        mCollectionDynamicAdapter.getData().remove(mItem);
        mCollectionDynamicAdapter.notifyDataSetChanged();
        mView.getCount(mCollectionDynamicAdapter.getData().size());
    }

}
