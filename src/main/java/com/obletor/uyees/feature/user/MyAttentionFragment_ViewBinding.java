/*
 * Connects the fragment's iv_menu button to clickMenuBtn through a debouncing click listener, and
 * removes that listener on unbind. The constructor needs a view tree that holds iv_menu.
 */
package com.obletor.uyees.feature.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class MyAttentionFragment_ViewBinding implements Unbinder {
  private MyAttentionFragment target;

  private View view2131296675;

  @UiThread
  public MyAttentionFragment_ViewBinding(final MyAttentionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'clickMenuBtn'");
    // The button is kept so unbind can remove its listener.
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMenuBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296675.setOnClickListener(null);
    view2131296675 = null;
  }
}
