/*
 * Screen where the user enters a gold bean amount and a message to send a red packet. The amount
 * is checked locally and then handed to SendRedPacketPresenterImpl, which may ask this activity to
 * check or request camera, audio and storage permissions. When those are granted, the activity
 * sends the invite itself, using the amount and message the presenter stored. It also shows the
 * balance from the presenter's fund query and queries it again after a top-up returns.
 */
package com.obletor.uyees.feature.other;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SendRedPacketActivity extends BaseActivity<SendRedPacketView, SendRedPacketPresenterImpl> implements SendRedPacketView, EasyPermissions.PermissionCallbacks {

    /**
     * The grant callback below checks this code, so only this request triggers a send.
     */
    private final int PERMISSION_SIGN_LIVE_CORRELATION = 1;

    @BindView(R.id.et_money)
    EditText etMoney;

    @Override
    public void initView() {
        // Tints the status bar placeholder view with loginColor.
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
        mStatusBarUtils.statusBarView.setBackgroundColor(getResources().getColor(R.color.loginColor));
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_send_red_packet;
    }

    @Override
    public SendRedPacketPresenterImpl initPresenter() {
        return new SendRedPacketPresenterImpl(this, this);
    }

    @Override
    public void adaptiveView() {

    }

    @Override
    public void refreshGoldBean(@NonNull FundEntity entity) {
        TextView balance = findViewById(R.id.tv_balance);
        // Called with the parsed FundEntity each time a fund query succeeds.
        balance.setText("账户余额：" + entity.getGold() + "金豆");
    }

    @Override
    @OnClick(R.id.btn_send)
    public void clickSendBtn() {
        int money;
        // Empty or non-numeric input parses to 0 and fails the same check as small amounts: "99"
        // and "abc" are both rejected, while "100" moves on to the presenter's own minimum check.
        try {
            money = Integer.parseInt(etMoney.getText().toString());
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money < 100) {
            ToastUtils.showToast("红包金额不能小于100");
            return;
        }
        // Passes the raw text rather than the parsed int, so the presenter parses the amount
        // again.
        mPresenter.publishInterviewInvite(etMoney.getText().toString(), ((EditText) findViewById(R.id.et_leave_message)).getText().toString());
    }

    @OnClick(R.id.btn_top_up)
    @Override
    public void clickTopUpBtn() {
        mPresenter.mActivityUtils.startTopUpActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The balance is queried again only when request code 2 returns RESULT_OK; that query ends
        // in refreshGoldBean showing the new amount.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            mPresenter.mRequestHelper.queryFundDetails();
        }
    }

    @Override
    public boolean isAuthorizationPermissions() {
        // True only when all three permissions are held; granting just some still returns false.
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void authorizationLPermissions() {
        // 权限申请。
        EasyPermissions.requestPermissions(this, getString(R.string.permissions_live_hint_apply), R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_LIVE_CORRELATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions can report a partial grant, so all three permissions are checked again;
        // the invite goes out only when every permission is held and the request came from
        // authorizationLPermissions.
        if (requestCode != PERMISSION_SIGN_LIVE_CORRELATION || !isAuthorizationPermissions()) {
            return;
        }
        // Uses the sum, source and leaveMessage that the presenter stored in
        // publishInterviewInvite before permission was requested.
        mPresenter.mRequestHelper.publishInterviewInvite(mPresenter.userID, StringUtils.switchLong(mPresenter.sum), mPresenter.source, mPresenter.leaveMessage);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows a different hint when a permission was permanently denied, since the system dialog
        // will not appear again for it.
        ToastUtils.showToast(EasyPermissions.somePermissionPermanentlyDenied(this, perms) ? R.string.permissions_live_hint_repulse_and_no_longer_remind : R.string.permissions_live_hint_repulse);
    }
}
