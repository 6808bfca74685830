/*
 * Shows the logged-in user's profile page inside APPMainActivity. It fills the header and counter
 * views from MyApplication's static fields in refreshShowData. It sends every bound click through
 * one switch in onViewClicked, and most branches open another activity. The presenter built in
 * initPresenter supplies the list adapter and handles queryUserDetails, which runs when the
 * fragment is shown again and when the real-name entry is tapped while the user is unverified.
 * refreshShowData runs on each onResume, so the screen shows MyApplication's state at that moment.
 * The host must be APPMainActivity, because both initView and the attention click cast to it.
 */
package com.obletor.uyees.feature.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;
import com.obletor.uyees.feature.dynamic.DynamicListActivity;
import com.obletor.uyees.feature.live.MyLiveActivity;
import com.obletor.uyees.feature.menu.MessageActivity;
import com.obletor.uyees.feature.menu.MyCollectActivity;
import com.obletor.uyees.feature.menu.MyLevelActivity;
import com.obletor.uyees.feature.menu.MyWalletActivity;
import com.obletor.uyees.feature.menu.RedPacketRecordActivity;
import com.obletor.uyees.feature.menu.SettingActivity;
import com.obletor.uyees.feature.movie.MyMovieActivity;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.store.OrderFormListActivity;
import com.obletor.uyees.feature.user.FansContributeActivity;
import com.obletor.uyees.feature.user.PersonageInfoActivity;
import com.obletor.uyees.feature.video.MyVideoActivity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.LocationUtils;
import com.obletor.uyees.utils.ToastUtils;

/**
 * @description: 首页 我的
 */
public class MineFragment extends BaseFragment<MineMainView, MineMainPresenterImpl> implements MineMainView {

