/*
 * Presenter for the "mine" screen: it builds the menu list, opens a screen for each tapped menu
 * item, and fetches the logged-in user's details. Each call to queryUserDetails first records a
 * mode in mType and then sends the request. A response with request code 17 reaches
 * queryUserDetailsSuccess, which reads mType at that moment. Mode 1 saves the user and redraws the
 * view. Any other mode runs one verification check: it shows a toast and updates stored flags, or
 * it opens a dialog offering personal or firm verification.
 */
package com.obletor.uyees.feature.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.account.FirmAttestationActivity;
import com.obletor.uyees.feature.account.RealNameAttestationActivity;
import com.obletor.uyees.feature.dialog.VerifiedDialog;
import com.obletor.uyees.feature.live.MyLiveActivity;
import com.obletor.uyees.feature.menu.MyLevelActivity;
import com.obletor.uyees.feature.menu.MyWalletActivity;
import com.obletor.uyees.feature.menu.RedPacketRecordActivity;
import com.obletor.uyees.feature.menu.SettingActivity;
import com.obletor.uyees.feature.movie.MyMovieActivity;
import com.obletor.uyees.feature.store.OrderFormListActivity;
import com.obletor.uyees.feature.video.MyRingtoneActivity;
import com.obletor.uyees.feature.video.MyVideoActivity;
import com.obletor.uyees.model.entity.ButtonEntity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.utils.ToastUtils;

public class MineMainPresenterImpl extends BasePresenter<MineMainView> implements MineMainPresenter {
    /**
     * Created anew on every getAdapter call; the click listener reads items through this field
     * rather than through its adapter argument.
     */
    private MineAdapter mAdapter;
    /**
     * Holds the dialog from the latest showVerifiedDialog call; its click listener dismisses
     * through this field.
     */
    private VerifiedDialog  verifiedDialog;
    /**
     * 1 means store the details and refresh the view; any other value, such as 0 from the
     * verification menu item, means run one verification check.
     */
    private int               mType;

    public MineMainPresenterImpl(MineMainView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Mode 1: the response is saved as the logged-in user and the view is redrawn.
        queryUserDetails(1);
        mRequestHelper.queryUserDetails();
    }

    @Override
    public MineAdapter getAdapter() {
        // The menu entries come from ButtonEntity.getMenuButton, and each tap is dispatched by the
        // entry's icon.
        mAdapter = new MineAdapter(ButtonEntity.getMenuButton());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ButtonEntity entity = mAdapter.getItem(position);
                // Entries are identified by their icon drawable, so changing an icon in the menu
                // list changes which branch runs, and an icon with no case does nothing.
                switch (entity.getIconRes()) {
                    case R.drawable.sideslip_menu_ic_wallet:
                        ActivityUtils.startActivity(MyWalletActivity.class);
                        break;
                    case R.drawable.sideslip_menu_ic_level:
                        ActivityUtils.startActivity(MyLevelActivity.class);
                        break;
                    case R.drawable.sideslip_menu_ic_red_packet:
                        ActivityUtils.startActivity(RedPacketRecordActivity.class);
                        break;
                    case R.drawable.sideslip_menu_ic_order_form:
                        ActivityUtils.startActivity(OrderFormListActivity.class);
                        break;
                    case R.drawable.sideslip_menu_ic_attestation:
                        // If the app already records the user as verified, it only shows a toast
                        // and sends no request; otherwise it fetches fresh details in mode 0 to
                        // check the status.
                        if (MyApplication.isAttestation) {
                            ToastUtils.showToast(R.string.toast_hint_is_attestation);
                        } else {
                            queryUserDetails(0);
                        }
                        break;
                    case R.drawable.sideslip_menu_ic_live:
                        ActivityUtils.startActivity(MyLiveActivity.class);
                        break;
                    case R.drawable.sideslip_menu_ic_movie:
                        ActivityUtils.startActivity(MyMovieActivity.class);
                        break;
                    case R.drawable.sideslip_menu_ic_video:
                        ActivityUtils.startActivity(MyVideoActivity.class);
                        break;
                    case R.drawable.sideslip_menu_ic_ringtone:
                        ActivityUtils.startActivity(MyRingtoneActivity.class);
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
    public void onSuccess(String response, int requestCode) {
        // Base handling runs first; request codes other than 17 are ignored here.
        super.onSuccess(response, requestCode);
        switch (requestCode) {
            // user details request
            case 17:
                queryUserDetailsSuccess(response);
                break;
        }
    }

    @Override
    public void queryUserDetailsSuccess(String response) {
        UserEntity entity = JSON.parseObject(response, UserEntity.class);
        // mType reflects the most recent queryUserDetails call until one check is handled, not the
        // request that produced this response.
        if (mType == 1) {
            // The details are stored in preferences, then loaded into the app-wide user info, and
            // only then is the view refreshed.
            SPUtils.getInstance().putLoginUserInfo(entity);
            MyApplication.initLoginUserInfo(entity);
            mView.refreshShowData();
        } else {
            // The mode is reset before branching, so later responses count as normal refreshes
            // even when the dialog is shown.
            mType = 1;
            if (entity.isFactVerified()) {
                ToastUtils.showToast(R.string.toast_hint_is_attestation);
                // Verified: isAttestation is set and the in-review flag is cleared before the
                // app's user info is reloaded.
                SPUtils.getInstance().put("isAttestation", true);
                SPUtils.getInstance().put("isBeBeingAttestation", false);
                MyApplication.initLoginUserInfo();
            } else if (entity.isFactAuditing()) {
                // Under review: only the in-progress flag is set, and isAttestation stays
                // unchanged.
                ToastUtils.showToast(R.string.toast_hint_is_be_being_attestation);
                SPUtils.getInstance().put("isBeBeingAttestation", true);
                MyApplication.initLoginUserInfo();
            } else {
                showVerifiedDialog();
            }
        }
    }

    public void queryUserDetails(int type) {
        mType = type;
        mRequestHelper.queryUserDetails();
    }

    /**
     * 认证弹窗
     */
    public void showVerifiedDialog() {
        // A new dialog is built on every call. Tapping personal or firm opens that verification
        // screen and then dismisses the dialog; other view ids are ignored.
        verifiedDialog = new VerifiedDialog(mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_personal:
                        ActivityUtils.startActivity(RealNameAttestationActivity.class);
                        verifiedDialog.dismiss();
                        break;

                    case R.id.tv_firm:
                        ActivityUtils.startActivity(FirmAttestationActivity.class);
                        verifiedDialog.dismiss();
                        break;
                }
            }
        });
        verifiedDialog.show();
    }
}
