/*
 * Shows notice messages in a vertical list with pull-to-refresh, using the layout resource
 * fragment_video_main. The presenter builds and keeps the list adapter and fetches the data. A
 * swipe asks it to reload, and once parsed data has been put into the adapter it calls
 * disableRefresh to stop the spinner.
 */
package com.obletor.uyees.feature.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;

public class NoticeMessageFragment extends BaseFragment<NoticeMessageMainView, NoticeMessagePresenterImpl> implements NoticeMessageMainView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mMSwipeRefreshLayout;


    @Override
    public int getLayoutID() {
        return R.layout.fragment_video_main;
    }

    @Override
    public NoticeMessagePresenterImpl initPresenter() {
        return new NoticeMessagePresenterImpl(this, getActivity());
    }

    @Override
    public void adaptiveView(View rootView) {

    }

    @Override
    public void initView() {
        super.initView();
        mMRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The presenter stores the adapter it returns here and later fills that same instance, so
        // the list shows whatever the presenter loads into it.
        mMRecyclerView.setAdapter(mPresenter.getAdapter(mMRecyclerView));
    }




    @Override
    public void initListener() {
        super.initListener();
        mMSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts a new request; the spinner keeps running until the presenter calls
                // disableRefresh after a successful reply.
                mPresenter.refreshData();

            }
        });

    }




    @Override
    public void disableRefresh() {
        // Called by the presenter once the message list has been put into the adapter.
        mMSwipeRefreshLayout.setRefreshing(false);
    }
}
