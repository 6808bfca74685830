/*
 * Lists live rooms in a two-column grid under a custom title bar that has a dynamics button.
 * LiveTrialPresenterImpl1 supplies the adapter, the paging state and the request helper. A swipe
 * calls refreshData, and updateVideo queries the room list again at the presenter's current page.
 * The title button opens DynamicListActivity, and onResume redraws every adapter row.
 */
package com.obletor.uyees.feature.video.liveTrial;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.feature.dynamic.DynamicListActivity;
import com.obletor.uyees.feature.video.starssame.StartGridSpacingItemDecoration1;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.StatusBarUtils;

/**
 * 试镜艺人
 */

public class LiveTrialActiviy extends CommonTitleBarActivity<LiveTrialView, LiveTrialPresenterImpl1>
    implements LiveTrialView {


    /**
     * Filled in by LiveTrialActiviy_ViewBinding; other methods look up the same view by id instead
     * of using this field.
     */
    @BindView(R.id.mSwipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * One listener is kept as a field and registered in initListener; each swipe re-sends the
     * presenter's data request.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener =
        new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                    mPresenter.refreshData();
            }
        };


    @Override
    public LiveTrialPresenterImpl1 initPresenter() {
        // The activity serves as both the presenter's view and its Activity.
        return new LiveTrialPresenterImpl1(this,this);
    }

    @Override
    public void initView() {
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
        mStatusBarUtils.statusBarView.setBackgroundColor(getResources().getColor(R.color.mainColor));
        // The status bar strip takes the main color but starts at alpha 0, so it is fully
        // transparent at first.
        mStatusBarUtils.statusBarView.setAlpha(0);
        rlTitleBar.setBackground(getResources().getDrawable(R.drawable.icon_fragment_first_bg1));
        tv_title.setText("试镜艺人");
        tv_submit.setText("动态");
        tv_submit.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_fragment_first_dynamic);
        // A left bound of -6 shifts the icon six pixels left of its usual origin, while its size
        // comes from the drawable's minimum width and height.
        drawable.setBounds(-6, 0, drawable.getMinimumWidth(),
            drawable.getMinimumHeight());
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        tv_submit.setCompoundDrawables(null, null, drawable, null);
        ((RecyclerView)findViewById(R.id.mRecyclerView)).addItemDecoration(new StartGridSpacingItemDecoration1(2, 14,
            false, true, true));
        ((RecyclerView)findViewById(R.id.mRecyclerView)).setLayoutManager(new GridLayoutManager(this,2));
        ((RecyclerView)findViewById(R.id.mRecyclerView)).setAdapter(mPresenter
            .getAdapter(((RecyclerView)findViewById(R.id.mRecyclerView))));
    }

    @OnClick(R.id.tv_submit)
    public void clickSubmit(){
        //动态
        Bundle mBundle = new Bundle();
        // The value 2 under "type" is passed as is to DynamicListActivity.
        mBundle.putInt("type",2);
        ActivityUtils.startActivity(DynamicListActivity.class,mBundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the presenter's adapter directly; getAdapter sets it in initView, so this depends
        // on initView having run first. Redrawing the rows refreshes text such as the live status.
        mPresenter.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void adaptiveView() {
        // The title bar height is the status bar height plus 88, and its top padding is the status
        // bar height, so its content sits below the status bar. A status bar of 50 gives a height
        // of 138 and a top padding of 50.
        mAdaptiveUtils.setViewMeasure(rlTitleBar,0, StatusBarUtils.getStatusBarHeights(this)+88);
        mAdaptiveUtils.setViewPadding(rlTitleBar,0, StatusBarUtils.getStatusBarHeights(this),0,0);
    }

    @Override
    public void disableRefresh() {
        ((SwipeRefreshLayout)findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void updateVideo() {
        // Reuses the presenter's currentPagination without changing it, so the same page is
        // requested again.
        mPresenter.mRequestHelper.queryLiveRoomList(mPresenter.currentPagination);
    }

    @Override
    public void initListener() {
        super.initListener();
        ((SwipeRefreshLayout)findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(mOnRefreshListener);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_video;
    }
}
