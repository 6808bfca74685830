/*
 * Wires the dialog's top-up and send buttons to clickRechargeBtn and clickSendBtn through
 * ButterKnife debouncing click listeners, which ignore rapid repeat taps, and detaches them in
 * unbind. The single-argument constructor binds against the window's decor view.
 */
package com.obletor.uyees.feature.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  private View btnTopUp;

  private View btnSend;

  @UiThread
  public GiftDialog_ViewBinding(GiftDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is absent from the layout, so the layout must contain
    // both buttons.
    view = Utils.findRequiredView(source, R.id.btn_top_up, "method 'clickRechargeBtn'");
    btnTopUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRechargeBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'clickSendBtn'");
    btnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnTopUp.setOnClickListener(null);
    btnTopUp = null;
    btnSend.setOnClickListener(null);
    btnSend = null;
  }
}
