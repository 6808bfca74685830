/*
 * Connects StartLiveActivity's layout to its fields and its click handler. The constructors look
 * up three views into the activity's fields and attach a debouncing click listener to ten views,
 * each forwarding to onViewClicked. Each clicked view is held in a field of its own, and unbind
 * later clears the activity's fields and detaches those listeners. Construction must follow the
 * activity setting its layout, because every lookup is required.
 */
package com.obletor.uyees.feature.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class StartLiveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here marks the bindings as already released.
   */
  private StartLiveActivity target;

  /**
   * Each view field holds a clicked view only so unbind can remove its listener; the tv_add_title
   * view is held here as well as in the activity's tvAddTitle.
   */
  private View view2131297227;

  private View view2131296538;

  private View view2131296562;

  private View view2131296560;

  private View view2131296554;

  private View view2131296555;

  private View view2131296366;

  private View view2131296371;

  private View view2131297232;

  private View view2131296631;

  @UiThread
  public StartLiveActivity_ViewBinding(StartLiveActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartLiveActivity_ViewBinding(final StartLiveActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or has the wrong type, and its message names
    // the field.
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'edTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_title, "field 'tvAddTitle' and method 'onViewClicked'");
    target.tvAddTitle = Utils.castView(view, R.id.tv_add_title, "field 'tvAddTitle'", TextView.class);
    view2131297227 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // iv_close only has a click handler, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_friends_circle, "method 'onViewClicked'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_wachat, "method 'onViewClicked'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_sina, "method 'onViewClicked'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_qq, "method 'onViewClicked'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_qzone, "method 'onViewClicked'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_live, "method 'onViewClicked'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_video, "method 'onViewClicked'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartLiveActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be released; any later use of them in the
    // activity would hit null.
    target.edTitle = null;
    target.tvAddTitle = null;
    target.tvCount = null;

    // Listeners are removed so views still referenced elsewhere no longer call into the released
    // activity.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
