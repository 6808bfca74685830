/*
 * Binds RedPacketRecordActivity's tab layout and pager by id, after the parent binding has run.
 * unbind clears both fields once and throws if called again. No click listeners are attached here.
 */
package com.obletor.uyees.feature.menu;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class RedPacketRecordActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  private RedPacketRecordActivity target;

  @UiThread
  public RedPacketRecordActivity_ViewBinding(RedPacketRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketRecordActivity_ViewBinding(RedPacketRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required: a missing id or a view of the wrong class throws during binding.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RedPacketRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.viewPager = null;

    // The parent bindings are released only after this class's fields are cleared.
    super.unbind();
  }
}
