/*
 * Wires ThreeGridImageView's view fields to views found by id in a source view, and routes taps on
 * all six cover images to onViewClicked. The constructor looks up each required view;
 * ButterKnife's Utils throws if one is missing or has the wrong type, and the description string
 * names the field in that error. The six clickable views are also kept in their own fields so
 * unbind can detach their listeners. unbind clears every field and can succeed only once per
 * binding.
 */
package com.obletor.uyees.feature.dynamic.ninegridview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class ThreeGridImageView_ViewBinding implements Unbinder {
  private ThreeGridImageView target;

  /**
   * Holds the view whose listener is removed in unbind; the other five click-view fields work the
   * same way.
   */
  private View cover1ClickView;

  private View cover2ClickView;

  private View coverTwo2ClickView;

  private View cover3ClickView;

  private View coverTwo3ClickView;

  private View coverThree3ClickView;

  @UiThread
  public ThreeGridImageView_ViewBinding(ThreeGridImageView view) {
    // Uses the widget itself as the root for lookups. ThreeGridImageView instead binds with its
    // inflated child as the source.
    this(view, view);
  }

  @UiThread
  public ThreeGridImageView_ViewBinding(final ThreeGridImageView target, View source) {
    // Kept so unbind can clear the widget's fields; unbind also sets it to null to mark the
    // binding cleared.
    this.target = target;

    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    View view;
    // The lookup and the cast are separate steps because this view is needed both as a field and
    // as a click target.
    view = Utils.findRequiredView(source, R.id.iv_cover_1, "field 'ivCover1' and method 'onViewClicked'");
    target.ivCover1 = Utils.castView(view, R.id.iv_cover_1, "field 'ivCover1'", GridImageView.class);
    cover1ClickView = view;
    // DebouncingOnClickListener drops taps that arrive before the next frame after an accepted
    // tap, so a quick double tap opens the viewer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTimeCount1 = Utils.findRequiredViewAsType(source, R.id.tv_time_count_1, "field 'tvTimeCount1'", TextView.class);
    target.ivVideoStart = Utils.findRequiredViewAsType(source, R.id.iv_video_start_1, "field 'ivVideoStart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover_2, "field 'ivCover2' and method 'onViewClicked'");
    target.ivCover2 = Utils.castView(view, R.id.iv_cover_2, "field 'ivCover2'", GridImageView.class);
    cover2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTimeCount2 = Utils.findRequiredViewAsType(source, R.id.tv_time_count_2, "field 'tvTimeCount2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover_two_2, "field 'ivCoverTwo2' and method 'onViewClicked'");
    target.ivCoverTwo2 = Utils.castView(view, R.id.iv_cover_two_2, "field 'ivCoverTwo2'", GridImageView.class);
    coverTwo2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTimeCountTwo2 = Utils.findRequiredViewAsType(source, R.id.tv_time_count_two_2, "field 'tvTimeCountTwo2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover_3, "field 'ivCover3' and method 'onViewClicked'");
    target.ivCover3 = Utils.castView(view, R.id.iv_cover_3, "field 'ivCover3'", GridImageView.class);
    cover3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTimeCount3 = Utils.findRequiredViewAsType(source, R.id.tv_time_count_3, "field 'tvTimeCount3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover_two_3, "field 'ivCoverTwo3' and method 'onViewClicked'");
    target.ivCoverTwo3 = Utils.castView(view, R.id.iv_cover_two_3, "field 'ivCoverTwo3'", GridImageView.class);
    coverTwo3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTimeCountTwo3 = Utils.findRequiredViewAsType(source, R.id.tv_time_count_two_3, "field 'tvTimeCountTwo3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover_three_3, "field 'ivCoverThree3' and method 'onViewClicked'");
    target.ivCoverThree3 = Utils.castView(view, R.id.iv_cover_three_3, "field 'ivCoverThree3'", GridImageView.class);
    coverThree3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTimeCountThree3 = Utils.findRequiredViewAsType(source, R.id.tv_time_count_three_3, "field 'tvTimeCountThree3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeGridImageView target = this.target;
    // A second unbind on the same binding throws here instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later unbind call hits the check above.
    this.target = null;

    target.rlOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.ivCover1 = null;
    target.tvTimeCount1 = null;
    target.ivVideoStart = null;
    target.ivCover2 = null;
    target.tvTimeCount2 = null;
    target.ivCoverTwo2 = null;
    target.tvTimeCountTwo2 = null;
    target.ivCover3 = null;
    target.tvTimeCount3 = null;
    target.ivCoverTwo3 = null;
    target.tvTimeCountTwo3 = null;
    target.ivCoverThree3 = null;
    target.tvTimeCountThree3 = null;

    // Removing each listener drops the anonymous listener that references the widget, so the views
    // no longer keep it reachable.
    cover1ClickView.setOnClickListener(null);
    cover1ClickView = null;
    cover2ClickView.setOnClickListener(null);
    cover2ClickView = null;
    coverTwo2ClickView.setOnClickListener(null);
    coverTwo2ClickView = null;
    cover3ClickView.setOnClickListener(null);
    cover3ClickView = null;
    coverTwo3ClickView.setOnClickListener(null);
    coverTwo3ClickView = null;
    coverThree3ClickView.setOnClickListener(null);
    coverThree3ClickView = null;
  }
}
