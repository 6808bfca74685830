/*
 * Binds the collection screen's back button, title, three radio buttons, radio group and pager to
 * the activity's fields by id, and clears those fields on unbind.
 */
package com.obletor.uyees.feature.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // The one-argument form searches the whole window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has an unexpected type,
    // so binding fails at once rather than leaving a field null.
    target.mIbBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRbVideo = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'mRbVideo'", RadioButton.class);
    target.mRbProduct = Utils.findRequiredViewAsType(source, R.id.rb_product, "field 'mRbProduct'", RadioButton.class);
    target.mRbDynamic = Utils.findRequiredViewAsType(source, R.id.rb_dynamic, "field 'mRbDynamic'", RadioButton.class);
    target.mMRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mMRadioGroup'", RadioGroup.class);
    target.mMViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mMViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the null check above.
    this.target = null;

    target.mIbBack = null;
    target.tvTitle = null;
    target.mRbVideo = null;
    target.mRbProduct = null;
    target.mRbDynamic = null;
    target.mMRadioGroup = null;
    target.mMViewPager = null;
  }
}
