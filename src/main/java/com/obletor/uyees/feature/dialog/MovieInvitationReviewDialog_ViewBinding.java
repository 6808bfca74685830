/*
 * Connects MovieInvitationReviewDialog's annotated fields and click method to views found under a
 * root view, and undoes the connections in unbind. The one-argument constructor uses the dialog
 * window's decor view as that root. Each lookup fails with its description string if the id is
 * absent or the view has another type. Clicks on iv_close and tv_start go through debounced
 * listeners to onViewClicked, which gets the clicked view so it can switch on its id.
 */
package com.obletor.uyees.feature.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class MovieInvitationReviewDialog_ViewBinding implements Unbinder {
  private MovieInvitationReviewDialog target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View ivCloseView;
  private View tvStartView;

  @UiThread
  public MovieInvitationReviewDialog_ViewBinding(MovieInvitationReviewDialog target) {
    // Binding against the decor view means the dialog's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieInvitationReviewDialog_ViewBinding(final MovieInvitationReviewDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.llOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieInvitationReviewDialog target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to the views.
    target.ivClose = null;
    target.tvReview = null;
    target.llOnline = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvStart = null;
    target.tvBottom = null;

    // The listeners are detached because they hold the dialog as target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
