/*
 * Main-page presenter with no state of its own. initData does nothing, and getAdapter builds a
 * fresh pager adapter whose only page is a new LindyMainFragment.
 */
package com.obletor.uyees.feature.other;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.live.livePage.LindyMainFragment;
import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainPagePresenterImpl extends BasePresenter<MainPageView> implements MainPagePresenter {
    public MainPagePresenterImpl(MainPageView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public CommonFragmentPagerAdapter getAdapter(FragmentManager fm) {
        // The list and fragment are created anew on each call, so two calls give two separate
        // fragment instances.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new LindyMainFragment());
        return new CommonFragmentPagerAdapter(fm, fragments);
    }

}
