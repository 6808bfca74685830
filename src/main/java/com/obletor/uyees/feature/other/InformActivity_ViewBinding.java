/*
 * Adds the submit-button binding on top of the bindings from CommonTitleBarActivity_ViewBinding,
 * routing debounced clicks to clickSubmitBtn.
 */
package com.obletor.uyees.feature.other;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class InformActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  private InformActivity target;

  private View btnSubmit;

  @UiThread
  public InformActivity_ViewBinding(InformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformActivity_ViewBinding(final InformActivity target, View source) {
    // The parent binds its own views first, against the same source view.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmitBtn'");
    btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitBtn();
      }
    });
  }

  /**
   * Clears this class's listener before calling super.unbind, and throws if called a second time.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnSubmit.setOnClickListener(null);
    btnSubmit = null;

    super.unbind();
  }
}
