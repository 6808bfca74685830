/*
 * Connects SendInvitationDialog to its layout by looking up the avatar, nickname, id, send and
 * close views by id. Taps on both the send and the close views go to the one onViewClicked method
 * through debouncing listeners. That method tells the two apart by view id. unbind clears all five
 * fields and both listeners, and it may run only once.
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

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;

public class SendInvitationDialog_ViewBinding implements Unbinder {
  private SendInvitationDialog target;

  private View view2131297494;

  private View view2131296631;

  @UiThread
  public SendInvitationDialog_ViewBinding(SendInvitationDialog target) {
    // Looks views up under the dialog window's decor view. A missing required id makes the lookup
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendInvitationDialog_ViewBinding(final SendInvitationDialog target, View source) {
    this.target = target;

    View view;
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", CircularImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    // Each clickable view gets its own field so that unbind can remove its listener.
    view2131297494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the switch on its id can choose between close and
        // send.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNike = Utils.findRequiredViewAsType(source, R.id.tv_nike, "field 'tvNike'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendInvitationDialog target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadimg = null;
    target.tvSend = null;
    target.ivClose = null;
    target.tvNike = null;
    target.tvId = null;

    view2131297494.setOnClickListener(null);
    view2131297494 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
