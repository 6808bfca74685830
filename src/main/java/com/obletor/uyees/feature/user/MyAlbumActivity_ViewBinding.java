/*
 * Binds the tv_submit view in MyAlbumActivity to clickSubmitBtn, on top of the base title-bar
 * bindings, and removes that listener again on unbind.
 */
package com.obletor.uyees.feature.user;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class MyAlbumActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  private MyAlbumActivity target;

  private View submitView;

  @UiThread
  public MyAlbumActivity_ViewBinding(MyAlbumActivity target) {
    // Looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAlbumActivity_ViewBinding(final MyAlbumActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmitBtn'");
    submitView = view;
    // ButterKnife's debouncing listener drops taps that follow another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
