/*
 * Binds LindyMainFragment's annotated fields to views in the inflated layout and routes clicks on
 * the three clickable views to onViewClicked. The constructor fills the fields and keeps
 * references to the clickable views. unbind clears the fields and detaches those listeners, and
 * can run only once per binding.
 */
package com.obletor.uyees.feature.live.livePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class LindyMainFragment_ViewBinding implements Unbinder {
  private LindyMainFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View ibMoreView;
  private View etSearchView;
  private View ibSearchView;

  @UiThread
  public LindyMainFragment_ViewBinding(final LindyMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, with the quoted text naming the field
    // and method in the message.
    view = Utils.findRequiredView(source, R.id.ib_more, "field 'ibMore' and method 'onViewClicked'");
    target.ibMore = Utils.castView(view, R.id.ib_more, "field 'ibMore'", ImageButton.class);
    ibMoreView = view;
    // The debouncing listener ignores a tap that arrives too soon after another, then forwards the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onViewClicked'");
    target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", TextView.class);
    ibSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and cast in one step, with no listener attached.
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LindyMainFragment target = this.target;
    // target is set to null on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibMore = null;
    target.etSearch = null;
    target.ibSearch = null;
    target.llTitleBar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are removed from the saved views so none of them still points at the fragment
    // after unbinding.
    ibMoreView.setOnClickListener(null);
    ibMoreView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ibSearchView.setOnClickListener(null);
    ibSearchView = null;
  }
}
