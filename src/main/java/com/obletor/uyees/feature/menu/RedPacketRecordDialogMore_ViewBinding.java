/*
 * Connects the dialog's two buttons to its clickReceiveBtn and clickSendBtn methods through
 * debouncing click listeners. It keeps the button views so that unbind can detach them later.
 * Construct it once the dialog's layout is in place; unbind may run only once.
 */
package com.obletor.uyees.feature.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class RedPacketRecordDialogMore_ViewBinding implements Unbinder {
  private RedPacketRecordDialogMore target;

  private View view2131296360;

  private View view2131296364;

  @UiThread
  public RedPacketRecordDialogMore_ViewBinding(RedPacketRecordDialogMore target) {
    // Uses the dialog window's decor view as the root to search, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketRecordDialogMore_ViewBinding(final RedPacketRecordDialogMore target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // method.
    view = Utils.findRequiredView(source, R.id.btn_receive, "method 'clickReceiveBtn'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReceiveBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'clickSendBtn'");
    view2131296364 = view;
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
    // A second unbind fails fast here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
