/*
 * Binds the order list fragment's views: the constructor looks up seven views in the inflated
 * layout by id and stores each in a field of the fragment, and unbind later sets the same seven
 * fields to null. The constructor must run before the fragment touches these fields, and unbind
 * may be called only once.
 */
package com.obletor.uyees.feature.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class OrderFormListFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; the first unbind sets it to null, which is how a
   * second call is detected.
   */
  private OrderFormListFragment target;

  @UiThread
  public OrderFormListFragment_ViewBinding(OrderFormListFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw, and
    // the quoted text names the field in that error.
    target.mIbBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIbMore = Utils.findRequiredViewAsType(source, R.id.ib_more, "field 'mIbMore'", ImageButton.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    target.mMSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mMSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFormListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbBack = null;
    target.mTvTitle = null;
    target.mIbMore = null;
    target.mTvSubmit = null;
    target.mRlTitleBar = null;
    target.mMRecyclerView = null;
    target.mMSwipeRefreshLayout = null;
  }
}
