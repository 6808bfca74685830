/*
 * Fills the man and woman drawables of a MyAttentionAdapter.ViewHolder from resources. The View
 * constructor only forwards that view's context. Unbinding has nothing to release because no views
 * or listeners are kept.
 */
package com.obletor.uyees.feature.user;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.obletor.uyees.R;

public class MyAttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public MyAttentionAdapter$ViewHolder_ViewBinding(com.obletor.uyees.feature.user.MyAttentionAdapter.ViewHolder target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public MyAttentionAdapter$ViewHolder_ViewBinding(com.obletor.uyees.feature.user.MyAttentionAdapter.ViewHolder target, Context context) {
    // ContextCompat loads each drawable here, and convert gives it bounds later before it is
    // shown.
    target.common_ic_man = ContextCompat.getDrawable(context, R.drawable.common_ic_man);
    target.common_ic_woman = ContextCompat.getDrawable(context, R.drawable.common_ic_woman);
  }

  @CallSuper
  @Override
  public void unbind() {
  }
}
