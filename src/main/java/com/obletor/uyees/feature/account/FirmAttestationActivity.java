/*
 * Collects a company's verification data: four image slots (business license, legal
 * representative's ID front, back and in-hand photo) and four text fields. Tapping a slot records
 * which slot was tapped on the presenter, checks permissions and has the presenter open the
 * picture selector. The chosen path returns in onActivityResult, is stored in that slot's
 * presenter field and is previewed in the slot. The submit button passes the four texts to the
 * presenter.
 */
package com.obletor.uyees.feature.account;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 企业认证 Activity
 */
public class FirmAttestationActivity extends CommonTitleBarActivity<FirmAttestationView, FirmAttestationPresenterImpl> implements FirmAttestationView, EasyPermissions.PermissionCallbacks {

	/**
	 * Each slot has a placeholder icon (iv), a rounded preview (vv) that takes the tap, and a hint
	 * text (tv); the icon and hint are hidden once a picture is chosen.
	 */
	@BindView(R.id.iv_business_picture) ImageView ivBusinessPicture;
	@BindView(R.id.vv_business_picture) RoundedImageView vvBusinessPicture;
	@BindView(R.id.tv_business_picture_text) TextView tvBusinessPictureText;
	@BindView(R.id.iv_legal_IDCard_positive) ImageView ivLegalIDCardPositive;
	@BindView(R.id.vv_legal_IDCard_positive) RoundedImageView vvLegalIDCardPositive;
	@BindView(R.id.tv_legal_IDCard_positive_text) TextView tvLegalIDCardPositiveText;
	@BindView(R.id.iv_legal_IDCard_reverse) ImageView ivLegalIDCardReverse;
	@BindView(R.id.vv_legal_IDCard_reverse) RoundedImageView vvLegalIDCardReverse;
	@BindView(R.id.tv_legal_IDCard_reverse_text) TextView tvLegalIDCardReverseText;
	@BindView(R.id.iv_legal_IDCard_inhand) ImageView ivLegalIDCardInhand;
	@BindView(R.id.vv_legal_IDCard_inhan) RoundedImageView vvLegalIDCardInhan;
	@BindView(R.id.tv_legal_IDCard_inhan_text) TextView tvLegalIDCardInhanText;
	@BindView(R.id.et_legal_name) EditText etLegalName; // 法定代表人姓名
	@BindView(R.id.et_legal_code) EditText etLegalCode; // 法定认证号码
	@BindView(R.id.et_legal_address) EditText etLegalAddress; // 营业执照 地址
	@BindView(R.id.et_legal_phone) EditText etLegalPhone; // 法定代表人手机号，企业联系电话

	/**
	 * Request code given to EasyPermissions so its callbacks can be matched to this request.
	 */
	private final int PERMISSION_SIGN_PICTURE_CORRELATION = 1; // 企业实名认证 授权申请码

	@Override
	public FirmAttestationPresenterImpl initPresenter() {
		return new FirmAttestationPresenterImpl(this, this);
	}

	@Override
	public int getLayoutID() {
		return R.layout.activity_firm_attestation;
	}

	@Override
	public void initView() {
		super.initView();
		tv_title.setText("企业认证");
		rlTitleBar.setBackgroundColor(Color.parseColor("#FFF85158"));
	}

	@Override
	@OnClick({R.id.vv_business_picture, R.id.vv_legal_IDCard_positive, R.id.vv_legal_IDCard_reverse, R.id.vv_legal_IDCard_inhan})
	public void selectPicture(View v) {
		// Stored before the permission check because the slot id must survive the permission
		// dialog and the picture selector round trip; onActivityResult switches on it to know
		// which slot to fill.
		mPresenter.clickSelectPictureBtnID = v.getId();
		if (isAuthorizationPermissions()) {
			mPresenter.selectPicture();
		} else {
			// When not yet granted, picking resumes from onPermissionsGranted after the user
			// answers.
			authorizationLPermissions();
		}
	}

