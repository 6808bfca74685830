/*
 * Wires RealNameAttestationActivity's clicks: the three image buttons all call selectPicture with
 * the tapped view, which lets the activity tell them apart by id, and the submit button calls
 * clickSubmitBtn with no argument. Each listener is a DebouncingOnClickListener, so quick repeated
 * taps are dropped, and each view is kept in a field for unbind.
 */
package com.obletor.uyees.feature.account;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class RealNameAttestationActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding
{
	private RealNameAttestationActivity target;
	
	private View view2131296553;
	
	private View view2131296550;
	
	private View view2131296541;
	
	private View view2131296367;
	
	@UiThread
	public RealNameAttestationActivity_ViewBinding(RealNameAttestationActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public RealNameAttestationActivity_ViewBinding(final RealNameAttestationActivity target, View source)
	{
		super(target, source);
		
		this.target = target;
		
		View view;
		// findRequiredView throws if the id is absent from the layout, and its message names the
		// method the view was meant for.
		view = Utils.findRequiredView(source, R.id.ib_positive, "method 'selectPicture'");
		view2131296553 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.selectPicture(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_negative, "method 'selectPicture'");
		view2131296550 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.selectPicture(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_in_hand, "method 'selectPicture'");
		view2131296541 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.selectPicture(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmitBtn'");
		view2131296367 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.clickSubmitBtn();
			}
		});
	}
	
	@Override
	public void unbind()
	{
		// target doubles as the bound flag, so a second unbind throws. Listeners on all four views
		// are cleared so that taps no longer reach the activity.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;
		
		view2131296553.setOnClickListener(null);
		view2131296553 = null;
		view2131296550.setOnClickListener(null);
		view2131296550 = null;
		view2131296541.setOnClickListener(null);
		view2131296541 = null;
		view2131296367.setOnClickListener(null);
		view2131296367 = null;
		
		super.unbind();
	}
}
