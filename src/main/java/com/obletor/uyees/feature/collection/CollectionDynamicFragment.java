/*
 * Shows the collected dynamics list. The fragment hosts a RecyclerView whose adapter the presenter
 * builds and keeps, and it passes the list size on to the hosting MyCollectActivity.
 */
package com.obletor.uyees.feature.collection;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.feature.menu.MyCollectActivity;

public class CollectionDynamicFragment extends BaseFragment<CollectionDynamicView, CollectionDynamicPresenterImpl> implements CollectionDynamicView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mMSwipeRefreshLayout;

    @Override
    public CollectionDynamicPresenterImpl initPresenter() {
        return new CollectionDynamicPresenterImpl(this, getActivity());
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_video_main;
    }

    @Override
    public void adaptiveView(View view) {

    }

    @Override
    public void initView() {
        super.initView();
        mMRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The presenter creates and stores the adapter here. Its refreshData uses that adapter, so
        // this call has to come first.
        mMRecyclerView.setAdapter(mPresenter.getAdapter(mMRecyclerView));
        // Pull-to-refresh is turned off, so further pages come only from load-more paging.
        mMSwipeRefreshLayout.setEnabled(false);
    }


    @Override
    public void disableRefresh() {
        mMSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getCount(int count) {
        // A result can arrive when no activity is attached, and then there is nothing to update.
        // The cast below also requires the host to be MyCollectActivity.
        if(getActivity()==null){
            return;
        }
        ((MyCollectActivity)getActivity()).getCollectionCount(3,count);
    }
}
