/*
 * Shows two tabs over a ViewPager whose adapter comes from the presenter, and keeps the two in
 * step both ways. Choosing a tab moves the pager to the same index, and a swipe selects the
 * matching tab. Tab positions are used directly as page indices, so the adapter's pages must
 * follow the order of the titles.
 */
package com.obletor.uyees.feature.menu;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

public class RedPacketRecordActivity extends CommonTitleBarActivity<RedPacketRecordView, RedPacketRecordPresenterImpl> implements RedPacketRecordView {

    @BindView(R.id.tab_title)
    XTabLayout tabTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    public RedPacketRecordPresenterImpl initPresenter() {
        return new RedPacketRecordPresenterImpl(this,this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_red_packet_record; // 红包记录
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("我的红包");
        viewPager.setAdapter(mPresenter.getViewPagerAdapter(getSupportFragmentManager()));
        String[] titles = {"收到的金豆", "发出的金豆"};
        for (int i = 0; i < titles.length; i++) {
            tabTitle.addTab(tabTitle.newTab().setText(titles[i]));
        }
        tabTitle.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A tap on the second tab (position 1) shows page 1.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the selected tab and its indicator on the page reached by a swipe.
                tabTitle.setScrollPosition(viewPager.getCurrentItem(), 0.f, true);
                // select() fires onTabSelected, which then points the pager at the page it already
                // shows.
                tabTitle.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void disableRefresh() {
        // The swipe layout has no bound field, so each call looks it up by id again.
        SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();

    }
}
