/*
 * Binds CommonTitleBarActivity's title bar views and its back button click. The constructor looks
 * up the views in the given root, which is the decor view when only the activity is passed,
 * assigns them to the target's fields and wires ib_back to clickBackBtn. unbind reverses all of
 * this exactly once.
 */
package com.obletor.uyees.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class CommonTitleBarActivity_ViewBinding implements Unbinder {
  private CommonTitleBarActivity target;

  private View ibBackView;

  @UiThread
  public CommonTitleBarActivity_ViewBinding(CommonTitleBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonTitleBarActivity_ViewBinding(final CommonTitleBarActivity target, View source) {
    this.target = target;

    View view;
    // The optional lookup yields null when the id is absent, while each required lookup throws,
    // naming the quoted field or method.
    target.rlTitleBar = Utils.findOptionalViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.ib_more = Utils.findRequiredViewAsType(source, R.id.ib_more, "field 'ib_more'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'clickBackBtn'");
    ibBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBackBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTitleBarActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.tv_title = null;
    target.tv_submit = null;
    target.ib_more = null;

    // Clearing the listener stops the button from holding a reference to the activity after
    // unbinding.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
