/*
 * Supplies the side menu's buttons and handles taps on them, mostly by opening the matching
 * screen. Each tap is matched by the button's icon resource id. The real-name entry is the only
 * one that can query the server. If the user is not cached as verified, it requests user details,
 * and the reply decides between a toast with saved flags and the verification screen. initData
 * only asks the view to redraw its header.
 */
package com.obletor.uyees.feature.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.account.RealNameAttestationActivity;
import com.obletor.uyees.feature.live.MyLiveActivity;
import com.obletor.uyees.feature.movie.MyMovieActivity;
import com.obletor.uyees.feature.store.OrderFormListActivity;
import com.obletor.uyees.feature.video.MyRingtoneActivity;
import com.obletor.uyees.feature.video.MyVideoActivity;
import com.obletor.uyees.model.entity.ButtonEntity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.utils.ToastUtils;

/**
 * MenuFragment的Presenter层的实现类
 */

public class MenuPresenterImpl extends BasePresenter<MenuView> implements MenuPresenter {

    private MenuAdapter mAdapter;

    public MenuPresenterImpl(MenuView mView, Activity mContext) {
        super(mView, mContext);
    }

    @Override
    public void initData(Bundle bundle) {
        mView.refreshShowData();
    }

    @Override
    public MenuAdapter getAdapter() {
        // Builds a new adapter on each call and stores it in mAdapter, which the click listener
        // reads.
        mAdapter = new MenuAdapter(ButtonEntity.getMenuButton());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch keys on getIconRes, so two buttons with the same icon open the same
                // screen, and a button whose icon has no case does nothing when tapped.
                switch (mAdapter.getItem(position).getIconRes()) {
                    case R.drawable.sideslip_menu_ic_wallet:
                        ActivityUtils.startActivity(MyWalletActivity.class);

                        break;
                    case R.drawable.sideslip_menu_ic_red_packet:
                        ActivityUtils.startActivity(RedPacketRecordActivity.class);

                        break;
                    case R.drawable.sideslip_menu_ic_movie:
                        ActivityUtils.startActivity(MyMovieActivity.class);

                        break;
                    case R.drawable.sideslip_menu_ic_video:
                        ActivityUtils.startActivity(MyVideoActivity.class);

                        break;
                    case R.drawable.sideslip_menu_ic_live:
                        ActivityUtils.startActivity(MyLiveActivity.class);

                        break;
                    case R.drawable.sideslip_menu_ic_ringtone:
                        ActivityUtils.startActivity(MyRingtoneActivity.class);

                        break;
                    case R.drawable.sideslip_menu_ic_level:
                        ActivityUtils.startActivity(MyLevelActivity.class);

                        break;
                    case R.drawable.sideslip_menu_ic_attestation:
                        // The cached flag is checked first; only when it is false does a query
                        // run, and its reply comes back through onSuccess with flag 17.
                        if (MyApplication.isAttestation) {
                            ToastUtils.showToast(R.string.toast_hint_is_attestation);
                        } else {
                            mRequestHelper.queryUserDetails();
                        }

                        break;
                    case R.drawable.sideslip_menu_ic_order_form:
                        ActivityUtils.startActivity(OrderFormListActivity.class);

                        break;
                    case R.drawable.sideslip_menu_ic_setting:
                        ActivityUtils.startActivity(SettingActivity.class);

                        break;
                }
            }
        });

        return mAdapter;
    }


    @Override
    public void onSuccess(String response, int flag) {
        // The base presenter handles the reply first; only flag 17 is acted on here.
        super.onSuccess(response, flag);

        switch (flag) {
            case 17://查询用户详情
                queryUserDetailsSuccess(response);

                break;
        }

    }


    @Override
    public void queryUserDetailsSuccess(String response) {
        // Checked in order: verified wins even if auditing is also true, and a user who is neither
        // opens RealNameAttestationActivity.
        UserEntity userEntity = JSON.parseObject(response, UserEntity.class);

        if (userEntity.isFactVerified()) {//已实名认证
            ToastUtils.showToast(R.string.toast_hint_is_attestation);

            // Both keys are written before MyApplication.initLoginUserInfo runs, so becoming
            // verified also clears the pending-review flag.
            SPUtils.getInstance().put("isAttestation", true);
            SPUtils.getInstance().put("isBeBeingAttestation", false);
            MyApplication.initLoginUserInfo();
        } else if (userEntity.isFactAuditing()) {//实名认证审核中
            ToastUtils.showToast(R.string.toast_hint_is_be_being_attestation);

            // isAttestation is left unchanged here; only the pending-review flag is set.
            SPUtils.getInstance().put("isBeBeingAttestation", true);
            MyApplication.initLoginUserInfo();
        } else {
            ActivityUtils.startActivity(RealNameAttestationActivity.class);
        }

    }

}
