/*
 * Connects AddressListActivity's add button to its clickAddBtn handler through a debouncing click
 * listener, and releases it on unbind. The one-argument constructor binds against the activity
 * window's decor view. The base binding is set up first and torn down last.
 */
package com.obletor.uyees.feature.store;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class AddressListActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  private AddressListActivity target;

  private View view2131296324;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'clickAddBtn'");
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAddBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the target first makes a second unbind throw instead of touching released views.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296324.setOnClickListener(null);
    view2131296324 = null;

    super.unbind();
  }
}
