/*
 * Screen with two tabs, each backed by a fragment that a ViewPager pages through and a sliding tab
 * strip labels. prepareData looks up the pager and the strip, then fills listData through
 * initFragments. It builds the adapter from that fragment list and tabNames, and finally binds the
 * strip to the pager.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.MyFragmentPagerAdapter;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.ui.my.collectfragment.CollectLiveFragmentUI;
import com.obletor.uyees.ui.my.collectfragment.CollectSmallRadioFragmentUI;
import com.obletor.uyees.views.PagerSlidingTabStrip;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.my_collect)
public class MyCollectUI extends BaseUI {
    private ViewPager mViewPager;
    // Tabs
    private PagerSlidingTabStrip mSlidingTabStrip;
    private MyFragmentPagerAdapter viewPagerAdapter;
    /**
     * Titles pair with listData by index: the first title with the small-video fragment and the
     * second with the live fragment. Reordering one without the other mislabels the tabs.
     */
    private final String[] tabNames = {"小视频","直播"};
    /**
     * prepareData only appends to this list, so running it a second time would double the pages.
     */
    private List<Fragment> listData = new ArrayList<Fragment>();
    @ViewInject(R.id.back)
    private  RelativeLayout back;
    @Override
    protected void back() {
        finish();
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void setControlBasis() {
        setTitle("我的收藏");
    }

    @Override
    protected void prepareData() {
        mViewPager = (ViewPager) findViewById(R.id.vp_collect);
        mSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pst_tab);
        // Fragments must be in listData before the adapter is built, because the adapter receives
        // the list at construction.
        initFragments();
        viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),listData,tabNames);
        mViewPager.setAdapter(viewPagerAdapter);
        // The strip reads its pages from the pager, so the pager's adapter is set first.
        mSlidingTabStrip.setViewPager(mViewPager);
    }
    private void initFragments() {
        CollectSmallRadioFragmentUI collectSmallRadioFragmentUI = new CollectSmallRadioFragmentUI();
        listData.add(collectSmallRadioFragmentUI);
        CollectLiveFragmentUI collectLiveFragmentUI = new CollectLiveFragmentUI();
        listData.add(collectLiveFragmentUI);
    }
}
