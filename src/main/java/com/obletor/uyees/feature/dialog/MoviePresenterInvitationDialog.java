/*
 * Shows an audition invitation loaded from the server. The constructor's content string is the
 * request argument: type 1 sends signUpInvitation and type 2 sends viewAuditionInvitation.
 * Responses with code 295 or 296 both go to onRequestSuccess, which parses an
 * AudionInvitationEntity and fills the sender, text and contact views. initView enlarges the first
 * two characters of the invitation label. The close button dismisses.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.model.entity.AudionInvitationEntity;
import com.obletor.uyees.utils.GlideUtils;

public class MoviePresenterInvitationDialog extends BaseDialog {


    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_headimg)
    CircularImageView ivHeadimg;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    /**
     * Passed unchanged as the argument of whichever request type selects.
     */
    String mContent;

    AudionInvitationEntity mAudionInvitationEntity;

    /**
     * Any value other than 1 or 2 sends no request, so the views keep their layout contents.
     */
    int type;

    public MoviePresenterInvitationDialog(Context mContext, String content ,int type) {
        super(mContext, R.style.DialogStyle);
        this.mContext = mContext;
        this.mContent = content;
        this.type = type;
    }

    @Override
    public void initData() {
        super.initData();
        if(type==1){
            mRequestHelper.signUpInvitation(mContent);
        }
        if(type==2){
            mRequestHelper.viewAuditionInvitation(mContent);
        }

    }

    @Override
    public void initView() {
        super.initView();
        //这个是设置字符串部分样式的方法
        String text=tvInvitation.getText().toString();
        SpannableString sStr = new SpannableString(text);
        // Sets the first two characters to 22dp (true marks the size as dip); the label text must
        // have at least two characters or setSpan throws.
        sStr.setSpan(new AbsoluteSizeSpan(22,true), 0, 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvInvitation.setText(sStr);
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        super.onSuccess(response, requestCode);
        switch (requestCode) {
            case 295:
            // Both request kinds return the same entity shape, so they share one handler.
            case 296:
                onRequestSuccess(response);
                break;
        }
    }
    public void onRequestSuccess(String data) {
        mAudionInvitationEntity = JSON.parseObject(data, AudionInvitationEntity.class);

        // Built as four spaces, "于", the start time, "至", the end time, "，到 ", the address and
        // "，试镜签约。".
        String text="    于 "+mAudionInvitationEntity.getAuditionTimeString()+" 至 "+mAudionInvitationEntity.getAuditionEndTimeString()
                +"，到 "+mAudionInvitationEntity.getAddress()+"，试镜签约。";
        Spannable spannable = new SpannableString(text);
//设置加粗
        spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf("于"), text.indexOf("于") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf("至"), text.indexOf("至") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf("到"), text.indexOf("到") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // "试镜签约" is four characters, so the end offset of +5 also bolds the following "。".
        spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf("试镜签约"), text.indexOf("试镜签约") + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannable);
        // Placeholder drawables are passed for the avatar and level icons.
        GlideUtils.loadingImage(mContext, ivHeadimg, mAudionInvitationEntity.getsThumb(),
                R.drawable.common_ic_default_avatar);
        GlideUtils.loadingImage(mContext, ivLevel,  mAudionInvitationEntity.getsLevelCoin(),
                R.drawable.common_ic_default_level);

        // A send id of "33" shows "管理员" and the ID 33 instead of the sender's nickname and user
        // number.
        tvName.setText("33".equals(mAudionInvitationEntity.getSendId()) ? "管理员" : mAudionInvitationEntity.getsNike());
        tvId.setText("ID：" + ("33".equals(mAudionInvitationEntity.getSendId()) ? "33" :  mAudionInvitationEntity.getUsNo()));
        tvContact.setText("联  系  人：" + mAudionInvitationEntity.getContact());
        tvMobile.setText("联系方式："+mAudionInvitationEntity.getMobile());
        // The audition number comes from the logged-in user's number, not from the response.
        tvNumber.setText("试镜编号："+ MyApplication.loginUserNO);
    }


    @Override
    public int getLayoutID() {
        return R.layout.dialog_movie_presenter_invitation;
    }

    @Override
    public void adaptiveView() {

    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

}
