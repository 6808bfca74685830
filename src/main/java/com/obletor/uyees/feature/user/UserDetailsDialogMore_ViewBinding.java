/*
 * Connects the three buttons of the more-actions dialog to its blacklist, inform and cancel
 * methods through debouncing click listeners, keeping each view so unbind can detach the listeners
 * and drop every reference.
 */
package com.obletor.uyees.feature.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class UserDetailsDialogMore_ViewBinding implements Unbinder {
  private UserDetailsDialogMore target;

  private View blacklistView;

  private View informView;

  private View cancelView;

  @UiThread
  public UserDetailsDialogMore_ViewBinding(UserDetailsDialogMore target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailsDialogMore_ViewBinding(final UserDetailsDialogMore target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout; the
    // debouncing listener ignores further clicks until the main thread re-enables it, so a double
    // tap fires once.
    view = Utils.findRequiredView(source, R.id.btn_blacklist, "method 'blacklist'");
    blacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blacklist();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inform, "method 'inform'");
    informView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inform();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    blacklistView.setOnClickListener(null);
    blacklistView = null;
    informView.setOnClickListener(null);
    informView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
