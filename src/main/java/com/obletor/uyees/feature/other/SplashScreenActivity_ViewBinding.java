/*
 * Connects the banner image to clickBanner and the countdown label to clickCountDown with
 * debouncing click listeners. Both views are found in the given source view or, by default, the
 * activity window's decor view. Both are required, so a layout missing either fails when binding.
 * unbind detaches both listeners and clears the references, and calling it twice throws
 * IllegalStateException.
 */
package com.obletor.uyees.feature.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  private View view2131296625;

  private View view2131297292;

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreenActivity_ViewBinding(final SplashScreenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_banner, "method 'clickBanner'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_down, "method 'clickCountDown'");
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCountDown();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
  }
}
