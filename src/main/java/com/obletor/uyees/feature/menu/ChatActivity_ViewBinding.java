/*
 * Looks up the chat screen's views in a source view, stores them in the activity's fields and
 * sends clicks on five of them to the activity's onViewClicked. The constructor runs the parent
 * binding first, then does every lookup and listener setup. unbind reverses this: it nulls the
 * activity's fields, detaches each listener and then clears the parent's bindings. The five
 * clickable views are kept in this class because unbind must reach them, and two of them have no
 * field on the activity.
 */
package com.obletor.uyees.feature.menu;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class ChatActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  /**
   * Holds the activity from construction until unbind, and unbind uses null here to detect a
   * second call.
   */
  private ChatActivity target;

  private View viewPlaceholderView;

  private View btnSendView;

  private View ibGiftView;

  private View btnTopUpView;

  private View btnSendGiftView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names the field and method in the error reported when the id is not found.
    view = Utils.findRequiredView(source, R.id.view_placeholder, "field 'viewPlaceholder' and method 'onViewClicked'");
    target.viewPlaceholder = view;
    viewPlaceholderView = view;
    // Each tap passes through the debouncing listener, which drops repeat clicks that arrive too
    // fast, then reaches the single shared handler, which tells the views apart by the clicked
    // View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    // The view is looked up once and cast separately, so the same instance serves both the typed
    // field and the listener.
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_gift, "field 'ibGift' and method 'onViewClicked'");
    target.ibGift = Utils.castView(view, R.id.ib_gift, "field 'ibGift'", ImageButton.class);
    ibGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Only a listener is attached, because the activity has no field for the top-up or send-gift
    // buttons.
    view = Utils.findRequiredView(source, R.id.btn_top_up, "method 'onViewClicked'");
    btnTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_gift, "method 'onViewClicked'");
    btnSendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second call to unbind fails here instead of touching the listener views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPlaceholder = null;
    target.mRecyclerView = null;
    target.etContent = null;
    target.btnSend = null;
    target.ibGift = null;
    target.mViewPager = null;
    target.tvBalance = null;

    viewPlaceholderView.setOnClickListener(null);
    viewPlaceholderView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    ibGiftView.setOnClickListener(null);
    ibGiftView = null;
    btnTopUpView.setOnClickListener(null);
    btnTopUpView = null;
    btnSendGiftView.setOnClickListener(null);
    btnSendGiftView = null;

    // The parent runs last, after this class has released its own views.
    super.unbind();
  }
}
