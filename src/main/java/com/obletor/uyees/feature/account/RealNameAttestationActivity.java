/*
 * Real-name verification screen: three image buttons pick ID photos, and a submit button sends
 * name, phone number and ID number, with the presenter holding all state. A picture click records
 * the clicked button's id in the presenter, then either opens the picker at once or asks for
 * permissions first, and EasyPermissions calls back into onPermissionsGranted or
 * onPermissionsDenied. The picker result comes back in onActivityResult, which uses the recorded
 * id to choose which path field, layout and button image to update.
 */
package com.obletor.uyees.feature.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.OnClick;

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
 * 实名认证界面
 */
public class RealNameAttestationActivity extends CommonTitleBarActivity<RealNameAttestationView,
		RealNameAttestationPresenterImpl> implements RealNameAttestationView, EasyPermissions.PermissionCallbacks
{
	/**
	 * 选择图片时需要的权限请求码
	 */
	private final int PERMISSION_SIGN_PICTURE_CORRELATION = 1;
	
	@Override
	public RealNameAttestationPresenterImpl initPresenter()
	{
		return new RealNameAttestationPresenterImpl(this, this);
	}
	
	@Override
	public void initView()
	{
		super.initView();
		tv_title.setText(R.string.real_name_attestation_title);
		rlTitleBar.setBackgroundColor(Color.parseColor("#FFF85158"));
	}
	
	@Override
	public void refreshShowData()
	{
	
	}
	
	@Override
	public void initListener()
	{
		super.initListener();
		((RadioGroup)findViewById(R.id.mRadioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
			{
				
			}
		});
	}
	
	/**
	 * 选择图片
	 */
	@Override
	@OnClick({R.id.ib_positive, R.id.ib_negative, R.id.ib_in_hand})
	public void selectPicture(View view)
	{
		// Stored before either branch because the picker result, possibly after a permission round
		// trip, arrives later and has nothing else to tell the three buttons apart.
		mPresenter.clickSelectPictureBtnID = view.getId();
		if (isAuthorizationPermissions())
		{
			mPresenter.selectPicture();
		}
		else
		{
			authorizationLPermissions();
		}
	}
	
	/**
	 * 提交
	 */
	@Override
	@OnClick(R.id.btn_submit)
	public void clickSubmitBtn()
	{
		// Values are passed exactly as typed, including empty strings; this method does no
		// checking of its own.
		mPresenter.submit(((EditText)findViewById(R.id.et_real_name)).getText().toString(),
				((EditText)findViewById(R.id.et_phone_number)).getText().toString(),
				((EditText)findViewById(R.id.et_id_number)).getText().toString());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// super runs first so the base activity also sees the result. Only request code 188 with
		// RESULT_OK is handled, so a cancelled picker changes nothing.
		super.onActivityResult(requestCode, resultCode, data);
		// 188: 图片选择器的请求码
		if (resultCode == Activity.RESULT_OK && requestCode == 188)
		{
			// The picker can return several items, but only the first path is kept; an empty list
			// leaves every field and image unchanged.
			List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
			if (selectList.size() == 0) return;
			// For example, if the last click was on ib_negative, only identityCardNegativePath,
			// ll_negative and ib_negative change; an id matching none of the three buttons changes
			// nothing.
			if (mPresenter.clickSelectPictureBtnID == R.id.ib_positive)
			{
				mPresenter.identityCardPositivePath = selectList.get(0).getPath();
				findViewById(R.id.ll_positive).setVisibility(View.GONE);
				GlideUtils.loadingFilletImage(this,
						findViewById(R.id.ib_positive), Uri.fromFile(new File(mPresenter.identityCardPositivePath)), R.drawable.real_name_attestation_ic_positive);
			}
			else if (mPresenter.clickSelectPictureBtnID == R.id.ib_negative)
			{
				mPresenter.identityCardNegativePath = selectList.get(0).getPath();
				findViewById(R.id.ll_negative).setVisibility(View.GONE);
				GlideUtils.loadingFilletImage(this,
						findViewById(R.id.ib_negative), Uri.fromFile(new File(mPresenter.identityCardNegativePath)), R.drawable.real_name_attestation_ic_negative);
			}
			else if (mPresenter.clickSelectPictureBtnID == R.id.ib_in_hand)
			{
				mPresenter.identityCardInHandPath = selectList.get(0).getPath();
				findViewById(R.id.ll_hand).setVisibility(View.GONE);
				GlideUtils.loadingFilletImage(this,
						findViewById(R.id.ib_in_hand), Uri.fromFile(new File(mPresenter.identityCardInHandPath)), R.drawable.real_name_attestation_ic_in_hand);
			}
		}
	}
	
	/**
	 * 判断是否已经授权权限
	 *
	 * @return true为授过权限
	 */
	@Override
	public boolean isAuthorizationPermissions()
	{
		// Returns true only when all three permissions are held, and the picker is opened only in
		// that case.
		return EasyPermissions.hasPermissions(this,
				Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}
	
	/**
	 * 申请选择图片所需要的权限
	 */
	@Override
	public void authorizationLPermissions()
	{
		// Request code 1 tags this request. It asks for the same three permissions as the check,
		// with the hint string shown as the rationale.
		EasyPermissions.requestPermissions(this, getString(R.string.permissions_picture_hint_apply),
				R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_PICTURE_CORRELATION,
				Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		// Hands the system result to EasyPermissions, which splits it into the granted and denied
		// callbacks below.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}
	
	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms)
	{
		// Granting all the permissions continues the selection the user started, since
		// clickSelectPictureBtnID still holds the clicked button.
		if (isAuthorizationPermissions())
		{
			mPresenter.selectPicture();
		}
	}
	
	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms)
	{
		// If the user chose never to be asked again for any of these permissions, a different hint
		// is shown, since a new request will not bring up the system dialog.
		ToastUtils.showToast(EasyPermissions.somePermissionPermanentlyDenied(this, perms) ?
				R.string.permissions_picture_hint_repulse_and_no_longer_remind
				: R.string.permissions_picture_hint_repulse);
	}
	
	@Override
	public void adaptiveView()
	{
		super.adaptiveView();
		mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_submit), 0, 80);
		
		mAdaptiveUtils.setViewPadding(findViewById(R.id.rb_man), 0, 0, 12, 0);
		mAdaptiveUtils.setViewPadding(findViewById(R.id.rb_woman), 0, 0, 12, 0);
		mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_real_name), 24, 0, 24, 0);
		mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_phone_number), 24, 0, 24, 0);
		mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_gender), 24, 0, 24, 0);
		
		mAdaptiveUtils.setDrawablePadding(findViewById(R.id.rb_man), 12);
		mAdaptiveUtils.setDrawablePadding(findViewById(R.id.rb_woman), 12);
		
		mAdaptiveUtils.setTextSize(findViewById(R.id.et_real_name), 28);
		mAdaptiveUtils.setTextSize(findViewById(R.id.et_phone_number), 28);
		mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_real_name), 28);
		mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_phone_number), 28);
		mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_gender), 28);
		mAdaptiveUtils.setTextSize(findViewById(R.id.rb_man), 28);
		mAdaptiveUtils.setTextSize(findViewById(R.id.rb_woman), 28);
		mAdaptiveUtils.setTextSize(findViewById(R.id.btn_submit), 32);
	}
	
	@Override
	public int getLayoutID()
	{
		return R.layout.activity_real_name_attestation;
	}
}
