/*
 * Binds the RecyclerView and SwipeRefreshLayout of ChatMessageFragment into its fields, and clears
 * them on unbind. Each lookup is by id in the source view, cast to the field's type, and a missing
 * or wrongly typed view makes the lookup throw.
 */
package com.obletor.uyees.feature.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class ChatMessageFragment_ViewBinding implements Unbinder {
  private ChatMessageFragment target;

  @UiThread
  public ChatMessageFragment_ViewBinding(ChatMessageFragment target, View source) {
    this.target = target;

    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    target.mMSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mMSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMessageFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMRecyclerView = null;
    target.mMSwipeRefreshLayout = null;
  }
}
