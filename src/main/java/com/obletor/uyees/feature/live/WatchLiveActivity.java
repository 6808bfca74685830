/*
 * Hosts live rooms in a vertical pager whose pages come from the presenter's adapter. When the
 * selected page is within two of the end, it asks for the room after the last one loaded. The
 * presenter can move the pager through setViewPagerPosition, and Back shows the presenter's close
 * hint instead of leaving at once.
 */
package com.obletor.uyees.feature.live;

import android.support.v4.view.ViewPager;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.widget.NoScrollVerticalViewPager;

/**
 * 直播室
 */
public class WatchLiveActivity extends BaseActivity<WatchLiveView, WatchLivePresenterImpl> implements WatchLiveView {

    @Override
    public WatchLivePresenterImpl initPresenter() {
        // The activity passes itself in both argument positions.
        return new WatchLivePresenterImpl(this, this);
    }

    @Override
    public void initView() {
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
        ((NoScrollVerticalViewPager) findViewById(R.id.mVerticalViewPager)).setAdapter(mPresenter.getAdapter(getSupportFragmentManager()));
    }

    @Override
    public void setViewPagerPosition(int position) {
        ((NoScrollVerticalViewPager) findViewById(R.id.mVerticalViewPager)).setCurrentItem(position, false);
    }


    @Override
    public void initListener() {
        super.initListener();
        ((NoScrollVerticalViewPager) findViewById(R.id.mVerticalViewPager)).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 临近列表末尾时预加载下一个直播间
                if (mPresenter.liveRoomList.size() - position <= 2) {
                    mPresenter.mRequestHelper.queryNextLiveRoomDetails(mPresenter.liveRoomList.get(mPresenter.liveRoomList.size() - 1).getId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes the activity directly here.
        mPresenter.showCloseHintDialog();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_watch_live;
    }

    @Override
    public void adaptiveView() {

    }
}
