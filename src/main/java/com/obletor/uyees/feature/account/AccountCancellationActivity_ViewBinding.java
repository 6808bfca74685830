/*
 * Wires AccountCancellationActivity's views: it looks up the cancellation button, stores it in the
 * activity's field and attaches a click listener that calls onViewClicked; unbind later detaches
 * both.
 */
package com.obletor.uyees.feature.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class AccountCancellationActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  private AccountCancellationActivity target;

  private View btnCancellationView;

  @UiThread
  public AccountCancellationActivity_ViewBinding(AccountCancellationActivity target) {
    // With no view given, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCancellationActivity_ViewBinding(final AccountCancellationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_cancellation, "field 'btnCancellation' and method 'onViewClicked'");
    target.btnCancellation = Utils.castView(view, R.id.btn_cancellation, "field 'btnCancellation'", TextView.class);
    btnCancellationView = view;
    // The debouncing listener drops clicks arriving before the main thread has run again after the
    // previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountCancellationActivity target = this.target;
    // A second unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancellation = null;

    btnCancellationView.setOnClickListener(null);
    btnCancellationView = null;

    super.unbind();
  }
}
