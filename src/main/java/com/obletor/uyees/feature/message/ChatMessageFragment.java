/*
 * Shows the chat conversation list. The presenter is built with this view and the host activity,
 * and initView gives the RecyclerView a vertical LinearLayoutManager and the adapter returned by
 * the presenter. initListener disables the swipe-to-refresh gesture, and disableRefresh only stops
 * any refresh indicator that is showing.
 */
package com.obletor.uyees.feature.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;

public class ChatMessageFragment extends BaseFragment<ChatMessageMainView,ChatMessagePresenterImpl> implements ChatMessageMainView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mMSwipeRefreshLayout;

    @Override
    public ChatMessagePresenterImpl initPresenter() {
        return new ChatMessagePresenterImpl(this,getActivity());
    }

    @Override
    public int getLayoutID() {
        // The layout must hold views with the ids mRecyclerView and mSwipeRefreshLayout, because
        // the generated binding requires both.
        return R.layout.fragment_video_main;
    }

    @Override
    public void initView() {
        super.initView();
        mMRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mMRecyclerView.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Disabling the layout stops the user from starting a refresh by pulling down.
        mMSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void adaptiveView( View rootView) {
    }

    @Override
    public void disableRefresh() {
        mMSwipeRefreshLayout.setRefreshing(false);
    }
}
