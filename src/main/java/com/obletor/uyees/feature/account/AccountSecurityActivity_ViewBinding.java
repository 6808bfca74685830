/*
 * Attaches click handlers for AccountSecurityActivity: the bind-phone row calls clickBindPhoneBtn
 * and the cancellation text calls clickAccountCancellation. No activity fields are assigned; only
 * the two views are kept so that unbind can detach their listeners.
 */
package com.obletor.uyees.feature.account;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class AccountSecurityActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  private AccountSecurityActivity target;

  private View llBindPhoneView;

  private View tvAccountCancellationView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id fails here at bind time rather than leaving the row without a handler.
    view = Utils.findRequiredView(source, R.id.ll_bind_phone, "method 'clickBindPhoneBtn'");
    llBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBindPhoneBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_cancellation, "method 'clickAccountCancellation'");
    tvAccountCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccountCancellation();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws; the target is cleared before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the activity.
    llBindPhoneView.setOnClickListener(null);
    llBindPhoneView = null;
    tvAccountCancellationView.setOnClickListener(null);
    tvAccountCancellationView = null;

    super.unbind();
  }
}
