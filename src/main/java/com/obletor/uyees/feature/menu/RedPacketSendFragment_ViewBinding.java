/*
 * Binds the send tab fragment's eight annotated view fields to views found in its inflated layout,
 * and clears them again on unbind. Each lookup checks both presence and type. A layout that lacks
 * one of these ids, or holds the wrong view class, therefore fails at bind time rather than at
 * first use.
 */
package com.obletor.uyees.feature.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;

public class RedPacketSendFragment_ViewBinding implements Unbinder {
  private RedPacketSendFragment target;

  @UiThread
  public RedPacketSendFragment_ViewBinding(RedPacketSendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or cannot be cast, and its message names
    // the field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircularImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvReceiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_receive_title, "field 'tvReceiveTitle'", TextView.class);
    target.tvUnreceive = Utils.findRequiredViewAsType(source, R.id.tv_unreceive, "field 'tvUnreceive'", TextView.class);
    target.tvUnreceiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_unreceive_title, "field 'tvUnreceiveTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable after the field is nulled, so its view fields can
    // still be cleared below.
    RedPacketSendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references makes any use of the views after unbind fail fast instead of
    // touching a stale layout.
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvReceive = null;
    target.tvReceiveTitle = null;
    target.tvUnreceive = null;
    target.tvUnreceiveTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
