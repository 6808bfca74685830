/*
 * Loads a playback by the id passed in the bundle and, once its details arrive, starts the video
 * and has the view build a two-page pager. getAdapter hands playbackInfo to the interaction
 * fragment, so it needs the details response parsed first; the handler sets that field before
 * calling initViewPager.
 */
package com.obletor.uyees.feature.live;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.EmptyFragment;
import com.obletor.uyees.model.entity.LivePlaybackEntity;
import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LivePlaybackPresenterImpl extends BasePresenter<LivePlaybackView> implements LivePlaybackPresenter {

    public LivePlaybackEntity playbackInfo;
    private long playbackID;

    public LivePlaybackPresenterImpl(LivePlaybackView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        if(bundle == null) {
            return;
        }
        // getLong returns 0 when the key is absent, and that 0 is then sent as the id.
        playbackID = bundle.getLong("livePlaybackID");

        mRequestHelper.queryLivePlaybackDetails(playbackID);
    }

    @Override
    public CommonFragmentPagerAdapter getAdapter(FragmentManager fm) {
        List<Fragment> mFragments = new ArrayList<>();

        // The empty page comes first, with the interaction page second.
        mFragments.add(new EmptyFragment());
        mFragments.add(LivePlaybackInteractionFragment.getInstance(playbackInfo));
        return new CommonFragmentPagerAdapter(fm, mFragments);
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        switch (requestCode) {
            // Only this code is handled; any other code gets just the base handling.
            case 61:
                queryLivePlaybackDetailsSucceed(result);
        }
    }

    @Override
    public void queryLivePlaybackDetailsSucceed(String result) {
        playbackInfo = JSON.parseObject(result, LivePlaybackEntity.class);

        // Playback starts before the pager is built, both from the freshly parsed entity.
        mView.startPlay(playbackInfo.getReplayUrl());
        mView.initViewPager();
    }
}
