/*
 * Binds the two buttons of PhoneLoginActivity to its click methods through
 * DebouncingOnClickListener, which drops rapid repeat taps. It keeps the views so unbind can
 * detach the listeners and drop every reference.
 */
package com.obletor.uyees.feature.account;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class PhoneLoginActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding
{
	private PhoneLoginActivity target;
	
	private View view2131296342;
	
	private View view2131296355;
	
	@UiThread
	public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target)
	{
		// With no explicit source view, the buttons are looked up under the activity window's
		// decor view.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source)
	{
		super(target, source);
		
		this.target = target;
		
		View view;
		view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "method 'clickGetVerifyCodeBtn'");
		view2131296342 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.clickGetVerifyCodeBtn(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLoginBtn'");
		view2131296355 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.clickLoginBtn(p0);
			}
		});
	}
	
	@Override
	public void unbind()
	{
		// A second unbind throws, because the first call nulls target; the listeners are cleared
		// before super.unbind runs.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;
		
		view2131296342.setOnClickListener(null);
		view2131296342 = null;
		view2131296355.setOnClickListener(null);
		view2131296355 = null;
		
		super.unbind();
	}
}