	@Override
	@OnClick(R.id.tv_commit)
	public void clickSubmitBtn() {
		mPresenter.submit(etLegalName.getText().toString(),// 法定代表人姓名
				etLegalCode.getText().toString(),// 法定认证号码
				etLegalAddress.getText().toString(),// 营业执照 地址
				etLegalPhone.getText().toString());// 法定代表人手机号，企业联系电话
	}

	@Override
	public boolean isAuthorizationPermissions() {
		// True only when all three listed permissions are held.
		return EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@Override
	public void authorizationLPermissions() {
		EasyPermissions.requestPermissions(this, getString(R.string.permissions_picture_hint_apply), R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_PICTURE_CORRELATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Hands the platform result to EasyPermissions, which then calls onPermissionsGranted or
		// onPermissionsDenied on this activity.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		// Checked again because this callback can fire when only some of the requested permissions
		// were granted; the selector opens only once all three are held.
		if (isAuthorizationPermissions()) {
			mPresenter.selectPicture();
		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// After a permanent denial the system dialog will not show again, so a different hint is
		// shown than for a plain refusal.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			ToastUtils.showToast(R.string.permissions_picture_hint_repulse_and_no_longer_remind);
		} else {
			ToastUtils.showToast(R.string.permissions_picture_hint_repulse);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 188) { // 图片选择的请求码
			// Only the first returned image is used; an empty list leaves every slot unchanged.
			List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
			if (images.size() == 0) {
				return;
			}
			// Example: after a tap on the license slot, clickSelectPictureBtnID equals
			// R.id.vv_business_picture, so the path goes to businessLicensePath and the license
			// preview loads from that file, with a placeholder drawable. An unknown id falls to
			// default and the image is ignored.
			switch (mPresenter.clickSelectPictureBtnID) {
				case R.id.vv_business_picture: // 营业执照
					mPresenter.businessLicensePath = images.get(0).getPath();
					ivBusinessPicture.setVisibility(View.GONE);
					tvBusinessPictureText.setVisibility(View.GONE);
					GlideUtils.loadingFilletImage(this, vvBusinessPicture, Uri.fromFile(new File(mPresenter.businessLicensePath)), R.drawable.real_name_attestation_ic_positive);
					break;
				case R.id.vv_legal_IDCard_positive: // 法人 身份证 正面
					mPresenter.legalIDCardPositivePath = images.get(0).getPath();
					ivLegalIDCardPositive.setVisibility(View.GONE);
					tvLegalIDCardPositiveText.setVisibility(View.GONE);
					GlideUtils.loadingFilletImage(this, vvLegalIDCardPositive, Uri.fromFile(new File(mPresenter.legalIDCardPositivePath)), R.drawable.real_name_attestation_ic_negative);
					break;
				case R.id.vv_legal_IDCard_reverse: // 法人 身份证 反面
					mPresenter.legalIDCardReversePath = images.get(0).getPath();
					ivLegalIDCardReverse.setVisibility(View.GONE);
					tvLegalIDCardReverseText.setVisibility(View.GONE);
					GlideUtils.loadingFilletImage(this, vvLegalIDCardReverse, Uri.fromFile(new File(mPresenter.legalIDCardReversePath)), R.drawable.real_name_attestation_ic_negative);
					break;
				case R.id.vv_legal_IDCard_inhan: // 手持法人 身份证 身份证+本人+营业执照
					mPresenter.legalIDCardInHandPath = images.get(0).getPath();
					ivLegalIDCardInhand.setVisibility(View.GONE);
					tvLegalIDCardInhanText.setVisibility(View.GONE);
					GlideUtils.loadingFilletImage(this, vvLegalIDCardInhan, Uri.fromFile(new File(mPresenter.legalIDCardInHandPath)), R.drawable.real_name_attestation_ic_negative);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void refreshShowData() {
	}
}
