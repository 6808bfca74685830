/*
 * Shows a playback screen with a video view and a ViewPager whose fragments come from
 * LivePlaybackPresenterImpl. The presenter calls initViewPager to fill the pager and select its
 * first page, and startPlay to configure the video view with a stream url through LiveHelper.
 * onDestroy stops playback.
 */
package com.obletor.uyees.feature.live;

import android.support.v4.view.ViewPager;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.utils.LiveHelper;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class LivePlaybackActivity extends BaseActivity<LivePlaybackView, LivePlaybackPresenterImpl> implements LivePlaybackView {
    @Override
    public int getLayoutID() {
        return R.layout.activity_live_playback;
    }

    @Override
    public LivePlaybackPresenterImpl initPresenter() {
        return new LivePlaybackPresenterImpl(this, this);
    }

    @Override
    public void adaptiveView() {

    }

    @Override
    public void initView() {
        //设置状态栏
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
    }

    @Override
    public void initViewPager() {
        ((ViewPager) findViewById(R.id.mViewPager)).setAdapter(mPresenter.getAdapter(getSupportFragmentManager()));
        ((ViewPager) findViewById(R.id.mViewPager)).setCurrentItem(0);
    }

    @Override
    public void startPlay(String url) {
        LiveHelper.configPlayerParams((PLVideoTextureView) findViewById(R.id.mVideoView), url);
    }

    @Override
    protected void onDestroy() {
        // Stopping the player here keeps it from playing on once the screen is destroyed.
        super.onDestroy();
        ((PLVideoTextureView) findViewById(R.id.mVideoView)).stopPlayback();
    }
}
