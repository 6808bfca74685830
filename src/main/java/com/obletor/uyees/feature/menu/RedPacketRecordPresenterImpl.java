/*
 * Presenter for the red packet record screen. It loads no data itself and only supplies the pager
 * adapter that holds the two record tabs.
 */
package com.obletor.uyees.feature.menu;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RedPacketRecordPresenterImpl extends BasePresenter<RedPacketRecordView> implements RedPacketRecordPresenter {

    public RedPacketRecordPresenterImpl(RedPacketRecordView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public CommonFragmentPagerAdapter getViewPagerAdapter(FragmentManager fragmentManager) {
        // List order sets the tab positions: received records at index 0, sent records at index 1.
        // Each call builds new fragment instances.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RedPacketYingCoinFragment());
        fragments.add(new RedPacketSendFragment());
        return new CommonFragmentPagerAdapter(fragmentManager,fragments);
    }
}
