/*
 * Requests the invitation details for the given content in initData and shows them when the reply
 * arrives. A success with code 295 or 296 parses the reply. Type 1 hides tv_jinji and fills four
 * fields under ll_xianxia with time, contact, mobile and address; any other type shows tv_jinji
 * and hides ll_xianxia. If onEnd runs before any such success, the dialog dismisses itself, and
 * the close icon also dismisses it.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.model.entity.AudionInvitationEntity;

/**
 * 申请成功弹窗
 */

public class AuditionInvitationSuessialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_verify_code)
    TextView ETcode;
    @BindView(R.id.et_verify_code1)
    TextView ETcode1;
    @BindView(R.id.et_verify_code2)
    TextView ETcode2;
    @BindView(R.id.et_verify_code3)
    TextView ETcode3;
    @BindView(R.id.tv_jinji)
    TextView tVjinji;
    @BindView(R.id.ll_xianxia)
    LinearLayout lLxianxia;
    private long liveRoomID;
    String mContent;
    private Context mContext;
    /**
     * Set only by a 295 or 296 success and never reset, so once it is set, later onEnd calls no
     * longer dismiss the dialog.
     */
    boolean iSsucess;

    public AuditionInvitationSuessialog(Context context, String mContent) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.mContent = mContent;
    }

    @Override
    public void initData() {
        super.initData();

        // The content string passed to the constructor is the only argument of this request.
        mRequestHelper.viewAuditionInvitation(mContent);
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initListener() {
        super.initListener();

    }

    AudionInvitationEntity mAudionInvitationEntity;

    public void clickCancelBtn(String result) {
        // Called only from onSuccess. It parses the reply into the shared field and picks which
        // block is visible.
        mAudionInvitationEntity = JSON.parseObject(result, AudionInvitationEntity.class);
        if (mAudionInvitationEntity.getType() == 1) {
            tVjinji.setVisibility(View.GONE);
            lLxianxia.setVisibility(View.VISIBLE);
            ETcode.setText(mAudionInvitationEntity.auditionTime);
            ETcode1.setText(mAudionInvitationEntity.contact);
            ETcode2.setText(mAudionInvitationEntity.mobile);
            ETcode3.setText(mAudionInvitationEntity.address);

        } else {
            tVjinji.setVisibility(View.VISIBLE);
            lLxianxia.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        switch (requestCode) {
            case 295:
            case 296:
                iSsucess = true;
                clickCancelBtn(result);
                break;
        }
    }

    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        // A request that ends without a success closes the dialog, so a failed lookup does not
        // leave the empty layout showing.
        if (!iSsucess) {
            dismiss();
        }

    }

    @Override
    public void adaptiveView() {

    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_send_audition_invitation_zb;
    }
}
