/*
 * Looks up the video view and the close-mic button in the fragment's layout. It assigns the first
 * to mVideoView and routes clicks on the button through a debouncing listener to
 * clickCloseConnectMicBtn; unbind reverses both.
 */
package com.obletor.uyees.feature.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class WatchLiveChildFragment_ViewBinding implements Unbinder {
  private WatchLiveChildFragment target;

  private View view2131296535;

  @UiThread
  public WatchLiveChildFragment_ViewBinding(final WatchLiveChildFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or has another type.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", PLVideoTextureView.class);
    view = Utils.findRequiredView(source, R.id.ib_close_connect_mic, "method 'clickCloseConnectMicBtn'");
    // Kept so that unbind can detach the click listener.
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCloseConnectMicBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchLiveChildFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;

    view2131296535.setOnClickListener(null);
    view2131296535 = null;
  }
}
