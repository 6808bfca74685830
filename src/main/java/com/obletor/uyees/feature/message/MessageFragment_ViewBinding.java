/*
 * Binds the ten title-bar, pager and radio views of MessageFragment into its fields, and clears
 * them on unbind. The constructor looks up each view by id in the source view and casts it to the
 * field's type. A missing id or a mismatched type makes findRequiredViewAsType throw, so the
 * fragment's layout must contain all ten ids. unbind may run only once per binding.
 */
package com.obletor.uyees.feature.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // The ids and types here must stay in step with the @BindView fields in MessageFragment.
    target.mIbBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIbMore = Utils.findRequiredViewAsType(source, R.id.ib_more, "field 'mIbMore'", ImageButton.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    // The pager and radio group bound here are the two widgets that MessageFragment keeps in sync.
    target.mFragPager = Utils.findRequiredViewAsType(source, R.id.frag_pager, "field 'mFragPager'", ViewPager.class);
    target.mRgNavigationTop = Utils.findRequiredViewAsType(source, R.id.rg_navigation_top, "field 'mRgNavigationTop'", RadioGroup.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mRbNotice = Utils.findRequiredViewAsType(source, R.id.rb_notice, "field 'mRbNotice'", RadioButton.class);
    target.mRbMessage = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'mRbMessage'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A repeated unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so that the fragment drops its references to the
    // views.
    target.mIbBack = null;
    target.mTvTitle = null;
    target.mIbMore = null;
    target.mTvSubmit = null;
    target.mRlTitleBar = null;
    target.mFragPager = null;
    target.mRgNavigationTop = null;
    target.mLlTitleBar = null;
    target.mRbNotice = null;
    target.mRbMessage = null;
  }
}
