/*
 * Shows a list of dynamic posts, either the public feed or the user's own, with pull-to-refresh
 * and a publish button. initView picks the title and the presenter's mode from the "type" extra,
 * then hands the RecyclerView to the presenter for its adapter. Publishing first checks
 * MyApplication.isAttestation. When it is false, only queryUserDetails is requested; otherwise a
 * popup offers image or video. Either choice starts IssueDynamicActivity with request code 6, and
 * a RESULT_OK for that code reloads the list. The activity stays on EventBus from initView to
 * onDestroy, so a posted DynamicListEntity makes the presenter update comment counts.
 */
package com.obletor.uyees.feature.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.model.entity.DynamicListEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.StatusBarUtils;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态列表控制器
 */

public class DynamicListActivity extends BaseActivity<DynamicListView, DynamicListPresnterImpl> implements DynamicListView {


    /**
     * These views are null until ButterKnife binds them, so initView and adaptiveView must run
     * after binding.
     */
    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ib_order_form)
    ImageButton mIbOrderForm;
    @BindView(R.id.fl_title_bar)
    LinearLayout mFlTitleBar;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mMSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;


    @Override
    public DynamicListPresnterImpl initPresenter() {
        return new DynamicListPresnterImpl(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        // EventBus throws if the same subscriber registers twice, so initView must run only once
        // per instance; onDestroy pairs this with unregister.
        EventBus.getDefault().register(this);
        //是否为‘我的动态页面’
        if (getIntent().getExtras().getInt("type", 0) == 1){
            mTvTitle.setText("我的动态");
            mPresenter.isMine = true;
        }else {
            mTvTitle.setText("动态");
            mPresenter.isMine = false;
        }

        mMRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a 3 dp divider in color_F0F0F0, converted to pixels with dip2px.
        mMRecyclerView.addItemDecoration(new RecycleViewDivider(DynamicListActivity.this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(this, 3), ContextCompat.getColor(this, R.color.color_F0F0F0)));
        mMRecyclerView.setAdapter(mPresenter.getAdapter(mMRecyclerView));
        // Up to five off-screen rows are kept ready to reattach without a rebind before they go
        // back to the shared pool.
        mMRecyclerView.setItemViewCacheSize(5);
    }

    //点击返回，关闭页面
    @OnClick(R.id.ib_back)
    public void clickMenuBtn() {
        finish();
    }

    //点击发布
    @OnClick(R.id.ib_order_form)
    public void clickOrderFormBtn() {
        // When isAttestation is false, no popup is shown here; only the user-details query is
        // sent.
        if (!MyApplication.isAttestation){
             mPresenter.mRequestHelper.queryUserDetails();
        }else {
            showPopup();
        }
    }


    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(mIbBack, 88, 0);
        mAdaptiveUtils.setViewMeasure(mIbOrderForm, 88, 0);
        mAdaptiveUtils.setViewMeasure(mFlTitleBar, 0, 88);

        mAdaptiveUtils.setTextSize(mTvTitle, 36);
    }

    @Override
    public void disableRefresh() {
        mMSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        mMSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshData();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launches in showPopup use request code 6; only a RESULT_OK return for it reloads
        // the list.
        if (resultCode == RESULT_OK && requestCode == 6) {
            mPresenter.refreshData();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_dynamic_list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDynamicNum(DynamicListEntity pos) {
        if (mPresenter != null) {
            mPresenter.updateComments();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showPopup() {

        // A new popup is built on each call; the listener captures it so either choice can dismiss
        // it.
        DynamicPopupWindow dynamicPopupWindow = new DynamicPopupWindow(this);
        dynamicPopupWindow.setOnViewClick(new DynamicPopupWindow.OnViewClick() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.ll_image:
                        Bundle bundle = new Bundle();
                        // The image choice passes type 1 and the video choice passes type 2 to
                        // IssueDynamicActivity.
                        bundle.putInt("type", 1);
                        ActivityUtils.startActivityForResult(DynamicListActivity.this, IssueDynamicActivity.class, bundle, 6);
                        dynamicPopupWindow.dismiss();
                        dynamicPopupWindow.update();
                        break;
                    case R.id.ll_video:
                        bundle = new Bundle();
                        bundle.putInt("type", 2);
                        ActivityUtils.startActivityForResult(DynamicListActivity.this, IssueDynamicActivity.class, bundle, 6);
                        dynamicPopupWindow.dismiss();
                        dynamicPopupWindow.update();
                        break;
                }
            }

        });
        // Anchored to the top right of the window: 50 px in from the right and 50 px below the
        // status bar plus the button's height, e.g. a 24 px bar and an 88 px button put it 162 px
        // from the top.
        dynamicPopupWindow.showAtLocation(mIbOrderForm, Gravity.TOP | Gravity.RIGHT, 50, StatusBarUtils.getStatusBarHeight(this) + mIbOrderForm.getHeight() + 50);
    }
}
