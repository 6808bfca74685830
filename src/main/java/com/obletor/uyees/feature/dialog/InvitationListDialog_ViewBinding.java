/*
 * Connects InvitationListDialog's @BindView fields to views found under a source view, and routes
 * clicks on iv_close to onViewClicked. unbind reverses both steps. The one-argument constructor
 * uses the dialog window's decor view as that source.
 */
package com.obletor.uyees.feature.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class InvitationListDialog_ViewBinding implements Unbinder {
  private InvitationListDialog target;

  /**
   * Keeps the close view so unbind can remove its click listener.
   */
  private View view2131296631;

  @UiThread
  public InvitationListDialog_ViewBinding(InvitationListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationListDialog_ViewBinding(final InvitationListDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or has the wrong type, with the quoted field
    // name in the message.
    target.ivTopimg = Utils.findRequiredViewAsType(source, R.id.iv_topimg, "field 'ivTopimg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.llNoList = Utils.findRequiredViewAsType(source, R.id.ll_no_list, "field 'llNoList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296631 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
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
    InvitationListDialog target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopimg = null;
    target.mRecyclerView = null;
    target.llList = null;
    target.llNoList = null;
    target.ivClose = null;

    // Removing the listener stops the view from holding a reference to the dialog.
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
