/*
 * Declares the playback page presenter's pager adapter factory and the handler for the playback
 * details response.
 */
package com.obletor.uyees.feature.live;

import android.support.v4.app.FragmentManager;

import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

public interface LivePlaybackPresenter {

    CommonFragmentPagerAdapter getAdapter(FragmentManager fm);

    void queryLivePlaybackDetailsSucceed(String result);
}
