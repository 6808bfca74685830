/*
 * Loads the man and woman drawables from resources into a search-result row holder, taking them
 * from a Context. The View-based constructor only forwards that view's context. Unbinding is empty
 * because no views or listeners are bound.
 */
package com.obletor.uyees.feature.other;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.obletor.uyees.R;

public class SearchAdapterResult$ViewHolder_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public SearchAdapterResult$ViewHolder_ViewBinding(SearchAdapterResult.ViewHolder target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public SearchAdapterResult$ViewHolder_ViewBinding(SearchAdapterResult.ViewHolder target, Context context) {
    target.common_ic_man = ContextCompat.getDrawable(context, R.drawable.common_ic_man);
    target.common_ic_woman = ContextCompat.getDrawable(context, R.drawable.common_ic_woman);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
