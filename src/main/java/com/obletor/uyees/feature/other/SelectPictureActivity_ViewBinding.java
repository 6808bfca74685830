/*
 * Extends the title-bar bindings with a debounced click on the save button that calls
 * clickSaveBtn. unbind clears that listener before handing off to the parent.
 */
package com.obletor.uyees.feature.other;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class SelectPictureActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  private SelectPictureActivity target;

  private View tvSubmitView;

  @UiThread
  public SelectPictureActivity_ViewBinding(SelectPictureActivity target) {
    // Binds against the activity's decor view, so tv_submit must exist somewhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPictureActivity_ViewBinding(final SelectPictureActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSaveBtn'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSaveBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first one.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is removed so that the view no longer refers to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
