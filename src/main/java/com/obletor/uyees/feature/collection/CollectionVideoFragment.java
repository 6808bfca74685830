/*
 * Shows the collected videos in a two-column grid. It hands the RecyclerView to the presenter so
 * the presenter can attach load-more paging, and forwards the presenter's count updates to
 * MyCollectActivity. Pull-to-refresh is disabled, so disableRefresh only stops an indicator that
 * is already showing.
 */
package com.obletor.uyees.feature.collection;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.feature.menu.MyCollectActivity;

/**
 * 收藏的视频
 */
public class CollectionVideoFragment extends BaseFragment<CollectionVideoView, CollectionVideoPresenterImpl> implements CollectionVideoView {


    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mMSwipeRefreshLayout;

    @Override
    public CollectionVideoPresenterImpl initPresenter() {
        return new CollectionVideoPresenterImpl(this, getActivity());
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
        mMRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The RecyclerView is passed in so the presenter can register its load-more listener on
        // it.
        mMRecyclerView.setAdapter(mPresenter.getVideoAdapter(mMRecyclerView));
        mMSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void disableRefresh() {
        mMSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getCount(int count) {
        // Skips the report while the fragment is detached. The host must be a MyCollectActivity,
        // and this tab reports under 1.
        if(getActivity() == null){
            return;
        }
        ((MyCollectActivity)getActivity()).getCollectionCount(1,count);
    }
}
