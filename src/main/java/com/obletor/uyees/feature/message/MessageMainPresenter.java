/*
 * Presenter contract for the message screen, which builds the page adapter on the fragment manager
 * it is given.
 */
package com.obletor.uyees.feature.message;

import android.support.v4.app.FragmentManager;

import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

public interface MessageMainPresenter {
    CommonFragmentPagerAdapter getAdapter(FragmentManager fragmentManager);

}
