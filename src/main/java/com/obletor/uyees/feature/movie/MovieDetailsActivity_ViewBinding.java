/*
 * Connects MovieDetailsActivity's view fields and its onViewClicked handler to views found under a
 * source view, the window's decor view by default. The constructor looks up each id, stores the
 * view in the target's field, and for seven clickable views attaches a DebouncingOnClickListener
 * that forwards to onViewClicked while keeping the view in one of the view fields. unbind reverses
 * this: it clears the target, nulls every view field on it and removes each stored listener.
 * unbind may run once; a second call throws IllegalStateException because target is already null.
 */
package com.obletor.uyees.feature.movie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.widget.NoScrollListView;

public class MovieDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a repeated
   * call.
   */
  private MovieDetailsActivity target;

  /**
   * This and the six fields below keep the clickable views tv_image, tv_void, tv_hot_line_phone,
   * tv_movie_info, btn_i_want_apply, btn_live_interview and ib_back, in that order, so unbind can
   * remove their listeners.
   */
  private View view2131297391;

  private View view2131297555;

  private View view2131297388;

  private View view2131297428;

  private View view2131296349;

  private View view2131296354;

  private View view2131296533;

  @UiThread
  public MovieDetailsActivity_ViewBinding(MovieDetailsActivity target) {
    // Without an explicit source, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieDetailsActivity_ViewBinding(final MovieDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails with an exception carrying the quoted field
    // description.
    target.ivViewpager = Utils.findRequiredViewAsType(source, R.id.iv_viewpager, "field 'ivViewpager'", ViewPager.class);
    // Views that are both a field and a click target are found once, cast for the field, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_image, "field 'tvImage' and method 'onViewClicked'");
    target.tvImage = Utils.castView(view, R.id.tv_image, "field 'tvImage'", TextView.class);
    view2131297391 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the clicked view to
    // the shared handler, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_void, "field 'tvVoid' and method 'onViewClicked'");
    target.tvVoid = Utils.castView(view, R.id.tv_void, "field 'tvVoid'", TextView.class);
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMovieTitle = Utils.findRequiredViewAsType(source, R.id.tv_movie_title, "field 'tvMovieTitle'", TextView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", TextView.class);
    target.tvMovieType = Utils.findRequiredViewAsType(source, R.id.tv_movie_type, "field 'tvMovieType'", TextView.class);
    target.tvTotalInvestment = Utils.findRequiredViewAsType(source, R.id.tv_total_investment, "field 'tvTotalInvestment'", TextView.class);
    target.tvStartingUpTime = Utils.findRequiredViewAsType(source, R.id.tv_starting_up_time, "field 'tvStartingUpTime'", TextView.class);
    target.tvFilmTime = Utils.findRequiredViewAsType(source, R.id.tv_film_time, "field 'tvFilmTime'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvMovieDuration = Utils.findRequiredViewAsType(source, R.id.tv_movie_duration, "field 'tvMovieDuration'", TextView.class);
    target.tvApplyCutOff = Utils.findRequiredViewAsType(source, R.id.tv_apply_cut_off, "field 'tvApplyCutOff'", TextView.class);
    target.tvFirstTryTime = Utils.findRequiredViewAsType(source, R.id.tv_first_try_time, "field 'tvFirstTryTime'", TextView.class);
    target.tvPlayPlatform = Utils.findRequiredViewAsType(source, R.id.tv_play_platform, "field 'tvPlayPlatform'", TextView.class);
    target.tvCommerceCooperation = Utils.findRequiredViewAsType(source, R.id.tv_commerce_cooperation, "field 'tvCommerceCooperation'", TextView.class);
    target.tvWarmPrompt = Utils.findRequiredViewAsType(source, R.id.tv_warm_prompt, "field 'tvWarmPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hot_line_phone, "field 'tvHotLinePhone' and method 'onViewClicked'");
    target.tvHotLinePhone = Utils.castView(view, R.id.tv_hot_line_phone, "field 'tvHotLinePhone'", TextView.class);
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvBusiness = Utils.findRequiredViewAsType(source, R.id.lv_business, "field 'lvBusiness'", NoScrollListView.class);
    // tv_movie_info and the remaining views are bound only for clicks, so no target field is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.tv_movie_info, "method 'onViewClicked'");
    view2131297428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_i_want_apply, "method 'onViewClicked'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live_interview, "method 'onViewClicked'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailsActivity target = this.target;
    // Checking before clearing makes a second unbind fail loudly instead of touching
    // already-released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references after unbinding.
    target.ivViewpager = null;
    target.tvImage = null;
    target.tvVoid = null;
    target.tvMovieTitle = null;
    target.tvMovieName = null;
    target.tvMovieType = null;
    target.tvTotalInvestment = null;
    target.tvStartingUpTime = null;
    target.tvFilmTime = null;
    target.tvReleaseTime = null;
    target.tvMovieDuration = null;
    target.tvApplyCutOff = null;
    target.tvFirstTryTime = null;
    target.tvPlayPlatform = null;
    target.tvCommerceCooperation = null;
    target.tvWarmPrompt = null;
    target.tvHotLinePhone = null;
    target.lvBusiness = null;

    // Each listener captures the target, so removing it drops the views' reference back to the
    // activity.
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
