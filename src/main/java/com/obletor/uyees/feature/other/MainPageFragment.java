/*
 * Main page with a title bar over a pager. The pager's pages come from MainPagePresenterImpl's
 * adapter, built on the child fragment manager, and it opens at index 1, the second page. The
 * video-statistics icon opens DynamicListActivity with type 2, and the search text opens
 * SearchActivity.
 */
package com.obletor.uyees.feature.other;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.feature.dynamic.DynamicListActivity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.StatusBarUtils;

/**
 * Description :主页面
 */
public class MainPageFragment extends BaseFragment<MainPageView, MainPagePresenterImpl> implements MainPageView {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    public MainPagePresenterImpl initPresenter() {
        return new MainPagePresenterImpl(this, getActivity());
    }

    /**
     * The child fragment manager is used because the pager's fragments are nested inside this
     * fragment.
     */
    @Override
    public void initView() {
        ((ViewPager) mView.findViewById(R.id.mViewPager)).setAdapter(mPresenter.getAdapter(getChildFragmentManager()));
        ((ViewPager) mView.findViewById(R.id.mViewPager)).setCurrentItem(1);
    }


    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    @OnClick(R.id.iv_video_statistics_btn)
    public void clickSearchBtn() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        ActivityUtils.startActivity(DynamicListActivity.class, bundle);
    }

    @Override
    @OnClick(R.id.tv_search)
    public void clickSearchText() {
        ActivityUtils.startActivity(SearchActivity.class);
    }


    @Override
    @OnClick(R.id.ib_more)
    public void clickMenuBtn() {
    }

    @Override
    public void adaptiveView(View view) {
        mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.ib_more), 88, 0);
        // The title bar's height is 88 plus the status bar height, and its top padding equals the
        // status bar height, so its content sits below the status bar. For a status bar height of
        // 50, the height is 138 and the top padding is 50.
        mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.ll_title_bar), 0, StatusBarUtils.getStatusBarHeights(getContext()) + 88);
        mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_title_bar), 0, StatusBarUtils.getStatusBarHeights(getContext()), 0, 0);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_main_page;
    }


}
