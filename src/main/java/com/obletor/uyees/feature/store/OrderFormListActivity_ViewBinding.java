/*
 * Looks up the four @BindView views of OrderFormListActivity after the parent class binds the
 * title bar, and clears them again in unbind().
 */
package com.obletor.uyees.feature.store;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderFormListActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  private OrderFormListActivity target;

  @UiThread
  public OrderFormListActivity_ViewBinding(OrderFormListActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFormListActivity_ViewBinding(OrderFormListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the view tree or the view has another type, so
    // none of these fields is left null after construction.
    target.mIbBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mFragPager = Utils.findRequiredViewAsType(source, R.id.frag_pager, "field 'mFragPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderFormListActivity target = this.target;
    // A second unbind() throws; the four fields are nulled before super.unbind() releases the
    // inherited bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbBack = null;
    target.mRlTitleBar = null;
    target.mMagicIndicator = null;
    target.mFragPager = null;

    super.unbind();
  }
}
