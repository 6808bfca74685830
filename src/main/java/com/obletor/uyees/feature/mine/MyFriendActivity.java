/*
 * Screen that lists the user's friends, reusing the activity_fans_contribute layout and titled
 * my_good_friend. The presenter creates and owns the list adapter and its data; the activity only
 * sets up the RecyclerView and stops the swipe spinner when the presenter calls disableRefresh.
 * Views are bound by Butter Knife, and the back button finishes the screen.
 */
package com.obletor.uyees.feature.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;

public class MyFriendActivity extends BaseActivity<MyFriendView,MyFriendPresenterImpl> implements MyFriendView{

    @BindView(R.id.ib_back)
    ImageButton       mIbBack;
    @BindView(R.id.tv_title)
    TextView          mTvTitle;
    @BindView(R.id.ib_more)
    ImageButton       mIbMore;
    @BindView(R.id.tv_submit)
    TextView          mTvSubmit;
    @BindView(R.id.rl_title_bar)
    RelativeLayout    mRlTitleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView      mMRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout    mMSwipeRefreshLayout;

    @Override
    public MyFriendPresenterImpl initPresenter() {
        return new MyFriendPresenterImpl(this,this);
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText(R.string.my_good_friend);
        mMRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter creates and keeps the adapter here; its refreshData uses that adapter, so
        // it must not run before this call.
        mMRecyclerView.setAdapter(mPresenter.getAdapter(mMRecyclerView));
        // The pull gesture is turned off, though initListener still registers a refresh listener
        // on this layout.
        mMSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void adaptiveView() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_fans_contribute;
    }

    @Override
    public void disableRefresh() {
        mMSwipeRefreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.ib_back)
    public void backFinsh(){
        finish();
    }

    @Override
    public void initListener() {
        super.initListener();
        mMSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The presenter turns off load-more and requests the friend list again.
                mPresenter.refreshData();
            }
        });
    }
}
