package com.obletor.uyees.feature.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class UnreadRedPacketSingleFragment_ViewBinding implements Unbinder {
  private UnreadRedPacketSingleFragment target;

  private View closeButton;

  private View redPacketButton;

  private View takeApartButton;

  @UiThread
  public UnreadRedPacketSingleFragment_ViewBinding(final UnreadRedPacketSingleFragment target,
      View source) {
    this.target = target;

    closeButton = Utils.findRequiredView(source, R.id.mFrameLayout, "method 'clickCloseBtn'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseBtn();
      }
    });
    redPacketButton = Utils.findRequiredView(source, R.id.mRelativeLayout, "method 'clickRedPacket'");
    redPacketButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRedPacket();
      }
    });
    takeApartButton = Utils.findRequiredView(source, R.id.ib_take_apart, "method 'clickTakeApartBtn'");
    takeApartButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTakeApartBtn();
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
    redPacketButton.setOnClickListener(null);
    redPacketButton = null;
    takeApartButton.setOnClickListener(null);
    takeApartButton = null;
  }
}
