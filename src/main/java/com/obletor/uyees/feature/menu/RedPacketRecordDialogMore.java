/*
 * Shows a full-width menu dialog anchored to the bottom of the screen, with two buttons, and
 * forwards each tap to the OnClickListener passed at construction. Click handling is bound through
 * the @OnClick methods, while setBaseParam places the window and adaptiveView sizes the buttons
 * and divider.
 */
package com.obletor.uyees.feature.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;

/**
 * 更多弹窗
 */
public class RedPacketRecordDialogMore extends BaseDialog {
    /**
     * Required: the click methods call it without a null check, so a null listener fails on the
     * first tap.
     */
    private RedPacketRecordDialogMore.OnClickListener mOnClickListener;

    public RedPacketRecordDialogMore(Context context, RedPacketRecordDialogMore.OnClickListener onClickListener) {
        super(context, R.style.DialogStyle);
        this.mOnClickListener = onClickListener;
    }

    @Override
    public int getLayoutID() {return R.layout.activity_red_packet_record_dialog_more;}

    @Override
    public void setBaseParam() {
        super.setBaseParam();
        Window window = getWindow();
        // Zeroing the decor padding lets the MATCH_PARENT width reach the screen edges instead of
        // being inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度铺满
        lp.gravity = Gravity.BOTTOM; //底部
        window.setAttributes(lp);

    }
    @OnClick(R.id.btn_receive)
    public void clickReceiveBtn(){
        mOnClickListener.clickReceiveBtn();
    }

    @OnClick(R.id.btn_send)
    public void clickSendBtn(){
        mOnClickListener.clickSendBtn();
    }
    public interface OnClickListener{
        void clickReceiveBtn();
        void clickSendBtn();
    }

    /**
     * Sizes go through mAdaptiveUtils from BaseDialog; both buttons get the same height and text
     * size.
     */
    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_receive),0,82);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_send),0,82);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division),0,1);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_receive),30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_send),30);
    }
}
