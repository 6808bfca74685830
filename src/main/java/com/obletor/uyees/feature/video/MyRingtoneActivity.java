/*
 * Screen showing the purchased ringtone list in a two-column grid with pull-to-refresh. initView
 * builds the grid with an adapter asked from the presenter, and a swipe calls the presenter's
 * refreshData. The presenter calls back disableRefresh to stop the spinner when a page request
 * ends or a load-more starts.
 */
package com.obletor.uyees.feature.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

public class MyRingtoneActivity extends CommonTitleBarActivity<MyRingtoneView, MyRingtonePresenterImpl> implements MyRingtoneView {

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_ringtone;
    }

    @Override
    public MyRingtonePresenterImpl initPresenter() {
        return new MyRingtonePresenterImpl(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        // The presenter creates and keeps the adapter and binds load-more to this RecyclerView, so
        // getAdapter must run before the presenter's refreshData, which uses that adapter.
        tv_title.setText(R.string.video_ringtone_title);
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter((RecyclerView) findViewById(R.id.mRecyclerView)));
    }

    /**
     * Stops the pull-to-refresh spinner; the presenter calls this at the end of each page request
     * and when a load-more begins.
     */
    @Override
    public void disableRefresh() {
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshData();
            }
        });
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        // Pads the grid through the adaptive helper with the single value 12.
        mAdaptiveUtils.setViewPadding(findViewById(R.id.mRecyclerView), 12);
    }
}
