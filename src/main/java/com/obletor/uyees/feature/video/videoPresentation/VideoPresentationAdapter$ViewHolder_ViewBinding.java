/*
 * Loads the play and download icons from resources into a VideoPresentationAdapter view holder
 * using a context; unbind has nothing to release because only drawables, and no views or
 * listeners, are set.
 */
package com.obletor.uyees.feature.video.videoPresentation;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.obletor.uyees.R;

public class VideoPresentationAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  @Deprecated
  public VideoPresentationAdapter$ViewHolder_ViewBinding(VideoPresentationAdapter.ViewHolder target,
      View source) {
    // The View form only takes the item view's context and forwards it, so both constructors fill
    // the same two fields.
    this(target, source.getContext());
  }

  @UiThread
  public VideoPresentationAdapter$ViewHolder_ViewBinding(VideoPresentationAdapter.ViewHolder target,
      Context context) {
    target.video_list_ic_download = ContextCompat.getDrawable(context, R.drawable.video_list_ic_download);
    target.video_list_ic_play = ContextCompat.getDrawable(context, R.drawable.video_list_ic_play);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
