/*
 * Binds the dynamic list activity's title bar, list and refresh views to its fields and routes
 * taps on the back and order-form buttons to its methods. The constructor finds each view by id
 * under a source view, and Butter Knife's required lookups throw if an id is missing or has the
 * wrong type. unbind undoes all of it and may run only once per binding.
 */
package com.obletor.uyees.feature.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class DynamicListActivity_ViewBinding implements Unbinder {
  private DynamicListActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove this view's click listener
   * after those fields are nulled.
   */
  private View ibBackView;

  private View ibOrderFormView;

  @UiThread
  public DynamicListActivity_ViewBinding(DynamicListActivity target) {
    // Searching from the window's decor view covers everything the activity's content layout
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicListActivity_ViewBinding(final DynamicListActivity target, View source) {
    this.target = target;

    View view;
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'mIbBack' and method 'clickMenuBtn'");
    target.mIbBack = Utils.castView(view, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    ibBackView = view;
    // The debounced listener stops a burst of rapid taps from calling clickMenuBtn more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMenuBtn();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_order_form, "field 'mIbOrderForm' and method 'clickOrderFormBtn'");
    target.mIbOrderForm = Utils.castView(view, R.id.ib_order_form, "field 'mIbOrderForm'", ImageButton.class);
    ibOrderFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderFormBtn();
      }
    });
    target.mFlTitleBar = Utils.findRequiredViewAsType(source, R.id.fl_title_bar, "field 'mFlTitleBar'", LinearLayout.class);
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    target.mMSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mMSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicListActivity target = this.target;
    // A second unbind call fails here, because the target reference is nulled just below before
    // the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDynamic = null;
    target.mViewStatusBar = null;
    target.mIbBack = null;
    target.mTvTitle = null;
    target.mIbOrderForm = null;
    target.mFlTitleBar = null;
    target.mMRecyclerView = null;
    target.mMSwipeRefreshLayout = null;

    // The anonymous listeners capture the activity, so detaching them keeps the views from holding
    // it after unbinding.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibOrderFormView.setOnClickListener(null);
    ibOrderFormView = null;
  }
}
