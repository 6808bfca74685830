/*
 * Connects APPMainActivity to its layout. The constructor looks up three widgets by id into the
 * activity's fields and puts a debounced click handler on the live entry that calls clickLiveBtn.
 * unbind clears those fields and the listener, and it can run only once per binding.
 */
package com.obletor.uyees.feature.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class APPMainActivity_ViewBinding implements Unbinder {
  private APPMainActivity target;

  /**
   * Kept so that unbind can remove the click listener attached here.
   */
  private View llLiveView;

  @UiThread
  public APPMainActivity_ViewBinding(APPMainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public APPMainActivity_ViewBinding(final APPMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.rbAttention = Utils.findRequiredViewAsType(source, R.id.rb_attention, "field 'rbAttention'", RadioButton.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_nuumber, "field 'tvMessageNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_live, "method 'clickLiveBtn'");
    llLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickLiveBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    APPMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAttention = null;
    target.llNumber = null;
    target.tvMessageNumber = null;

    llLiveView.setOnClickListener(null);
    llLiveView = null;
  }
}
