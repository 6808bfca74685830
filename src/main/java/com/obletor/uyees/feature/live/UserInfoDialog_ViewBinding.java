/*
 * Connects the dialog's clickable views to its handler methods. The constructor finds each
 * required view under the given root, stores it, and sets a debouncing click listener that calls
 * the matching method on the dialog. unbind removes those listeners, drops every reference, and
 * may run only once per binding.
 */
package com.obletor.uyees.feature.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class UserInfoDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private UserInfoDialog target;

  private View ivCloseView;
  private View tvInformView;
  private View civAvatarView;
  private View btnAttentionView;
  private View btnChatView;
  private View btnAppointView;
  private View btnHomePageView;

  @UiThread
  public UserInfoDialog_ViewBinding(UserInfoDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoDialog_ViewBinding(final UserInfoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is missing from the layout, and its message names the
    // handler method.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickCloseBtn'");
    ivCloseView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click is handled,
    // so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inform, "method 'clickInformBtn'");
    tvInformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInformBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_avatar, "method 'clickAvatar'");
    civAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_attention, "method 'clickAttentionBtn'");
    btnAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAttentionBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'clickChatBtn'");
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChatBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_appoint, "method 'clickAppointBtn'");
    btnAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler that receives the clicked view, which clickAppointBtn passes on
        // to its listener.
        target.clickAppointBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_page, "method 'clickHomePage'");
    btnHomePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHomePage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails fast instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is cleared before its reference is dropped, so the views no longer hold
    // callbacks into the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvInformView.setOnClickListener(null);
    tvInformView = null;
    civAvatarView.setOnClickListener(null);
    civAvatarView = null;
    btnAttentionView.setOnClickListener(null);
    btnAttentionView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;
    btnAppointView.setOnClickListener(null);
    btnAppointView = null;
    btnHomePageView.setOnClickListener(null);
    btnHomePageView = null;
  }
}
