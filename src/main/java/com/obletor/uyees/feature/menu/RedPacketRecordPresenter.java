/*
 * Declares the single presenter call that builds the fragment pager adapter for the red packet
 * record screen.
 */
package com.obletor.uyees.feature.menu;

import android.support.v4.app.FragmentManager;

import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

public interface RedPacketRecordPresenter {

    CommonFragmentPagerAdapter getViewPagerAdapter(FragmentManager manager);
}
