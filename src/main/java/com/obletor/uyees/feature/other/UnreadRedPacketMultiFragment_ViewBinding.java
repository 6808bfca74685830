package com.obletor.uyees.feature.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class UnreadRedPacketMultiFragment_ViewBinding implements Unbinder {
  private UnreadRedPacketMultiFragment target;

  private View closeButton;

  @UiThread
  public UnreadRedPacketMultiFragment_ViewBinding(final UnreadRedPacketMultiFragment target,
      View source) {
    this.target = target;

    closeButton = Utils.findRequiredView(source, R.id.ib_close, "method 'clickCloseBtn'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
