/*
 * Collects an audition invitation for one receiver id and sends it through BaseDialog's
 * mRequestHelper. The radio group sets the entity's type to 1 or 0. On send, receiveId is always
 * set, but the four text fields are copied in only when type is 1. A success callback with request
 * code 294 shows a toast and closes the dialog. Every other code goes only through the super call
 * and leaves the dialog open.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.model.entity.AudionInvitationEntity;

public class SendAuditionInvitationDialog extends BaseDialog {
    @BindView(R.id.et_verify_code)
    EditText ETcode;
    @BindView(R.id.et_verify_code1)
    EditText ETcode1;
    @BindView(R.id.et_verify_code2)
    EditText ETcode2;
    @BindView(R.id.et_verify_code3)
    EditText ETcode3;
    @BindView(R.id.bt_send)
    Button bTSend;
    /**
     * This one entity is reused for every send from this dialog. Until the radio group fires, type
     * keeps whatever initial value the entity has.
     */
    AudionInvitationEntity mAudionInvitationEntity = new AudionInvitationEntity();
    private Context mContext;
    String mContent;
    private long liveRoomID;

    public SendAuditionInvitationDialog(@NonNull Context context, String content) {
        super(context, R.style.DialogStyle);
        mContext = context;
        mContent = content;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initListener() {
        super.initListener();
        RadioGroup mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known button ids change type, and any other id leaves it as it was.
                // For example, checking rb_friend sets type to 0, so the next send skips the four
                // text fields.
                switch (checkedId) {
                    case R.id.rb_no_attention:
                        mAudionInvitationEntity.type = 1;
                        break;
                    case R.id.rb_friend:
                        mAudionInvitationEntity.type = 0;
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @OnClick(R.id.bt_send)
    public void clickCancelBtn() {
        mAudionInvitationEntity.receiveId = mContent;
        // With any type other than 1, the time, contact, mobile and address fields keep whatever
        // they held before, including values from an earlier send with type 1.
        if (mAudionInvitationEntity.getType() == 1) {
            mAudionInvitationEntity.auditionTime = ETcode.getText().toString();
            mAudionInvitationEntity.contact = ETcode1.getText().toString();
            mAudionInvitationEntity.mobile = ETcode2.getText().toString();
            mAudionInvitationEntity.address = ETcode3.getText().toString();
        }

        // The dialog stays open after sending and closes only when onSuccess receives code 294.
        mRequestHelper.sendAuditionInvitation(mAudionInvitationEntity);


    }

    @Override
    public void adaptiveView() {
    }


    @Override
    public int getLayoutID() {
        return R.layout.dialog_send_audition_invitation;
    }

    @Override
    public void onSuccess(String url, int method) {
        super.onSuccess(url, method);
        if (method == 294) {
            Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

}
