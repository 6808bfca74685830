/*
 * Connects the anchor activity's views to its fields. The constructor finds the two connect-mic
 * views and the close button in the source tree and stores them in the activity. It also sets a
 * debounced click listener on the button that calls closeConnectMic. unbind undoes this by nulling
 * the fields and removing the listener.
 */
package com.obletor.uyees.feature.live;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class AnchorLiveActivity_ViewBinding implements Unbinder {
  private AnchorLiveActivity target;

  private View closeConnectMicView;

  @UiThread
  public AnchorLiveActivity_ViewBinding(AnchorLiveActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorLiveActivity_ViewBinding(final AnchorLiveActivity target, View source) {
    this.target = target;

    target.flConnectMic = Utils.findRequiredViewAsType(source, R.id.fl_connect_mic, "field 'flConnectMic'", FrameLayout.class);
    target.svConnectMic = Utils.findRequiredViewAsType(source, R.id.sv_connect_mic, "field 'svConnectMic'", GLSurfaceView.class);
    View view;
    // Kept in a field so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.ib_close_connect_mic, "method 'closeConnectMic'");
    closeConnectMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeConnectMic(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorLiveActivity target = this.target;
    // unbind works once; calling it again throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flConnectMic = null;
    target.svConnectMic = null;

    closeConnectMicView.setOnClickListener(null);
    closeConnectMicView = null;
  }
}
