/*
 * Wires VideoPresentationActiviy's annotated fields to views found by id under a root view, routes
 * taps on tv_submit to clickSubmit, and reverses all of this in unbind. The one-argument
 * constructor uses the window's decor view as that root. The required-view lookups fail when an id
 * is missing from the layout.
 */
package com.obletor.uyees.feature.video.videoPresentation;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;
import com.youth.banner.Banner;

public class VideoPresentationActiviy_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  private VideoPresentationActiviy target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewTvSubmit;

  @UiThread
  public VideoPresentationActiviy_ViewBinding(VideoPresentationActiviy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPresentationActiviy_ViewBinding(final VideoPresentationActiviy target, View source) {
    super(target, source);

    this.target = target;

    target.vvLine = Utils.findRequiredView(source, R.id.vv_line, "field 'vvLine'");
    target.tvBiaotiLive = Utils.findRequiredViewAsType(source, R.id.tv_biaoti_live, "field 'tvBiaotiLive'", TextView.class);
    target.tabVideo = Utils.findRequiredViewAsType(source, R.id.tab_video, "field 'tabVideo'", XTabLayout.class);
    target.Bg = Utils.findRequiredView(source, R.id.Bg, "field 'Bg'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.viewDivision = Utils.findRequiredView(source, R.id.view_division, "field 'viewDivision'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    viewTvSubmit = view;
    // A debounced listener, so a quick burst of taps runs clickSubmit once instead of repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    VideoPresentationActiviy target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vvLine = null;
    target.tvBiaotiLive = null;
    target.tabVideo = null;
    target.Bg = null;
    target.mBanner = null;
    target.viewDivision = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listener drops the reference it holds to the activity.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
