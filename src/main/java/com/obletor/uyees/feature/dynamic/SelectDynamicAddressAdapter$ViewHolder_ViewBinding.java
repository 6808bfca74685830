/*
 * Binds the address row views tv_address and iv_select into a
 * SelectDynamicAddressAdapter.ViewHolder, failing at bind time if either view is missing. On
 * unbind it clears those fields again.
 */
package com.obletor.uyees.feature.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class SelectDynamicAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectDynamicAddressAdapter.ViewHolder target;

  @UiThread
  public SelectDynamicAddressAdapter$ViewHolder_ViewBinding(SelectDynamicAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDynamicAddressAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mIvSelect = null;
  }
}
