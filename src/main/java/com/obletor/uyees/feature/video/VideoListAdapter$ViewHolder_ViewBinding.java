/*
 * When ButterKnife binds a list holder, this fills its play and download drawable fields from
 * resources through ContextCompat. The View constructor only forwards the view's context.
 */
package com.obletor.uyees.feature.video;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.obletor.uyees.R;

public class VideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public VideoListAdapter$ViewHolder_ViewBinding(VideoListAdapter.ViewHolder target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public VideoListAdapter$ViewHolder_ViewBinding(VideoListAdapter.ViewHolder target,
      Context context) {
    target.video_list_ic_download = ContextCompat.getDrawable(context, R.drawable.video_list_ic_download);
    target.video_list_ic_play = ContextCompat.getDrawable(context, R.drawable.video_list_ic_play);
  }

  /**
   * Nothing is released here, since only drawables are assigned.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
