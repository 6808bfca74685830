package com.obletor.uyees.feature.store;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

import java.util.List;

/**
 * 订单列表的页面Adapter: one page per order fragment, in the order of the list.
 */
public class HomeAdapter extends CommonFragmentPagerAdapter {

    public HomeAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
