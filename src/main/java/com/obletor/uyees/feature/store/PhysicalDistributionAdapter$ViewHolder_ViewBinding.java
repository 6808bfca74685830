/*
 * Binds the eight views of one tracking row: the constructor looks each one up by id in the row
 * layout and stores it in the holder, and unbind sets those fields to null again. ButterKnife.bind
 * in the holder's constructor reaches this class, so the fields are filled before any row data is
 * bound.
 */
package com.obletor.uyees.feature.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class PhysicalDistributionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The first unbind sets this to null; a second call then throws instead of clearing the fields
   * again.
   */
  private PhysicalDistributionAdapter.ViewHolder target;

  @UiThread
  public PhysicalDistributionAdapter$ViewHolder_ViewBinding(PhysicalDistributionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup throw, naming the field given in
    // the quoted text.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLineTop = Utils.findRequiredViewAsType(source, R.id.iv_line_top, "field 'ivLineTop'", ImageView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.ivStatusView = Utils.findRequiredViewAsType(source, R.id.iv_status_view, "field 'ivStatusView'", ImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalDistributionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivLineTop = null;
    target.ivLine = null;
    target.ivStatus = null;
    target.ivStatusView = null;
    target.tvTop = null;
    target.rlLeft = null;
    target.tvStatus = null;
  }
}
