/*
 * Connects SendRedPacketActivity's views: it fills etMoney and attaches click listeners that call
 * clickSendBtn and clickTopUpBtn. The button views are kept so that unbind can detach the
 * listeners and drop every reference.
 */
package com.obletor.uyees.feature.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class SendRedPacketActivity_ViewBinding implements Unbinder {
  private SendRedPacketActivity target;

  private View viewBtnSend;

  private View viewBtnTopUp;

  @UiThread
  public SendRedPacketActivity_ViewBinding(SendRedPacketActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendRedPacketActivity_ViewBinding(final SendRedPacketActivity target, View source) {
    this.target = target;

    // Throws if et_money is missing or is not an EditText, naming the field in the message.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'clickSendBtn'");
    viewBtnSend = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not send
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_up, "method 'clickTopUpBtn'");
    viewBtnTopUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTopUpBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendRedPacketActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;

    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewBtnTopUp.setOnClickListener(null);
    viewBtnTopUp = null;
  }
}
