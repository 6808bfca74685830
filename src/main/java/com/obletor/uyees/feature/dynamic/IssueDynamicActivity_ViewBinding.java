/*
 * Connects the issue-dynamic layout to IssueDynamicActivity. The constructor finds each view by id
 * inside a source view and casts it into the activity's matching field. It also routes clicks on
 * five views to onViewClicked through a DebouncingOnClickListener. Those five views are kept here
 * as well, so unbind can detach their listeners. unbind clears every field and listener, and may
 * run once per binding.
 */
package com.obletor.uyees.feature.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class IssueDynamicActivity_ViewBinding implements Unbinder {
  private IssueDynamicActivity target;

  /**
   * Clickable views are held apart from the activity's fields, so unbind can still reach them
   * after those fields are nulled.
   */
  private View ibBackView;

  private View tvIssueView;

  private View rlAddressView;

  private View ivVideoView;

  private View ivVideoDeleteView;

  @UiThread
  public IssueDynamicActivity_ViewBinding(IssueDynamicActivity target) {
    // The single-argument form binds against the window's decor view, so the content view must
    // already be set for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueDynamicActivity_ViewBinding(final IssueDynamicActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, and findRequiredView uses it to report an id
    // missing from the source.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'mIbBack' and method 'onViewClicked'");
    target.mIbBack = Utils.castView(view, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    ibBackView = view;
    // Each listener forwards the clicked view itself, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_issue, "field 'mTvIssue' and method 'onViewClicked'");
    target.mTvIssue = Utils.castView(view, R.id.tv_issue, "field 'mTvIssue'", TextView.class);
    tvIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlTitleBar = Utils.findRequiredViewAsType(source, R.id.fl_title_bar, "field 'mFlTitleBar'", LinearLayout.class);
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'mRlAddress' and method 'onViewClicked'");
    target.mRlAddress = Utils.castView(view, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_delete, "field 'ivVideoDelete' and method 'onViewClicked'");
    target.ivVideoDelete = Utils.castView(view, R.id.iv_video_delete, "field 'ivVideoDelete'", ImageView.class);
    ivVideoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueDynamicActivity target = this.target;
    // A second unbind throws, because target is set to null before anything else is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbBack = null;
    target.mTvTitle = null;
    target.mTvIssue = null;
    target.mFlTitleBar = null;
    target.mEtText = null;
    target.mRecycleView = null;
    target.mRlAddress = null;
    target.mTvAddress = null;
    target.rlVideo = null;
    target.ivVideo = null;
    target.ivVideoDelete = null;

    // The listeners capture the activity, so they are removed before the stored views are
    // released.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvIssueView.setOnClickListener(null);
    tvIssueView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    ivVideoDeleteView.setOnClickListener(null);
    ivVideoDeleteView = null;
  }
}
