/*
 * Wires StartsSameActiviy's tv_submit view to clickSubmit through a debouncing click listener, on
 * top of the base title-bar bindings, and removes that wiring on unbind.
 */
package com.obletor.uyees.feature.video.starssame;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class StartsSameActiviy_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  private StartsSameActiviy target;

  private View view2131297510;

  @UiThread
  public StartsSameActiviy_ViewBinding(StartsSameActiviy target) {
    // Views are looked up from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartsSameActiviy_ViewBinding(final StartsSameActiviy target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with an error naming clickSubmit if the layout has no tv_submit.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    view2131297510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    StartsSameActiviy target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The click listener is removed before the base bindings are released by super.unbind.
    view2131297510.setOnClickListener(null);
    view2131297510 = null;

    super.unbind();
  }
}
