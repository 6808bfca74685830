/*
 * Profile screen for the logged-in user that shows avatar, nickname, phone number, signature and
 * verification state, all read from static fields on MyApplication. onViewClicked sends each row
 * tap to an editor or another screen. When any started activity returns RESULT_OK, the whole
 * display is reloaded from MyApplication. The presenter built in initPresenter supplies
 * mActivityUtils for opening editors, and its initData calls refreshShowData. adaptiveView sets
 * row sizes and padding through mAdaptiveUtils.
 */
package com.obletor.uyees.feature.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.feature.account.RealNameAttestationActivity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ToastUtils;

public class PersonageInfoActivity extends CommonTitleBarActivity<PersonageInfoView, PersonageInfoPresenterImpl> implements PersonageInfoView {


    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    /**
     * Bound to the tv_number view and filled with MyApplication.mobile.
     */
    @BindView(R.id.tv_number)
    TextView tvMobile;

    @Override
    public PersonageInfoPresenterImpl initPresenter() {
        return new PersonageInfoPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        //初始化页面头部标题
        tv_title.setText(R.string.personage_info_personage_info);
    }

    @Override
    public void refreshShowData() {
        //刷新昵称头像等
        //加载头像
        GlideUtils.loadingAvatar(this, findViewById(R.id.civ_avatar), MyApplication.avatar);
        //用户昵称等
        tvNick.setText(MyApplication.nick);
        tvMobile.setText(MyApplication.mobile);
        tvSignature.setText(MyApplication.signature);

        // The verification row is refreshed along with the other fields, so returning from an
        // editor also updates it.
        refreshAttestationStatus();
    }

    @Override
    public void refreshAttestationStatus() {
        ((TextView) findViewById(R.id.tv_attestation)).setText(MyApplication.isAttestation ? "已认证" : MyApplication.isBeBeingAttestation ? "正在实名认证中" : "申请聚映认证");
        // Once verification is done or pending, the row stops taking clicks, so the ll_attestation
        // case cannot open the verification screen again.
        findViewById(R.id.ll_attestation).setClickable(!(MyApplication.isAttestation || MyApplication.isBeBeingAttestation));
        findViewById(R.id.iv_attestation_next).setVisibility(MyApplication.isAttestation || MyApplication.isBeBeingAttestation ? View.GONE : View.VISIBLE);
    }

    /**
     * 控件点击事件统一管理
     */
    @OnClick({R.id.ll_avatar, R.id.ll_nick, R.id.ll_change_cover, R.id.ll_signature, R.id.ll_my_resume, R.id.ll_phone_number, R.id.ll_attestation})
    public void onViewClicked(View view) {
        // Avatar and cover share startEditAvatarActivity, and nickname and signature share
        // startEditTextActivity; in each pair the two calls differ only by the second argument, 1
        // or 2.
        switch (view.getId()) {
            case R.id.ll_attestation:
                //实名认证
                ActivityUtils.startActivity(RealNameAttestationActivity.class);

                break;
            case R.id.ll_avatar:
                //换头像
                mPresenter.mActivityUtils.startEditAvatarActivity(this, 1);

                break;
            case R.id.ll_nick:
                //修改昵称
                mPresenter.mActivityUtils.startEditTextActivity(this, 1, tvNick.getText().toString());
                break;
            case R.id.ll_change_cover:
                //换封面
                mPresenter.mActivityUtils.startEditAvatarActivity(this, 2);
                break;
            case R.id.ll_signature:
                //改个性签名
                mPresenter.mActivityUtils.startEditTextActivity(this, 2, tvSignature.getText().toString());
                break;
            case R.id.ll_my_resume:
                //编辑个人简历
                ActivityUtils.startActivity(EditResumeActivity.class);
                break;
            case R.id.ll_phone_number:
                // Phone binding is offered only when no mobile number is stored; otherwise a toast
                // appears and nothing is opened.
                if (!TextUtils.isEmpty(MyApplication.mobile)) {
                    ToastUtils.showToast("您已绑定手机号。");
                } else {
                    //绑定手机号
                    mPresenter.mActivityUtils.startBindPhoneActivity(this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads every field whatever the requestCode. The reload reads
        // MyApplication, so new values appear only if the editor updated those fields first.
        if (resultCode == RESULT_OK) {
            refreshShowData();
        }
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        // Five rows get the design height 108 and six rows get the same padding; the signature row
        // is in neither list.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_nick), 0, 108);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_change_cover), 0, 108);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_my_resume), 0, 108);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_phone_number), 0, 108);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_attestation), 0, 108);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_avatar), 48, 0, 24, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_nick), 48, 0, 24, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_change_cover), 48, 0, 24, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_my_resume), 48, 0, 24, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_phone_number), 48, 0, 24, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_attestation), 48, 0, 24, 0);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_personage_info;
    }
}
