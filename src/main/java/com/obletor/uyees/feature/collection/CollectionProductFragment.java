/*
 * Shows the collected products in a two-column grid and reports the list size to the hosting
 * MyCollectActivity. The presenter builds the adapter and initView attaches it. The presenter then
 * calls getCount whenever the list changes.
 */
package com.obletor.uyees.feature.collection;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.feature.live.livePage.GridSpacingItemDecoration;
import com.obletor.uyees.feature.menu.MyCollectActivity;

public class CollectionProductFragment extends BaseFragment<CollectionProductView, CollectionProductPresenterImpl> implements CollectionProductView {


    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mMSwipeRefreshLayout;

    @Override
    public CollectionProductPresenterImpl initPresenter() {
        return new CollectionProductPresenterImpl(this, getActivity());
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
        // The decoration's first argument matches the grid's two columns.
        mMRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 5, true));
        mMRecyclerView.setAdapter(mPresenter.getAdapter(mMRecyclerView));
        // Pull-to-refresh is turned off, so the user cannot start a refresh by pulling.
        mMSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void getCount(int count) {
        // Returns while the fragment is detached, since the cast and call below need a live host.
        // The host must be a MyCollectActivity or the cast throws. This tab reports under 2; the
        // video tab uses 1.
        if(getActivity() == null){
            return;
        }

        ((MyCollectActivity)getActivity()).getCollectionCount(2,count);
    }

}
