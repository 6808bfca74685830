/*
 * Shows a two-column grid under a custom title bar, with pull-to-refresh and a title-bar button
 * that opens DynamicListActivity. The presenter supplies the adapter and reloads the data. The
 * activity stops the refresh spinner when the presenter calls disableRefresh. onResume reads
 * mPresenter.mAdapter, so the presenter's adapter must exist by then.
 */
package com.obletor.uyees.feature.video.starssame;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.feature.dynamic.DynamicListActivity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.StatusBarUtils;

public class StartsSameActiviy extends CommonTitleBarActivity<StartsSameView, StartsSamePresenterImpl1> implements StartsSameView {

    /**
     * Pull-to-refresh hands off to the presenter, and the spinner keeps turning until
     * disableRefresh is called.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mPresenter.refreshData();
        }
    };

    @Override
    public StartsSamePresenterImpl1 initPresenter() {
        return new StartsSamePresenterImpl1(this, this);
    }

    @Override
    public void initView() {
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
        mStatusBarUtils.statusBarView.setBackgroundColor(getResources().getColor(R.color.mainColor));
        // The status bar area is painted in the main color but starts fully transparent.
        mStatusBarUtils.statusBarView.setAlpha(0);

        rlTitleBar.setBackground(getResources().getDrawable(R.drawable.icon_fragment_first_bg1));
        tv_title.setText("明星同款");
        tv_submit.setText("动态");
        tv_submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Drawable goldCoinDrawable = getResources().getDrawable(R.drawable.icon_fragment_first_dynamic);
        // setCompoundDrawables draws with the bounds already set, so they are set first. A left
        // edge of -6 makes the box six pixels wider than the minimum width.
        goldCoinDrawable.setBounds(-6, 0, goldCoinDrawable.getMinimumWidth(), goldCoinDrawable.getMinimumHeight());
        tv_submit.setCompoundDrawables(null, null, goldCoinDrawable, null);


        ((RecyclerView) findViewById(R.id.mRecyclerView)).addItemDecoration(new StartGridSpacingItemDecoration1(2, 14,
                true, true));//设置RecyclerView Item的间距
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter((RecyclerView) findViewById(R.id.mRecyclerView)));
    }

    //跳转动态
    @OnClick(R.id.tv_submit)
    public void clickSubmit() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        ActivityUtils.startActivity(DynamicListActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every bound row is redrawn each time the screen returns to the foreground.
        mPresenter.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void adaptiveView() {
        // The title bar is 88 taller than the status bar and uses the status bar height as top
        // padding. Its content starts below the status bar while its background extends behind it.
        mAdaptiveUtils.setViewMeasure(rlTitleBar, 0, StatusBarUtils.getStatusBarHeights(this) + 88);
        mAdaptiveUtils.setViewPadding(rlTitleBar, 0, StatusBarUtils.getStatusBarHeights(this), 0, 0);
    }

    @Override
    public void disableRefresh() {
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void initListener() {
        // The base listeners are set up first, then the refresh listener is added.
        super.initListener();
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(mOnRefreshListener);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_starts_same;
    }
}
