/*
 * Connects a CollectionDynamicAdapter.ViewHolder to the views of one list row. The constructor
 * looks up each view by its id under the row's root and stores it in the holder's matching field,
 * and unbind clears those fields again. ButterKnife.bind in the holder's constructor creates this
 * object, so the lookups happen once per holder, not once per bind. The target reference is the
 * only state: the constructor sets it and unbind drops it, so unbind can succeed only once.
 */
package com.obletor.uyees.feature.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.dynamic.ninegridview.NineGridImageView;

public class CollectionDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private CollectionDynamicAdapter.ViewHolder target;

  @UiThread
  public CollectionDynamicAdapter$ViewHolder_ViewBinding(CollectionDynamicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to be of the stated class.
    // Otherwise it throws, with the quoted field name in the message. A layout change that removes
    // or retypes one of these views therefore fails when the holder is created, not when the view
    // is first used.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircularImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mNineGrid = Utils.findRequiredViewAsType(source, R.id.nineGrid, "field 'mNineGrid'", NineGridImageView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mLickCount = Utils.findRequiredViewAsType(source, R.id.lick_count, "field 'mLickCount'", TextView.class);
    target.mLlLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'mLlLike'", LinearLayout.class);
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", ImageView.class);
    target.mShareCount = Utils.findRequiredViewAsType(source, R.id.share_count, "field 'mShareCount'", TextView.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mLlTimeDelete = Utils.findRequiredViewAsType(source, R.id.ll_time_delete, "field 'mLlTimeDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionDynamicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the check above.
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the row's views reachable
    // after unbinding.
    target.mAvatar = null;
    target.mTvUsername = null;
    target.mTvContent = null;
    target.mNineGrid = null;
    target.mLlTop = null;
    target.mIvLike = null;
    target.mLickCount = null;
    target.mLlLike = null;
    target.mIvComment = null;
    target.mCommentCount = null;
    target.mLlComment = null;
    target.mShare = null;
    target.mShareCount = null;
    target.mLlShare = null;
    target.mTvTime = null;
    target.mTvDelete = null;
    target.mLlTimeDelete = null;
  }
}
