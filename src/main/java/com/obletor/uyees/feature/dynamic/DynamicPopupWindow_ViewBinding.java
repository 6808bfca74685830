/*
 * Connects a DynamicPopupWindow to the views in its layout. The constructor finds the image, video
 * and popup rows by id, stores them in the popup's fields and sends clicks on the first two to
 * onViewClicked. unbind clears those fields and listeners again.
 */
package com.obletor.uyees.feature.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class DynamicPopupWindow_ViewBinding implements Unbinder {
  private DynamicPopupWindow target;

  /**
   * Kept so that unbind can remove the click listeners.
   */
  private View llImageView;
  private View llVideoView;

  @UiThread
  public DynamicPopupWindow_ViewBinding(final DynamicPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_image, "field 'llImage' and method 'onViewClicked'");
    target.llImage = Utils.castView(view, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    llImageView = view;
    // The debouncing listener drops further clicks until it re-enables itself, so one tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llPopup = Utils.findRequiredViewAsType(source, R.id.ll_popup, "field 'llPopup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicPopupWindow target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImage = null;
    target.llVideo = null;
    target.llPopup = null;

    llImageView.setOnClickListener(null);
    llImageView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
  }
}
