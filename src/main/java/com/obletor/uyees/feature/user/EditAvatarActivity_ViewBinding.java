/*
 * Connects an EditAvatarActivity to its layout views. The constructor finds the change-avatar
 * TextView and stores it in the activity's tvChangeAvatar field. It then attaches debounced click
 * listeners that forward taps on the change-avatar and cancel views to clickChangeAvatarBtn and
 * clickBackBtn. The views are kept in fields so that unbind can detach the listeners and drop
 * every reference later. unbind may run once only: it clears target, and a second call throws.
 */
package com.obletor.uyees.feature.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class EditAvatarActivity_ViewBinding implements Unbinder {
  private EditAvatarActivity target;

  private View tvChangeAvatarView;
  private View tvCancelView;

  @UiThread
  public EditAvatarActivity_ViewBinding(EditAvatarActivity target) {
    // The one-argument form searches the activity's whole window decor view, so both ids must be
    // present somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAvatarActivity_ViewBinding(final EditAvatarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without tv_change_avatar stops binding here.
    view = Utils.findRequiredView(source, R.id.tv_change_avatar, "field 'tvChangeAvatar' and method 'clickChangeAvatarBtn'");
    target.tvChangeAvatar = Utils.castView(view, R.id.tv_change_avatar, "field 'tvChangeAvatar'", TextView.class);
    tvChangeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChangeAvatarBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickBackBtn'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAvatarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeAvatar = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    tvChangeAvatarView.setOnClickListener(null);
    tvChangeAvatarView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
