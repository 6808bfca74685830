/*
 * Binds the company verification screen's views to the activity's fields with ButterKnife and
 * routes its clicks. The four image slots each call selectPicture with the tapped view, and the
 * submit text calls clickSubmitBtn. The constructor fills the activity's fields and keeps private
 * references to the five clickable views. unbind clears those fields, removes the listeners, then
 * unbinds the parent, and may run only once.
 */
package com.obletor.uyees.feature.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

/**
 * 企业认证 Activity 已注解 控件的绑定
 */
public class FirmAttestationActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {

	/**
	 * Non-null from construction until unbind; nulling it marks the binding as cleared.
	 */
	private FirmAttestationActivity target;

	/**
	 * Clickable views are held apart from the activity fields, so unbind can still reach them to
	 * remove listeners after those fields are nulled.
	 */
	private View vvBusinessPictureView;
	private View vvLegalIDCardPositiveView;
	private View vvLegalIDCardReverseView;
	private View vvLegalIDCardInhanView;
	private View tvCommitView;

	@UiThread
	public FirmAttestationActivity_ViewBinding(FirmAttestationActivity target) {
		// Uses the window decor view as the root, so ids anywhere in the layout are found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FirmAttestationActivity_ViewBinding(final FirmAttestationActivity target, View source) {
		// The parent binding runs first, before this class binds its own views.
		super(target, source);

		this.target = target;

		View view;
		// findRequiredView throws if the id is absent; castView then checks the view is a
		// RoundedImageView and names the field in any error.
		view = Utils.findRequiredView(source, R.id.vv_business_picture, "field 'vvBusinessPicture' and method 'selectPicture'");
		target.vvBusinessPicture = Utils.castView(view, R.id.vv_business_picture, "field 'vvBusinessPicture'", RoundedImageView.class);
		vvBusinessPictureView = view;
		// Debouncing drops repeated rapid clicks, so one tap opens the picker once; the clicked
		// view is passed on so selectPicture can read its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.selectPicture(p0);
			}
		});
		// findRequiredViewAsType does the lookup and type check in one step for views that are
		// bound but not clicked.
		target.ivBusinessPicture = Utils.findRequiredViewAsType(source, R.id.iv_business_picture, "field 'ivBusinessPicture'", ImageView.class);
		target.tvBusinessPictureText = Utils.findRequiredViewAsType(source, R.id.tv_business_picture_text, "field 'tvBusinessPictureText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.vv_legal_IDCard_positive, "field 'vvLegalIDCardPositive' and method 'selectPicture'");
		target.vvLegalIDCardPositive = Utils.castView(view, R.id.vv_legal_IDCard_positive, "field 'vvLegalIDCardPositive'", RoundedImageView.class);
		vvLegalIDCardPositiveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.selectPicture(p0);
			}
		});
		target.ivLegalIDCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_legal_IDCard_positive, "field 'ivLegalIDCardPositive'", ImageView.class);
		target.tvLegalIDCardPositiveText = Utils.findRequiredViewAsType(source, R.id.tv_legal_IDCard_positive_text, "field 'tvLegalIDCardPositiveText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.vv_legal_IDCard_reverse, "field 'vvLegalIDCardReverse' and method 'selectPicture'");
		target.vvLegalIDCardReverse = Utils.castView(view, R.id.vv_legal_IDCard_reverse, "field 'vvLegalIDCardReverse'", RoundedImageView.class);
		vvLegalIDCardReverseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.selectPicture(p0);
			}
		});
		target.ivLegalIDCardReverse = Utils.findRequiredViewAsType(source, R.id.iv_legal_IDCard_reverse, "field 'ivLegalIDCardReverse'", ImageView.class);
		target.tvLegalIDCardReverseText = Utils.findRequiredViewAsType(source, R.id.tv_legal_IDCard_reverse_text, "field 'tvLegalIDCardReverseText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.vv_legal_IDCard_inhan, "field 'vvLegalIDCardInhan' and method 'selectPicture'");
		target.vvLegalIDCardInhan = Utils.castView(view, R.id.vv_legal_IDCard_inhan, "field 'vvLegalIDCardInhan'", RoundedImageView.class);
		vvLegalIDCardInhanView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.selectPicture(p0);
			}
		});
		target.ivLegalIDCardInhand = Utils.findRequiredViewAsType(source, R.id.iv_legal_IDCard_inhand, "field 'ivLegalIDCardInhand'", ImageView.class);
		target.tvLegalIDCardInhanText = Utils.findRequiredViewAsType(source, R.id.tv_legal_IDCard_inhan_text, "field 'tvLegalIDCardInhanText'", TextView.class);
		target.etLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'etLegalName'", EditText.class);
		target.etLegalCode = Utils.findRequiredViewAsType(source, R.id.et_legal_code, "field 'etLegalCode'", EditText.class);
		target.etLegalAddress = Utils.findRequiredViewAsType(source, R.id.et_legal_address, "field 'etLegalAddress'", EditText.class);
		target.etLegalPhone = Utils.findRequiredViewAsType(source, R.id.et_legal_phone, "field 'etLegalPhone'", EditText.class);
		// The submit view has no activity field, so this private reference is the only way unbind
		// can reach it.
		view = Utils.findRequiredView(source, R.id.tv_commit, "method 'clickSubmitBtn'");
		tvCommitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickSubmitBtn();
			}
		});
	}

	@Override
	public void unbind() {
		// Read into a local so the field can be cleared before the activity's fields are nulled
		// through it.
		FirmAttestationActivity target = this.target;
		// A second unbind throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.vvBusinessPicture = null;
		target.ivBusinessPicture = null;
		target.tvBusinessPictureText = null;
		target.vvLegalIDCardPositive = null;
		target.ivLegalIDCardPositive = null;
		target.tvLegalIDCardPositiveText = null;
		target.vvLegalIDCardReverse = null;
		target.ivLegalIDCardReverse = null;
		target.tvLegalIDCardReverseText = null;
		target.vvLegalIDCardInhan = null;
		target.ivLegalIDCardInhand = null;
		target.tvLegalIDCardInhanText = null;
		target.etLegalName = null;
		target.etLegalCode = null;
		target.etLegalAddress = null;
		target.etLegalPhone = null;

		// Removing the listeners drops the references they hold to the activity.
		vvBusinessPictureView.setOnClickListener(null);
		vvBusinessPictureView = null;
		vvLegalIDCardPositiveView.setOnClickListener(null);
		vvLegalIDCardPositiveView = null;
		vvLegalIDCardReverseView.setOnClickListener(null);
		vvLegalIDCardReverseView = null;
		vvLegalIDCardInhanView.setOnClickListener(null);
		vvLegalIDCardInhanView = null;
		tvCommitView.setOnClickListener(null);
		tvCommitView = null;

		// The parent is unbound last, in reverse of construction order.
		super.unbind();
	}
}
