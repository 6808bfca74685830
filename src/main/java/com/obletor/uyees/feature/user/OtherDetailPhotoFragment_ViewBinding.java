/*
 * Binds the fragment's mRecyclerView field to the required list view in the given tree and clears
 * it on unbind. A second unbind throws because the target is already null.
 */
package com.obletor.uyees.feature.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class OtherDetailPhotoFragment_ViewBinding implements Unbinder {
  private OtherDetailPhotoFragment target;

  @UiThread
  public OtherDetailPhotoFragment_ViewBinding(OtherDetailPhotoFragment target, View source) {
    this.target = target;

    // Fails when the tree has no mRecyclerView of type RecyclerView.
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherDetailPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMRecyclerView = null;
  }
}
