/*
 * Finds the activity's title bar, list and buttons in a view tree and stores them in its fields,
 * and wires ib_back to clickback with a debouncing listener. unbind clears every field and that
 * listener. The single-argument constructor binds against the window's decor view, so the content
 * view must already be set.
 */
package com.obletor.uyees.feature.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class OtherAlmbActivity_ViewBinding implements Unbinder {
  private OtherAlmbActivity target;

  private View ibBackView;

  @UiThread
  public OtherAlmbActivity_ViewBinding(OtherAlmbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherAlmbActivity_ViewBinding(final OtherAlmbActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or has another type, and the quoted
    // field name appears in the message.
    target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
    // ib_back is looked up once and used both for the mIbBack field and as the click target.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'mIbBack' and method 'clickback'");
    target.mIbBack = Utils.castView(view, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    // Kept so unbind can remove the click listener.
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIbMore = Utils.findRequiredViewAsType(source, R.id.ib_more, "field 'mIbMore'", ImageButton.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mMSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mMSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is held in a local so its fields can be nulled after this.target is cleared. A
    // second unbind throws.
    OtherAlmbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMRecyclerView = null;
    target.mIbBack = null;
    target.mTvTitle = null;
    target.mIbMore = null;
    target.mTvSubmit = null;
    target.mRlTitleBar = null;
    target.mMSwipeRefreshLayout = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
