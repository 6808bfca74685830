/*
 * Connects SendInvitationStatusDialog to its layout: it looks up the content text and the close
 * icon by id. Close taps go to onViewClicked through a debouncing listener. unbind clears both
 * fields and the listener, and throws if it is called twice.
 */
package com.obletor.uyees.feature.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class SendInvitationStatusDialog_ViewBinding implements Unbinder {
  private SendInvitationStatusDialog target;

  private View view2131296631;

  @UiThread
  public SendInvitationStatusDialog_ViewBinding(SendInvitationStatusDialog target) {
    // Views are searched under the dialog window's decor view, and each required lookup throws if
    // its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendInvitationStatusDialog_ViewBinding(final SendInvitationStatusDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The close view is kept so that unbind can detach its listener.
    view2131296631 = view;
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
    SendInvitationStatusDialog target = this.target;
    // A repeated unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivClose = null;

    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
