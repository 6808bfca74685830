/*
 * Looks up eight child views of a product row by resource id and stores each in the matching field
 * of a CollectionProductAdapter.ViewHolder. unbind clears those fields again. The constructor must
 * run on the UI thread with the row's root view as source. unbind may be called only once, after
 * which the binding holds no reference to the holder.
 */
package com.obletor.uyees.feature.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class CollectionProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private CollectionProductAdapter.ViewHolder target;

  @UiThread
  public CollectionProductAdapter$ViewHolder_ViewBinding(CollectionProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent from the layout or the
    // view has another type, so a layout change fails here instead of leaving a null field.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvNameShop = Utils.findRequiredViewAsType(source, R.id.tv_name_shop, "field 'mTvNameShop'", TextView.class);
    target.mTvPriceNew = Utils.findRequiredViewAsType(source, R.id.tv_price_new, "field 'mTvPriceNew'", TextView.class);
    target.mTvPrivateOld = Utils.findRequiredViewAsType(source, R.id.tv_private_old, "field 'mTvPrivateOld'", TextView.class);
    target.mTvSeeDetails = Utils.findRequiredViewAsType(source, R.id.tv_see_details, "field 'mTvSeeDetails'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvNameShop = null;
    target.mTvPriceNew = null;
    target.mTvPrivateOld = null;
    target.mTvSeeDetails = null;
    target.mTvTime = null;
    target.mTvDelete = null;
    target.tvContent = null;
  }
}
