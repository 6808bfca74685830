/*
 * Fills the fragment's list and refresh-layout fields from the inflated view by id, and clears
 * them on unbind. A second unbind throws, because the target is nulled first.
 */
package com.obletor.uyees.feature.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class CollectionDynamicFragment_ViewBinding implements Unbinder {
  private CollectionDynamicFragment target;

  @UiThread
  public CollectionDynamicFragment_ViewBinding(CollectionDynamicFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing or refers to a view of another type.
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    target.mMSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mMSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMRecyclerView = null;
    target.mMSwipeRefreshLayout = null;
  }
}
