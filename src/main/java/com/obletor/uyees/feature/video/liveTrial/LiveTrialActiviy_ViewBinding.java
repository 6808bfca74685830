/*
 * Adds LiveTrialActiviy's own bindings to those of the base title bar: it sets the swipe layout
 * field and routes debounced taps on tv_submit to clickSubmit. unbind clears these bindings and
 * then lets the base class clear its own.
 */
package com.obletor.uyees.feature.video.liveTrial;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class LiveTrialActiviy_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  private LiveTrialActiviy target;

  private View tvSubmitView;

  @UiThread
  public LiveTrialActiviy_ViewBinding(LiveTrialActiviy target) {
    // This constructor searches the window's decor view for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveTrialActiviy_ViewBinding(final LiveTrialActiviy target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has the wrong
    // type, so a layout without this view fails here.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    tvSubmitView = view;
    // DebouncingOnClickListener ignores taps that arrive right after one it has already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    LiveTrialActiviy target = this.target;
    // Clearing target makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    // The base bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
