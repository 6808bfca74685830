/*
 * Shows a host's avatar, nickname and number, and sends an invitation for the stored hostId when
 * the send text is tapped. The result comes back through BaseDialog callbacks. For request code
 * 71, onSuccess parses the response as a ResultBean and opens SendInvitationStatusDialog when its
 * data is non-empty. onEnd dismisses this dialog whenever it runs, for any method code. The screen
 * behind the dialog is left undimmed.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.model.entity.ResultBean;
import com.obletor.uyees.utils.GlideUtils;

public class SendInvitationDialog extends BaseDialog {

    @BindView(R.id.iv_headimg)
    CircularImageView ivHeadimg;
    @BindView(R.id.tv_nike)
    TextView tvNike;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private String headimgUrl;
    private String nike;
    /**
     * hostNo is only displayed, while hostId, which is declared further down and set last in the
     * constructor, is the value the request sends.
     */
    private String hostNo;

    public SendInvitationDialog(@NonNull Context context, String headimgUrl, String nike, String hostNo, String hostId) {
        super(context, R.style.DialogStyle);
        this.headimgUrl = headimgUrl;
        this.nike = nike;
        this.hostNo = hostNo;
        this.hostId = hostId;
    }

    @Override
    public void initView() {
        super.initView();
        GlideUtils.loadingAvatar(mContext,ivHeadimg,headimgUrl);
        tvNike.setText(nike);
        // The label is the fixed prefix followed by the raw number, so hostNo "1024" shows as
        // "ID：1024".
        tvId.setText("ID："+hostNo);
    }

    @Override
    public void adaptiveView() {


    }

    private String hostId;

    @Override
    public int getLayoutID() {
        return R.layout.dialog_send_invitation;
    }


    @OnClick({R.id.iv_close, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_send:
                // Sends the fixed first argument "1" along with hostId. This method does not close
                // the dialog; onEnd does.
                mRequestHelper.sendInvitation("1", hostId);
                break;
        }
    }

    @Override
    public void onSuccess(String url, int method) {
        super.onSuccess(url, method);
        switch (method) {
            case 71:
                    // The parameter named url holds the response text, which is parsed here as
                    // JSON. If data is null or empty, no status dialog opens.
                    ResultBean bean = JSON.parseObject(url,ResultBean.class);
                    if (!TextUtils.isEmpty(bean.getData())){
                        new SendInvitationStatusDialog(mContext,bean.getData()).show();

                    }

                break;
        }
    }

    @Override
    public void onEnd(int method) {
        super.onEnd(method);
        // Runs without checking the method code, so any finished request closes this dialog.
        dismiss();
    }
    @Override
    public void setBaseParam() {
        super.setBaseParam();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//使Dialog背后的活动不要变暗
    }
}
