/*
 * Lets a viewer ask a live room's host to connect mic, from a full-width dialog at the bottom of
 * the screen. Tapping apply sends the room id. A code 63 reply is parsed into connectMICInfo, the
 * avatar and apply button give way to a countdown and a cancel button, and a 60-second timer
 * starts. Cancelling, by button or when the timer runs out, sends connectMICInfo's id. A code 67
 * reply dismisses the dialog, and the dismiss listener stops the timer.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.model.entity.ConnectMICEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.utils.GlideUtils;

public class ApplyConnectMICDialog extends BaseDialog {
    public static final int VERIFY_CODE_INTERVAL_TIME = 1000;
    /**
     * Together these give a 60,000 ms countdown ticked every 1,000 ms.
     */
    public static final int VERIFY_CODE_TOTAL_TIME = 1000 * 60;

    /**
     * The timer is created with the dialog but not started until applyConnectMICSuccess. onTick
     * writes whole seconds left: 42,700 ms shows 42, because long division truncates.
     */
    CountDownTimer mCountDownTimer = new CountDownTimer(VERIFY_CODE_TOTAL_TIME, VERIFY_CODE_INTERVAL_TIME) {
        @Override
        public void onTick(long millisUntilFinished) {
            ((TextView) findViewById(R.id.tv_time)).setText(String.valueOf(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Expiry cancels the application automatically. connectMICInfo is already set here,
            // because the timer starts only after the reply is parsed.
            mRequestHelper.cancelConnectMICApply(connectMICInfo.getId());
        }
    };
    private LiveRoomEntity liveRoomInfo;
    private ConnectMICEntity connectMICInfo;

    public ApplyConnectMICDialog(Context context, LiveRoomEntity roomInfo) {
        super(context, R.style.DialogStyle);
        liveRoomInfo = roomInfo;
    }

    @Override
    public void setBaseParam() {
        super.setBaseParam();

        // Removes the decor padding and makes the window full width, anchored to the bottom of the
        // screen.
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }

    @Override
    public void initView() {
        super.initView();

        ((TextView) findViewById(R.id.tv_title)).setText("与" + liveRoomInfo.getUserNick() + "连线互动");
        GlideUtils.loadingAvatar(mContext, findViewById(R.id.civ_avatar), liveRoomInfo.getUserThumb());
    }

    @Override
    public void initListener() {
        super.initListener();

        // Stopping the timer on dismiss keeps onTick from writing to views after the dialog
        // closes, and keeps onFinish from sending a cancel.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mCountDownTimer.cancel();
            }
        });
    }

    /**
     * 申请连麦
     */
    @OnClick(R.id.btn_apply)
    public void clickApplyBtn() {
        // Sends the id of the LiveRoomEntity passed to the constructor; the reply arrives in
        // onSuccess.
        mRequestHelper.applyConnectMIC(liveRoomInfo.getId());
    }

    /**
     * 取消申请连麦
     */
    @OnClick(R.id.btn_cancel_apply)
    public void clickCancelApplyBtn() {
        // Needs connectMICInfo, which only applyConnectMICSuccess sets.
        mRequestHelper.cancelConnectMICApply(connectMICInfo.getId());
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        // Only codes 63 and 67 are handled here; any other code gets just the base handling.
        switch (requestCode) {
            // 申请连麦
            case 63:
                applyConnectMICSuccess(result);
                break;
            // 取消申请连麦
            case 67:
                cancelConnectMICApplySuccess();
                break;
        }
    }

    /**
     * 申请连麦成功
     */
    public void applyConnectMICSuccess(String result) {
        // Swaps the request state for the waiting state: the avatar and apply button hide, and the
        // countdown and cancel button show.
        findViewById(R.id.civ_avatar).setVisibility(View.GONE);
        findViewById(R.id.btn_apply).setVisibility(View.GONE);
        findViewById(R.id.ll_count_down).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_cancel_apply).setVisibility(View.VISIBLE);

        // Parsed before the timer starts, so that onFinish and the cancel button have an id to
        // send.
        connectMICInfo = JSON.parseObject(result, ConnectMICEntity.class);

        mCountDownTimer.start();
    }

    /**
     * 取消申请连麦成功
     */
    public void cancelConnectMICApplySuccess() {
        // Dismissing also fires the dismiss listener, which cancels the timer.
        dismiss();
    }

    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.civ_avatar), 192, 192);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_title), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_apply), 0, 70);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_cancel_apply), 0, 70);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_total), 0, 480);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_count_down), 192, 192);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division), 0, 1);

        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_title), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_time), 60);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_second), 36);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_await), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_apply), 32);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_apply_connect_mic;
    }
}