    /**
     * The views below are assigned by MineFragment_ViewBinding and set back to null by its unbind,
     * so they can only be touched between those two points.
     */
    @BindView(R.id.iv_avatar)
    CircularImageView mIvAvatar;
    @BindView(R.id.iv_level)
    ImageView mIvLevel;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.tv_fans_count)
    TextView mTvFansCount;
    @BindView(R.id.tv_attention_count)
    TextView mTvAttentionCount;
    @BindView(R.id.tv_friend_count)
    TextView mTvFriendCount;
    @BindView(R.id.tv_sign_up)
    TextView mTvSignUp;
    @BindView(R.id.tv_live_count)
    TextView mTvLiveCount;
    /**
     * Gets its adapter from the presenter in initView, so the presenter owns this list's contents.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;
    @BindView(R.id.tv_red_count)
    TextView mTvRedCount;
    @BindView(R.id.tv_dynamic_count)
    TextView mTvDynamicCount;
    @BindView(R.id.tv_video_count)
    TextView mTvVideoCount;
    /**
     * Serves both as a label and as a click target that shares the ll_verified branch in
     * onViewClicked.
     */
    @BindView(R.id.tv_person_real)
    TextView tvPersonReal;

    /**
     * Replaced by a fresh Bundle on each click that passes a "type" extra, so no extras carry over
     * from an earlier click.
     */
    private Bundle bundle;

    @Override
    public void adaptiveView(View view) {

    }

    @Override
    public MineMainPresenterImpl initPresenter() {
        // Gives the presenter this fragment as its view, together with the host activity.
        return new MineMainPresenterImpl(this, getActivity());
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_main_mine;
    }

    @Override
    public void initView() {
        // Super runs first because the lines below use mView, mContext and mPresenter, which must
        // already be set.
        super.initView();
        // 沉浸式状态
        ((APPMainActivity) mContext).mStatusBarUtils.setStatusBarView(mView.findViewById(R.id.view_status_bar));
        // A vertical linear list; without a layout manager the RecyclerView lays out no rows.
        mMRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMRecyclerView.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void refreshShowData() {
        // Everything here reads MyApplication statics, and loginUserInfo must be non-null or the
        // calls below throw NullPointerException.
        GlideUtils.loadingAvatar(this, mIvAvatar, MyApplication.avatar);
        // The level image comes from getLevelCoin, with common_ic_default_level passed as the
        // default image.
        GlideUtils.loadingImage(this, mIvLevel, MyApplication.loginUserInfo.getLevelCoin(), R.drawable.common_ic_default_level);
        mTvNick.setText(MyApplication.nick);
        // For example, a loginUserNO of 10086 shows as "ID:10086".
        mTvNo.setText("ID:" + MyApplication.loginUserNO);
        // String.valueOf turns each count into text; a bare int passed to setText would be looked
        // up as a string resource id instead.
        mTvFansCount.setText(String.valueOf(MyApplication.loginUserInfo.getFansNum()));
        mTvAttentionCount.setText(String.valueOf(MyApplication.loginUserInfo.getFocusNum()));
        mTvLiveCount.setText(String.valueOf(MyApplication.loginUserInfo.getPlayNum()));
        mTvVideoCount.setText(String.valueOf(MyApplication.loginUserInfo.getVideoNum()));
        mTvDynamicCount.setText(String.valueOf(MyApplication.loginUserInfo.getDynamicNum()));
        mTvSignUp.setText(String.valueOf(MyApplication.loginUserInfo.getEnrollNum()));
        mTvFriendCount.setText(String.valueOf(MyApplication.loginUserInfo.getFriendsNum()));
        mTvRedCount.setText(MyApplication.loginUserInfo.getSendRedPacketsNum());

        // Reads the same isAttestation flag that the ll_verified and tv_person_real click checks,
        // so the label and the click behaviour agree.
        tvPersonReal.setText(MyApplication.isAttestation ? "已认证" : "个人实名");
    }

    /**
     * Each id listed here is wired to this method by MineFragment_ViewBinding through a debouncing
     * listener.
     */
    @OnClick({R.id.ll_sign_up, R.id.ib_edit, R.id.ib_message, R.id.iv_avatar, R.id.tv_person_real, R.id.tv_vip_member, R.id.ll_fans, R.id.ll_attention, R.id.ll_friend, R.id.tv_sign_up, R.id.ll_dynamic, R.id.ll_live, R.id.ll_video, R.id.ll_red, R.id.rl_order, R.id.ll_generation_delivery, R.id.ll_distribution, R.id.ll_pending_receipt, R.id.ll_sale, R.id.ll_grade, R.id.ll_check_in, R.id.ll_verified, R.id.ll_wallet, R.id.ll_collection, R.id.ll_setting, R.id.btn_fans_contribute, R.id.btn_my_collect, R.id.tv_location, R.id.ll_total})
    public void onViewClicked(View view) {
        // Branches on the id of the clicked view; ids that share a destination are stacked as
        // fallthrough cases.
        switch (view.getId()) {
            // The edit button and the avatar both open the same personal-info screen.
            case R.id.ib_edit:
            case R.id.iv_avatar:
                ActivityUtils.startActivity(PersonageInfoActivity.class);
                break;
            case R.id.ib_message:
                ActivityUtils.startActivity(MessageActivity.class);
                break;
            case R.id.ll_check_in:
                ActivityUtils.startActivity(CheckInActivity.class);
                break;
            case R.id.ll_grade:
                ActivityUtils.startActivity(MyLevelActivity.class);
                break;
            case R.id.tv_vip_member:
                break;
            case R.id.ll_collection:
            case R.id.btn_my_collect:
                ActivityUtils.startActivity(MyCollectActivity.class);
                break;
            case R.id.ll_fans:
            case R.id.btn_fans_contribute:
                ActivityUtils.startActivity(FansContributeActivity.class);
                break;
            // Opens no activity; it asks the host APPMainActivity to show its focus fragment, so
            // the cast fails under any other host.
            case R.id.ll_attention:
                ((APPMainActivity) getActivity()).showFocusFragment();
                break;
            case R.id.ll_friend:
                ActivityUtils.startActivity(MyFriendActivity.class);
                break;
            case R.id.ll_dynamic:
                // DynamicListActivity receives the extra "type" = 1.
                bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityUtils.startActivity(DynamicListActivity.class, bundle);
                break;
            case R.id.ll_live:
                ActivityUtils.startActivity(MyLiveActivity.class);
                break;
            case R.id.ll_video:
                ActivityUtils.startActivity(MyVideoActivity.class);
                break;
            case R.id.ll_sign_up:
                ActivityUtils.startActivity(MyMovieActivity.class);
                break;
            case R.id.ll_red:
                ActivityUtils.startActivity(RedPacketRecordActivity.class);
                break;
            // Opens the order list with no "type" extra, while the four entries below pass 1
            // through 4.
            case R.id.rl_order:
                ActivityUtils.startActivity(OrderFormListActivity.class);
                break;
            case R.id.ll_generation_delivery:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityUtils.startActivity(OrderFormListActivity.class, bundle);
                break;
            case R.id.ll_distribution:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                ActivityUtils.startActivity(OrderFormListActivity.class, bundle);
                break;
            case R.id.ll_pending_receipt:
                bundle = new Bundle();
                bundle.putInt("type", 3);
                ActivityUtils.startActivity(OrderFormListActivity.class, bundle);
                break;
            case R.id.ll_sale:
                bundle = new Bundle();
                bundle.putInt("type", 4);
                ActivityUtils.startActivity(OrderFormListActivity.class, bundle);
                break;
            case R.id.ll_verified:
            case R.id.tv_person_real:
                // An already verified user only sees a toast; otherwise user details are requested
                // with argument 2, unlike the 1 that onHiddenChanged passes.
                if (MyApplication.isAttestation) {
                    ToastUtils.showToast(R.string.toast_hint_is_attestation);
                } else {
                    //获取用户信息
                    mPresenter.queryUserDetails(2);
                }
                break;
            case R.id.ll_wallet:
                ActivityUtils.startActivity(MyWalletActivity.class);
                break;
            case R.id.ll_setting:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.tv_location:
                // Reads the static locationInfo right after the request, and shows "未知" when it is
                // still null.
                LocationUtils.getInstance().getLocationInfo();
                ((TextView) mView.findViewById(R.id.tv_location)).setText(LocationUtils.locationInfo == null ? "未知" : LocationUtils.locationInfo.getCity());
                break;
            case R.id.ll_total:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the cached MyApplication values each time the fragment resumes, without
        // waiting for a new request.
        refreshShowData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a transition to visible (hidden == false) requests fresh user details, with
        // argument 1.
        if (!hidden) {
            //获取用户信息
            mPresenter.queryUserDetails(1);
        }
    }
}
