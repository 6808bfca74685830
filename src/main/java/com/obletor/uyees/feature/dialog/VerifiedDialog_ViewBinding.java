/*
 * Binds the tv_content view of a VerifiedDialog's window into its tvContent field and clears that
 * field again on unbind.
 */
package com.obletor.uyees.feature.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class VerifiedDialog_ViewBinding implements Unbinder {
  private VerifiedDialog target;

  @UiThread
  public VerifiedDialog_ViewBinding(VerifiedDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must be set
    // before binding or the required-view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedDialog_ViewBinding(VerifiedDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifiedDialog target = this.target;
    // A second unbind throws, since target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
