/*
 * Connects btn_apply to clickApplyBtn and btn_cancel_apply to clickCancelApplyBtn with debouncing
 * listeners, and releases both on unbind. The one-argument constructor searches from the dialog
 * window's decor view.
 */
package com.obletor.uyees.feature.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class ApplyConnectMICDialog_ViewBinding implements Unbinder {
  private ApplyConnectMICDialog target;

  private View view2131296326;

  private View view2131296332;

  @UiThread
  public ApplyConnectMICDialog_ViewBinding(ApplyConnectMICDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyConnectMICDialog_ViewBinding(final ApplyConnectMICDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing, and its message names the bound method.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'clickApplyBtn'");
    view2131296326 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, which limits
    // duplicate requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickApplyBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_apply, "method 'clickCancelApplyBtn'");
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancelApplyBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind. After the guard, both views lose their listeners and both
    // references are dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
  }
}
