/*
 * Fills a StartsSameAdapter.ViewHolder's mTvPrivateOld with the row's tv_content_goods1 TextView
 * and clears it again on unbind.
 */
package com.obletor.uyees.feature.video.starssame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class StartsSameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StartsSameAdapter.ViewHolder target;

  @UiThread
  public StartsSameAdapter$ViewHolder_ViewBinding(StartsSameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks tv_content_goods1 or that view is not a TextView.
    target.mTvPrivateOld = Utils.findRequiredViewAsType(source, R.id.tv_content_goods1, "field 'mTvPrivateOld'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartsSameAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrivateOld = null;
  }
}
