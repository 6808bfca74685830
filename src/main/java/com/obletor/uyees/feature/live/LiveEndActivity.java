/*
 * Shows the summary screen after a live ends: the host's avatar, level, nick, viewer count and
 * gifts received. It also offers share buttons for five platforms, a save-video button and a way
 * back to the main screen. The presenter supplies the data through refreshShowData and handles
 * sharing and the save request. Back navigation is redirected to the main activity.
 */
package com.obletor.uyees.feature.live;

import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.GlideUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 直播结束后的界面
 */

public class LiveEndActivity extends BaseActivity<LiveEndView,LiveEndPresenterImpl> implements LiveEndView {

    @Override
    public LiveEndPresenterImpl initPresenter() {
        // This activity serves as both the view and the Activity argument of its presenter.
        return new LiveEndPresenterImpl(this, this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_live_end;
    }

    @Override
    public void initView() {
        // The status bar placeholder view is sized by mStatusBarUtils so content starts below the
        // system bar.
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
    }

    @Override
    public void adaptiveView() {
        // All sizes are design units that mAdaptiveUtils scales; the five share buttons use the
        // same 76-unit square so the row stays even.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.civ_avatar), 220, 220);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.iv_level), 60, 60);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ib_wachat_circle), 76, 76);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ib_wachat), 76, 76);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ib_sina), 76, 76);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ib_qq), 76, 76);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ib_qzone), 76, 76);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_save_video), 564, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_back_to_main), 564, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_statistics), 0, 224);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_share), 0, 76);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_1), 0, 36);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_2), 0, 96);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_3), 0, 80);

        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_nick), 0, 24, 0, 48);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_hint_share), 24, 0, 24, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_statistics), 0, 48, 0, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_share), 48, 0, 48, 0);

        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_nick), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_live_end), 36);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_audience_count), 36);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_money), 36);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_share), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_save_video), 36);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_back_to_main), 36);
    }

    @Override
    public void refreshShowData(LiveRoomEntity liveRoomInfo, boolean isHostLive) {
        // Avatar and level load through GlideUtils, and the level falls back to the default
        // drawable.
        GlideUtils.loadingAvatar(this, findViewById(R.id.civ_avatar), liveRoomInfo.getUserThumb());
        GlideUtils.loadingImage(this, findViewById(R.id.iv_level), liveRoomInfo.getLevelCoin(), R.drawable.common_ic_default_level);

        ((TextView) findViewById(R.id.tv_nick)).setText(liveRoomInfo.getUserNick());
        ((TextView) findViewById(R.id.tv_audience_count)).setText(liveRoomInfo.getViewNum() + "\n观看人数");
        ((TextView) findViewById(R.id.tv_money)).setText(liveRoomInfo.getTotalGift() + "\n收到的映币");

        // The save-video button appears only when isHostLive is true and is removed from layout
        // otherwise.
        findViewById(R.id.btn_save_video).setVisibility(isHostLive ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ib_wachat_circle)
    public void clickWachatCircleBtn() {
        // Each share button passes a different platform constant to the presenter's share method
        // with this activity as context.
        mPresenter.share(this, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.ib_wachat)
    public void clickWachatBtn() {
        mPresenter.share(this, SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.ib_sina)
    public void clickSinaBtn() {
        mPresenter.share(this, SHARE_MEDIA.SINA);
    }

    @OnClick(R.id.ib_qq)
    public void clickQQBtn() {
        mPresenter.share(this, SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.ib_qzone)
    public void clickQzoneBtn() {
        mPresenter.share(this, SHARE_MEDIA.QZONE);
    }

    @OnClick(R.id.btn_back_to_main)
    public void clickBackToMainBtn() {
        // Opens the main activity through ActivityUtils; this code does not finish the current
        // screen.
        ActivityUtils.startActivity(APPMainActivity.class);
    }

    @OnClick(R.id.btn_save_video)
    public void clickSaveVideoBtn() {
        // The save request goes through the presenter's request helper and uses the presenter's
        // liveRoomID.
        mPresenter.mRequestHelper.saveLive(mPresenter.liveRoomID);
    }

    @OnClick(R.id.civ_avatar)
    public void clickUserAvatar() {
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.startActivity(APPMainActivity.class);
    }
}
