/*
 * Wires the dialog's cancel view to clickCancelBtn with a debouncing click listener, finding the
 * view in the given source or, by default, the dialog window's decor view. unbind detaches the
 * listener and drops the references, and a second unbind throws IllegalStateException.
 */
package com.obletor.uyees.feature.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View view2131297264;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Uses the window's decor view, so the dialog's window must exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancelBtn'");
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancelBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297264.setOnClickListener(null);
    view2131297264 = null;
  }
}
