/*
 * Connects each of the popup's five action views to the target's single onClick method, wrapping
 * every listener in a debouncing click listener. The view references are kept in fields so that
 * unbind can detach the listeners later. unbind must be called only once; a second call throws.
 */
package com.obletor.uyees.feature.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

/**
 * Each view field exists only so unbind can clear that view's listener.
 */
public class AnchorLiveInteractionWindowMore_ViewBinding implements Unbinder {
  private AnchorLiveInteractionWindowMore target;

  private View view2131297303;

  private View view2131297497;

  private View view2131297308;

  private View view2131297422;

  private View view2131297272;

  @UiThread
  public AnchorLiveInteractionWindowMore_ViewBinding(final AnchorLiveInteractionWindowMore target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the method
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.tv_edit_text, "method 'onClick'");
    view2131297303 = view;
    // DebouncingOnClickListener from Butter Knife suppresses rapid repeated taps, so one burst
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fanzhuan, "method 'onClick'");
    view2131297308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meiyan, "method 'onClick'");
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_photo, "method 'onClick'");
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the "still bound" flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are cleared before the references are dropped so the views stop calling into the
    // detached popup.
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
  }
}
