/*
 * Supplies the pager adapter that the child fragment installs in refreshViewPager.
 */
package com.obletor.uyees.feature.live;

import android.support.v4.app.FragmentManager;

import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

public interface WatchLiveChildPresenter {

    CommonFragmentPagerAdapter getAdapter(FragmentManager manager);

}
