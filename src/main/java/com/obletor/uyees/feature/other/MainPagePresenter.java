/*
 * Contract for building the main page's pager adapter from a given FragmentManager.
 */
package com.obletor.uyees.feature.other;

import android.support.v4.app.FragmentManager;

import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

public interface MainPagePresenter {
    public CommonFragmentPagerAdapter getAdapter(FragmentManager fm);
}
