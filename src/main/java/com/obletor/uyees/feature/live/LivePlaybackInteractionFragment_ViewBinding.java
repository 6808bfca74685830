/*
 * Wires LivePlaybackInteractionFragment to its inflated layout with ButterKnife helpers: it fills
 * the two view fields and sets six click listeners that call the matching fragment methods. unbind
 * reverses this by nulling the fields, clearing the listeners and dropping the target. The
 * constructor must run before the fragment touches ll_small_gift or mGifView.
 */
package com.obletor.uyees.feature.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.former.widget.GifView;

/**
 * 说明：直播回放观众端交互Fragment自动生成的ViewBinding
 */
public class LivePlaybackInteractionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any second unbind call throw.
   */
  private LivePlaybackInteractionFragment target;

  private View view2131296631;
  private View view2131297242;
  private View view2131296414;
  private View view2131296546;
  private View view2131296558;
  private View view2131296539;

  /**
   * The findRequired helpers throw if an id is missing from the layout, so a layout change without
   * these ids fails at bind time.
   */
  @UiThread
  public LivePlaybackInteractionFragment_ViewBinding(final LivePlaybackInteractionFragment target,
      View source) {
    this.target = target;

    View view;
    target.ll_small_gift = Utils.findRequiredViewAsType(source, R.id.ll_small_gift, "field 'll_small_gift'", LinearLayout.class);
    target.mGifView = Utils.findRequiredViewAsType(source, R.id.mGifView, "field 'mGifView'", GifView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickCloseBtn'");
    // Each clicked view is kept in its own field so unbind can remove exactly the listener set
    // here.
    view2131296631 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCloseBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention, "method 'clickAttentionBtn'");
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAttentionBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_avatar, "method 'clickAvatar'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_message, "method 'clickMessageBtn'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickMessageBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_share, "method 'clickShareBtn'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickShareBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_gift, "method 'clickGiftBtn'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickGiftBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlaybackInteractionFragment target = this.target;
    // Guards against a second unbind, since the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's later null check on ll_small_gift detect the cleared
    // binding.
    target.ll_small_gift = null;
    target.mGifView = null;

    // Removing the listeners stops clicks from reaching the fragment after the binding is
    // released.
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}
