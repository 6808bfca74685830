/*
 * Loads the comment row holder's two gender drawables from resources with
 * ContextCompat.getDrawable, using the given context. The constructor that takes a View only reads
 * that view's context and delegates to the other one. It binds no views or listeners, so unbind
 * has nothing to release.
 */
package com.obletor.uyees.feature.dynamic;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.obletor.uyees.R;

public class DynamicCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  @Deprecated
  public DynamicCommentListAdapter$ViewHolder_ViewBinding(DynamicCommentListAdapter.ViewHolder target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public DynamicCommentListAdapter$ViewHolder_ViewBinding(DynamicCommentListAdapter.ViewHolder target, Context context) {
    target.common_ic_man = ContextCompat.getDrawable(context, R.drawable.common_ic_man);
    target.common_ic_woman = ContextCompat.getDrawable(context, R.drawable.common_ic_woman);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
