/*
 * Binds the views of an AuditionInvitationSuessialog to its fields through ButterKnife and wires
 * its close icon to onViewClicked. The constructor looks up each view by ID from a source view.
 * unbind later nulls those same fields and detaches the click listener, so it may run only once
 * per binding.
 */
package com.obletor.uyees.feature.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class AuditionInvitationSuessialog_ViewBinding implements Unbinder {
  private AuditionInvitationSuessialog target;

  private View view2131296631;

  @UiThread
  public AuditionInvitationSuessialog_ViewBinding(AuditionInvitationSuessialog target) {
    // The one-argument form searches the dialog's whole window decor view, so the dialog's content
    // must already be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditionInvitationSuessialog_ViewBinding(final AuditionInvitationSuessialog target,
      View source) {
    this.target = target;

    View view;
    target.ETcode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'ETcode'", TextView.class);
    target.ETcode1 = Utils.findRequiredViewAsType(source, R.id.et_verify_code1, "field 'ETcode1'", TextView.class);
    target.ETcode2 = Utils.findRequiredViewAsType(source, R.id.et_verify_code2, "field 'ETcode2'", TextView.class);
    target.ETcode3 = Utils.findRequiredViewAsType(source, R.id.et_verify_code3, "field 'ETcode3'", TextView.class);
    target.tVjinji = Utils.findRequiredViewAsType(source, R.id.tv_jinji, "field 'tVjinji'", TextView.class);
    target.lLxianxia = Utils.findRequiredViewAsType(source, R.id.ll_xianxia, "field 'lLxianxia'", LinearLayout.class);
    // The close icon is kept in view2131296631 so that unbind can remove the listener from the
    // same view later.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296631 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditionInvitationSuessialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ETcode = null;
    target.ETcode1 = null;
    target.ETcode2 = null;
    target.ETcode3 = null;
    target.tVjinji = null;
    target.lLxianxia = null;
    target.ivClose = null;

    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
