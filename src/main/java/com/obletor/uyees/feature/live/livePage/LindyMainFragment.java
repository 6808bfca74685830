/*
 * Hosts the live hall screen: a pull-to-refresh list whose adapter comes from the presenter, laid
 * out on a six-span grid whose per-position span sizes match the padding set by
 * GridSpacingItemDecoration. The presenter reloads on a swipe and stops the spinner through
 * disableRefresh. The banner's auto-play runs from onStart to onStop, and the title bar is resized
 * to sit below the status bar.
 */
package com.obletor.uyees.feature.live.livePage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.feature.dynamic.DynamicListActivity;
import com.obletor.uyees.feature.other.SearchActivity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.StatusBarUtils;

/**
 * description:直播大厅 Lindy_实现直播间的主要页面
 */
public class LindyMainFragment extends BaseFragment<LindyMainView, LindyPresenterImpl>
        implements LindyMainView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.ib_more)
    ImageButton ibMore;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.ib_search)
    TextView ibSearch;
    @BindView(R.id.ll_title_bar)
    FrameLayout llTitleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public int getLayoutID() {
        return R.layout.live_main_fragment;
    }

    @Override
    public LindyPresenterImpl initPresenter() {
        return new LindyPresenterImpl(this, getActivity());
    }

    @Override
    public void initView() {

        // The decoration pads cells by fixed positions, so it depends on the span pattern set up
        // below.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(6, 0,true));
        mRecyclerView.setAdapter(mPresenter.getAdapter(mRecyclerView));

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6);

        // With six spans, 6 is a full row, 2 a third and 3 a half. Positions 0–2, 6 and 10–12 are
        // full rows, 3–5 and 7–9 are three-cell rows, and from 13 on cells pair up two per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < 3) {
                    return 6;
                }
                if (position > 2 && position < 6) {
                    return 2;
                }
                if (position == 6) {
                    return 6;
                }
                if (position > 6 && position < 10) {
                    return 2;
                }
                if (position > 9 && position < 12) {
                    return 6;
                }
                if (position == 12) {
                    return 6;
                }
                // Every position from 13 onward takes half the width; the decoration pads them by
                // odd or even position.
                return 3;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
    }


    @Override
    public void disableRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registers the swipe listener in initListener, after the base class's own listeners are
        // set.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // The spinner keeps running until the presenter side calls disableRefresh.
        mPresenter.refreshData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner may not exist yet when the fragment starts, hence the null check; onStop
        // checks the same way.
        if (mPresenter.mBanner != null) {
            mPresenter.mBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter.mBanner != null) {
            mPresenter.mBanner.stopAutoPlay();
        }
    }

    @Override
    public void adaptiveView(View view) {
        mAdaptiveUtils.setViewMeasure(etSearch, 0, 56);
        mAdaptiveUtils.setViewMeasure(ibMore, 88, 0);
        // The title bar's height is the status bar height plus 88, and the matching top padding
        // below pushes its content under the status bar.
        mAdaptiveUtils.setViewMeasure(llTitleBar, 0, StatusBarUtils.getStatusBarHeights(getContext()) + 88);
        mAdaptiveUtils.setViewPadding(llTitleBar, 0, StatusBarUtils.getStatusBarHeights(getContext()), 0, 0);
    }


    @OnClick({R.id.ib_more, R.id.et_search, R.id.ib_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // ib_more is bound for clicks but does nothing when tapped.
            case R.id.ib_more:
                break;
            case R.id.et_search:
                ActivityUtils.startActivity(SearchActivity.class);
                break;
            case R.id.ib_search:
                Bundle bundle = new Bundle();
                // The dynamic list screen receives type 2 in its extras.
                bundle.putInt("type", 2);
                ActivityUtils.startActivity(DynamicListActivity.class, bundle);
                break;
        }
    }


}
