/*
 * Wires two buttons in a StoreMainFragment's layout to its click handlers, and removes that wiring
 * on unbind. The constructor finds each required view in source and keeps it in a field. It then
 * installs a debouncing listener that forwards clicks to the target. unbind may run only once; it
 * drops the target and both views.
 */
package com.obletor.uyees.feature.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class StoreMainFragment_ViewBinding implements Unbinder {
	private StoreMainFragment target;

	private View view2131296545;
	private View view2131296551;

	@UiThread
	public StoreMainFragment_ViewBinding(final StoreMainFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.ib_menu, "method 'clickMenuBtn'");
		view2131296545 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickMenuBtn();
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_order_form, "method 'clickOrderFormBtn'");
		view2131296551 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickOrderFormBtn();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// A second unbind throws here, because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		view2131296545.setOnClickListener(null);
		view2131296545 = null;
		view2131296551.setOnClickListener(null);
		view2131296551 = null;
	}
}
