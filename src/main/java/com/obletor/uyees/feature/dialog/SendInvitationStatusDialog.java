/*
 * Shows a message passed in by the caller in a dialog that leaves the screen behind it undimmed.
 * The dialog closes when its close icon is tapped.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;

public class SendInvitationStatusDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Context mContext;
    private String content;

    public SendInvitationStatusDialog(@NonNull Context context, String content) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.content = content;
    }

    @Override
    public void initView() {
        super.initView();
        // The text is shown exactly as received; SendInvitationDialog passes it the data string
        // from a parsed response.
        tvContent.setText(content);
    }

    @Override
    public void adaptiveView() {

    }
    @Override
    public int getLayoutID() {
        return R.layout.dialog_send_invitation_status;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        // Closing is the only action, and it goes through the debounced listener set up by the
        // binding class.
        dismiss();
    }

    @Override
    public void setBaseParam() {
        super.setBaseParam();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//使Dialog背后的活动不要变暗
    }

}
