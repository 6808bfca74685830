/*
 * Connects SendAuditionInvitationDialog to its layout. It looks up the four EditText fields and
 * the send button by id and assigns them to the dialog's fields. Taps on the send button reach
 * clickCancelBtn through a debouncing click listener. unbind reverses all of this, and it can run
 * only once.
 */
package com.obletor.uyees.feature.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class SendAuditionInvitationDialog_ViewBinding implements Unbinder {
  private SendAuditionInvitationDialog target;

  private View view2131296323;

  @UiThread
  public SendAuditionInvitationDialog_ViewBinding(SendAuditionInvitationDialog target) {
    // With no explicit root, views are looked up under the dialog window's decor view. The layout
    // must already be in place, because each required lookup throws when its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendAuditionInvitationDialog_ViewBinding(final SendAuditionInvitationDialog target,
      View source) {
    this.target = target;

    View view;
    target.ETcode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'ETcode'", EditText.class);
    target.ETcode1 = Utils.findRequiredViewAsType(source, R.id.et_verify_code1, "field 'ETcode1'", EditText.class);
    target.ETcode2 = Utils.findRequiredViewAsType(source, R.id.et_verify_code2, "field 'ETcode2'", EditText.class);
    target.ETcode3 = Utils.findRequiredViewAsType(source, R.id.et_verify_code3, "field 'ETcode3'", EditText.class);
    // A single lookup both fills the bTSend field and becomes the click target, so the same view
    // is cast and also given the listener.
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'bTSend' and method 'clickCancelBtn'");
    target.bTSend = Utils.castView(view, R.id.bt_send, "field 'bTSend'", Button.class);
    // The button is kept here so that unbind can detach its listener later.
    view2131296323 = view;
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
    SendAuditionInvitationDialog target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ETcode = null;
    target.ETcode1 = null;
    target.ETcode2 = null;
    target.ETcode3 = null;
    target.bTSend = null;

    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
