/*
 * Splash screen that shows a banner image with a skip countdown, then hands off to the main
 * screen. The presenter loads the banner and calls startCountDown, which loads the image and
 * starts a four-second timer. The timer's onFinish, or a tap on the countdown, calls
 * mPresenter.startAPPMainActivity, which opens the main screen or first verifies the login token.
 * A tap on the banner opens a target chosen by the banner's type.
 */
package com.obletor.uyees.feature.other;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.StringUtils;

public class SplashScreenActivity extends BaseActivity<SplashScreenView, SplashScreenPresenterImpl>
        implements SplashScreenView {

    /**
     * One tick per second over four seconds; onTick divides with integer division, so 2990 ms
     * remaining shows 2.
     */
    public static final int VERIFY_CODE_INTERVAL_TIME = 1000;
    public static final int VERIFY_CODE_TOTAL_TIME = 4000;

    /**
     * Created with the activity but started only in startCountDown; onDestroy cancels it so
     * onFinish cannot fire after the activity is gone.
     */
    CountDownTimer countDownTimer = new CountDownTimer(VERIFY_CODE_TOTAL_TIME, VERIFY_CODE_INTERVAL_TIME) {
        @Override
        public void onTick(long millisUntilFinished) {
            ((TextView) findViewById(R.id.tv_count_down)).setText(getString(R.string.splash_screen_hint_count_down, String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            findViewById(R.id.tv_count_down).setVisibility(View.GONE);
            mPresenter.startAPPMainActivity();
        }
    };

    @Override
    public SplashScreenPresenterImpl initPresenter() {
        return new SplashScreenPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick(R.id.iv_banner)
    @Override
    public void clickBanner() {
        // bannerInfo stays null until the banner response is parsed, so early taps do nothing.
        if (mPresenter.bannerInfo == null) {
            return;
        }
        // Type 0 opens the URL in a web page if it is non-empty. Types 1 and 2 request details,
        // whose responses are handled in the presenter's onSuccess. Types 3 and 4 open detail
        // screens directly, and any other type does nothing.
        switch (mPresenter.bannerInfo.getType()) {
            case 0:
                if (!StringUtils.isEmpty(mPresenter.bannerInfo.getUrl())) {
                    // 外部链接
                    mPresenter.mActivityUtils.startWebShowActivity(mPresenter.bannerInfo.getUrl());
                }
                break;
            case 1:
                mPresenter.mRequestHelper.queryVideoDetails(mPresenter.bannerInfo.getTargetId(), true);
                break;
            case 2:
                mPresenter.mRequestHelper.queryLiveRoomDetails(mPresenter.bannerInfo.getTargetId());
                break;
            case 3:
                mPresenter.mActivityUtils.startMovieDetailsActivity(mPresenter.bannerInfo.getTargetId());
                break;
            case 4:
                mPresenter.mActivityUtils.startCommodityDetailsActivity(mPresenter.bannerInfo.getTargetId());
                break;
        }
    }

    @OnClick(R.id.tv_count_down)
    @Override
    public void clickCountDown() {
        mPresenter.startAPPMainActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    /**
     * The presenter passes "" when no banner was loaded; splash_screen_bg is handed to GlideUtils
     * as the fallback drawable.
     */
    @Override
    public void startCountDown(String image) {
        GlideUtils.loadingImage(SplashScreenActivity.this, findViewById(R.id.iv_banner), image, R.drawable.splash_screen_bg);
        findViewById(R.id.tv_count_down).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_count_down)).setText(getString(R.string.splash_screen_hint_count_down, String.valueOf(VERIFY_CODE_TOTAL_TIME / 1000)));
        countDownTimer.start();
    }

    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_count_down), 160, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_count_down), 0, 10, 0, 10);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_count_down), 28);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_splash_screen;
    }
}
