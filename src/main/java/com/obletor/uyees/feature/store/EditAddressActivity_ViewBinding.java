/*
 * Binds the save button of EditAddressActivity on top of the title-bar bindings of its parent
 * binding class, so that a tap calls clickSaveBtn() on the activity. unbind() undoes the binding.
 */
package com.obletor.uyees.feature.store;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class EditAddressActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  private EditAddressActivity target;

  private View view2131296361;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // With no root given, every id is looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'clickSaveBtn'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSaveBtn();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The click listener captures the activity, so it is removed before super.unbind() releases
    // the inherited bindings; a second unbind() has already thrown above.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;

    super.unbind();
  }
}
