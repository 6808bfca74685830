/*
 * Builds the home screen: prepareData finds the ViewPager and tab strip, fills listData with four
 * fragments in a fixed order, and gives the fragments and the four tab titles to
 * MyFragmentPagerAdapter, then binds the strip to the pager. Each tab title is matched by index to
 * a fragment, so tabNames and initFragments must keep the same order and length. back() calls
 * exit(), and a click on the view with id back opens SearchUI.
 */
package com.obletor.uyees.ui.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.MyFragmentPagerAdapter;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.ui.home.fragment.ChangeFragmentUI;
import com.obletor.uyees.ui.home.fragment.PlayFragmentUI;
import com.obletor.uyees.ui.home.fragment.RadioFragmentUI;
import com.obletor.uyees.ui.home.fragment.RedFragmentUI;
import com.obletor.uyees.views.PagerSlidingTabStrip;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
@ContentView(R.layout.main)
public class MainUI extends BaseUI {
    private ViewPager mViewPager;
    private PagerSlidingTabStrip mSlidingTabStrip;
    private MyFragmentPagerAdapter viewPagerAdapter;
    /**
     * Titles are matched by index to listData: index 0 titles the RadioFragmentUI page and index 3
     * titles the ChangeFragmentUI page.
     */
    private final String[] tabNames = {"聚艺", "映播", "红人", "兑换"};
    /**
     * Only initFragments fills this list, and it appends without clearing, so running prepareData
     * a second time would add another four fragments.
     */
    private List<Fragment> listData = new ArrayList<>();

    /**
     * 退出App
     */
    @Override
    protected void back() {
        exit();
    }

    @Override
    protected void setControlBasis() {
        setTitle("首页");
        backGone();
    }

    @Override
    protected void prepareData() {
        mViewPager = (ViewPager) findViewById(R.id.vp_main);
        mSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pst_tab);
        // The fragments must be in listData before the adapter is built from that list on the next
        // line.
        initFragments();
        viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), listData, tabNames);
        mViewPager.setAdapter(viewPagerAdapter);
        // The pager already has its adapter at this point, so the strip is bound to a pager whose
        // pages are in place.
        mSlidingTabStrip.setViewPager(mViewPager);

    }

    private void initFragments() {
        RadioFragmentUI radioFragmentUI = new RadioFragmentUI();
        listData.add(radioFragmentUI);

        PlayFragmentUI playFragmentUI = new PlayFragmentUI();
        listData.add(playFragmentUI);

        RedFragmentUI redFragmentUI = new RedFragmentUI();
        listData.add(redFragmentUI);

        ChangeFragmentUI changeFragmentUI = new ChangeFragmentUI();
        listData.add(changeFragmentUI);
    }

    @Override
    public void onLoadOver() {

    }

    /**
     * The click on the view with id back goes to search, while back() itself is a separate
     * override.
     */
    @OnClick(R.id.back)
    protected void search(View view) {
        startActivity(new Intent(getActivity(), SearchUI.class));

    }
}
