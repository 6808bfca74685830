/*
 * Shows the role recruitment screen: a pull-to-refresh list of movies whose data, paging and
 * banner header all come from ActorRecruitmentPresenterImpl1, with the title bar's right button
 * opening the dynamic list. The activity only wires views and forwards events, while the presenter
 * owns the adapter and calls disableRefresh when a query ends or a page load starts.
 */
package com.obletor.uyees.feature.video.actorRecruitment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.feature.dynamic.DynamicListActivity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.StatusBarUtils;

/**
 * 演员招募
 */
public class ActorRecruitmentActiviy extends CommonTitleBarActivity<ActorRecruitmentView, ActorRecruitmentPresenterImpl1> implements ActorRecruitmentView {

    /**
     * Every pull-to-refresh restarts paging at page one through the presenter, and the spinner is
     * cleared later by disableRefresh.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mPresenter.refreshData();
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_starts_same;
    }

    @Override
    public ActorRecruitmentPresenterImpl1 initPresenter() {
        return new ActorRecruitmentPresenterImpl1(this, this);
    }

    @Override
    public void adaptiveView() {
        // The title bar height is the status bar height plus 88 adaptive units, and the matching
        // top padding below keeps its content out from under the status bar.
        mAdaptiveUtils.setViewMeasure(rlTitleBar, 0, StatusBarUtils.getStatusBarHeights(this) + 88);
        mAdaptiveUtils.setViewPadding(rlTitleBar, 0, StatusBarUtils.getStatusBarHeights(this), 0, 0);
    }

    @Override
    public void initView() {
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
        mStatusBarUtils.statusBarView.setBackgroundColor(getResources().getColor(R.color.mainColor));
        // The status bar backdrop starts fully transparent, so the title bar's background drawable
        // shows through behind the status bar.
        mStatusBarUtils.statusBarView.setAlpha(0f);

        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter((RecyclerView) findViewById(R.id.mRecyclerView)));

        rlTitleBar.setBackground(getResources().getDrawable(R.drawable.icon_fragment_first_bg1));
        tv_title.setText("角色招募");
        tv_submit.setText("动态");
        tv_submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_fragment_first_dynamic);
        // A left bound of -6 widens the icon's drawn area by six pixels past its normal left edge.
        drawable.setBounds(-6, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_submit.setCompoundDrawables(null, null, drawable, null);
    }

    @OnClick(R.id.tv_submit)
    public void clickSubmit() {
        //动态
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        ActivityUtils.startActivity(DynamicListActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-binds all rows from the adapter's current items each time the screen returns to the
        // foreground.
        mPresenter.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void disableRefresh() {
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(mOnRefreshListener);
    }
}
