/*
 * Wires the fragment's iv_menu view to clickMenuBtn through a debouncing click listener and
 * removes that listener on unbind.
 */
package com.obletor.uyees.feature.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class CourseMainFragment_ViewBinding implements Unbinder {
  private CourseMainFragment target;

  private View view2131296675;

  @UiThread
  public CourseMainFragment_ViewBinding(final CourseMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks iv_menu, and its message names the bound method.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'clickMenuBtn'");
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
    // A second unbind throws rather than passing silently; target is cleared first so that this
    // guard catches every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296675.setOnClickListener(null);
    view2131296675 = null;
  }
}
