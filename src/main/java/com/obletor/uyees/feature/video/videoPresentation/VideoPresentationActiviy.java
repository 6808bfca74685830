/*
 * Shows video categories as tabs above a two-column pull-to-refresh grid, with a banner. Data
 * arrives from VideoPresentationPresenterImpl1 through updateTab and updateBanner. initView styles
 * the title bar, swaps the single title for the tab strip and attaches the presenter's adapter,
 * which onResume later redraws. Selecting a tab writes the page and category straight into public
 * presenter fields and requests page 1 of that category, so tab positions must line up with
 * classifyEntityList. Banner taps map a banner type to a web page, a detail request or a detail
 * screen, and the title bar's submit text opens the dynamic list.
 */
package com.obletor.uyees.feature.video.videoPresentation;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.feature.dynamic.DynamicListActivity;
import com.obletor.uyees.feature.video.starssame.StartGridSpacingItemDecoration1;
import com.obletor.uyees.model.entity.BannerEntity;
import com.obletor.uyees.model.entity.VideoClassifyEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.StatusBarUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.widget.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.Collections;
import java.util.List;

public class VideoPresentationActiviy extends CommonTitleBarActivity<VideoPresentationView, VideoPresentationPresenterImpl1> implements VideoPresentationView {

    @BindView(R.id.vv_line)
    View vvLine;
    @BindView(R.id.tv_biaoti_live)
    TextView tvBiaotiLive;
    @BindView(R.id.tab_video)
    XTabLayout tabVideo;
    @BindView(R.id.Bg)
    View Bg;
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.view_division)
    View viewDivision;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerView;

    /**
     * Stays null until updateTab fills it with null entries removed, so a tab's position is its
     * index here; while it is null, onTabSelected skips the request.
     */
    private List<VideoClassifyEntity> classifyEntityList;//标签 列表


    /**
     * A pull-down reloads through the presenter, and the spinner is stopped later through
     * disableRefresh.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mPresenter.refreshData();
        }
    };


    @Override
    public int getLayoutID() {
        return R.layout.activity_video_presentation;
    }

    @Override
    public VideoPresentationPresenterImpl1 initPresenter() {
        return new VideoPresentationPresenterImpl1(this, this);
    }

    @Override
    public void initView() {
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
        mStatusBarUtils.statusBarView.setBackgroundColor(getResources().getColor(R.color.mainColor));
        // The status bar strip is coloured but starts fully transparent.
        mStatusBarUtils.statusBarView.setAlpha(0.0f);
        initBanner();

        rlTitleBar.setBackground(getResources().getDrawable(R.drawable.icon_fragment_first_bg1));
        tv_title.setText("视频娱乐");
        tv_submit.setText("动态");
        tv_submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_fragment_first_dynamic);
        // The bounds run from -6 to the minimum width, so the icon is 6 px wider than its minimum
        // and starts 6 px to the left. setCompoundDrawables needs explicit bounds, unlike its
        // WithIntrinsicBounds variant.
        drawable.setBounds(-6, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_submit.setCompoundDrawables(null, null, drawable, null);

        // The first argument matches the two spans of the grid set next.
        StartGridSpacingItemDecoration1 itemDecoration = new StartGridSpacingItemDecoration1(2, 14, false, false, true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // getAdapter creates the presenter's mAdapter, which onResume dereferences.
        recyclerView.setAdapter(mPresenter.getAdapter(recyclerView));
    }

    @Override
    public void initListener() {
        super.initListener();
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
    }

    private void initBanner() {
        // The single title and its line are hidden and the category tab strip takes their place.
        tvBiaotiLive.setVisibility(View.GONE);
        vvLine.setVisibility(View.GONE);
        tabVideo.setVisibility(View.VISIBLE);
        tabVideo.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Skips the request when tabs fire before the list exists or when a position is
                // past its end; the styling below runs either way.
                if (classifyEntityList != null && classifyEntityList.size() > tab.getPosition()) {
                    // For example, leaving a category on page 3 for another tab resets the page to
                    // 1, stores that tab's category id and asks for page 1 directly rather than
                    // through refreshData.
                    mPresenter.currentPagination = 1;
                    mPresenter.classifyID = classifyEntityList.get(tab.getPosition()).getId();
                    mPresenter.mRequestHelper.queryVideoList(mPresenter.classifyID, 1);
                }
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.tv_tab_text);
                    // 修改 tab 标签的大小
                    textView.setTextSize(20f);
                    // 修改 tab 标签的样式
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // 修改 tab 标签下面的竖线的可见性
                    view.findViewById(R.id.vv_line).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView textView = view.findViewById(R.id.tv_tab_text);
                    textView.setTextSize(14f);
                    // Passing null restores the default typeface, undoing the bold set on
                    // selection.
                    textView.setTypeface(null);
                    view.findViewById(R.id.vv_line).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void clickSubmit() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        ActivityUtils.startActivity(DynamicListActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the existing items whenever the screen returns, relying on mAdapter having been
        // set from initView.
        mPresenter.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void adaptiveView() {
        // The title bar's height is the status bar height plus 88 and its top padding is the
        // status bar height, so the content sits below the status bar; a status bar of 50 gives a
        // height of 138 with 50 padding.
        mAdaptiveUtils.setViewMeasure(rlTitleBar, 0, (StatusBarUtils.getStatusBarHeights(this)) + (int) (88));
        mAdaptiveUtils.setViewPadding(rlTitleBar, 0, (StatusBarUtils.getStatusBarHeights(this)), 0, 0);
        // Same sizes as the header built by StartsSamePresenterImpl1.getHeaderView.
        mAdaptiveUtils.setViewMeasure(Bg, 0, 216);
        mAdaptiveUtils.setViewMeasure(mBanner, 0, 290);
        mAdaptiveUtils.setViewPadding(mBanner, 20, 0, 20, 0);
        mAdaptiveUtils.setViewMeasure(viewDivision, 0, 8);
    }

    @Override
    public void disableRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 更新 Banner
     */
    @Override
    public void updateBanner(String response) {
        // The click listener captures this local list, so positions map onto the banners of this
        // response.
        final List<BannerEntity> bannerList = JSON.parseArray(response, BannerEntity.class);
        mBanner.setImageLoader(new BannerImageLoader())
                .setImages(bannerList)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        BannerEntity banner = bannerList.get(position);
                        // Same dispatch as the header in StartsSamePresenterImpl1, except that
                        // video details are requested with false.
                        switch (banner.getType()) {
                            case 0:
                                if (!StringUtils.isEmpty(banner.getUrl())) {
                                    mPresenter.mActivityUtils.startWebShowActivity(banner.getUrl());
                                }
                                break;
                            case 1:
                                mPresenter.mRequestHelper.queryVideoDetails(banner.getTargetId(), false);
                                break;
                            case 2:
                                mPresenter.mRequestHelper.queryLiveRoomDetails(banner.getTargetId());
                                break;
                            case 3:
                                mPresenter.mActivityUtils.startMovieDetailsActivity(banner.getTargetId());
                                break;
                            case 4:
                                mPresenter.mActivityUtils.startCommodityDetailsActivity(banner.getTargetId());
                                break;
                        }
                    }
                })
                .start();
    }

    /**
     * 更新 TAB 标签
     */
    @Override
    public void updateTab(String response) {
        // Tabs are built only once, and later category responses are ignored while any tab exists.
        if (tabVideo.getTabCount() != 0) {
            return;
        }
        classifyEntityList = JSON.parseArray(response, VideoClassifyEntity.class);
        // Removing null entries before any tab is built keeps each tab position equal to its list
        // index, which onTabSelected relies on.
        classifyEntityList.removeAll(Collections.singleton(null));
        for (int i = 0; i < classifyEntityList.size(); i++) {
            if (classifyEntityList.get(i) == null) {
                continue;
            }
            XTabLayout.Tab tab = tabVideo.newTab();
            View inflate = LayoutInflater.from(VideoPresentationActiviy.this).inflate(R.layout.item_tab_text, null);
            TextView textView = inflate.findViewById(R.id.tv_tab_text);
            textView.setText(classifyEntityList.get(i).getName());
            tab.setCustomView(inflate);
            // classifyEntityList is assigned before any tab is added, so a selection callback
            // raised while tabs are added can find its entry.
            tabVideo.addTab(tab);
        }
    }
}
