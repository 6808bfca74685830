/*
 * Binds the tv_region TextView of an EditAddressRegionAdapter row holder when the holder's
 * constructor calls ButterKnife.bind, and clears it in unbind().
 */
package com.obletor.uyees.feature.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class EditAddressRegionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditAddressRegionAdapter.ViewHolder target;

  @UiThread
  public EditAddressRegionAdapter$ViewHolder_ViewBinding(EditAddressRegionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks tv_region or if that view is not a TextView.
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressRegionAdapter.ViewHolder target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_region = null;
  }
}
