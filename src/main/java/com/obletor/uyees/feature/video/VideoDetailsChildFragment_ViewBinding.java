/*
 * Binds the child fragment's progress bar and video view from its layout, and clears both on
 * unbind, which throws if called a second time.
 */
package com.obletor.uyees.feature.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoDetailsChildFragment_ViewBinding implements Unbinder {
  private VideoDetailsChildFragment target;

  @UiThread
  public VideoDetailsChildFragment_ViewBinding(VideoDetailsChildFragment target, View source) {
    this.target = target;

    // Both ids are required. A missing view or a view of the wrong type fails the constructor.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", PLVideoTextureView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailsChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mVideoView = null;
  }
}
