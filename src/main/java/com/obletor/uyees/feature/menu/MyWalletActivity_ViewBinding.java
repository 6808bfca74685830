/*
 * Connects MyWalletActivity's fields to views in its layout and routes the three buttons' clicks
 * to onViewClicked. The constructor first lets the parent binding set up its members, then looks
 * up each view by id and fails if one is missing or has the wrong type. unbind reverses this: it
 * nulls every field, detaches the click listeners, and may succeed only once. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be in
 * place.
 */
package com.obletor.uyees.feature.menu;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class MyWalletActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  /**
   * The bound activity. unbind sets it to null and uses that null to detect a second call.
   */
  private MyWalletActivity target;

  /**
   * Keeps the conversion button so unbind can remove its listener after the activity's own field
   * has been nulled.
   */
  private View view2131296339;

  /**
   * Keeps the withdraw button for the same reason.
   */
  private View view2131296373;

  /**
   * Keeps the top-up button for the same reason.
   */
  private View view2131296368;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    // The parent binding runs first and binds whatever CommonTitleBarActivity's binding declares.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted field name goes into that error message.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTodayCoin = Utils.findRequiredViewAsType(source, R.id.tv_today_coin, "field 'tvTodayCoin'", TextView.class);
    target.tvTodayGold = Utils.findRequiredViewAsType(source, R.id.tv_today_gold, "field 'tvTodayGold'", TextView.class);
    target.tvHintAccumulativeEarnings = Utils.findRequiredViewAsType(source, R.id.tv_hint_accumulative_earnings, "field 'tvHintAccumulativeEarnings'", TextView.class);
    target.tvAccumulativeEarnings = Utils.findRequiredViewAsType(source, R.id.tv_accumulative_earnings, "field 'tvAccumulativeEarnings'", TextView.class);
    target.tvUnitAccumulativeEarnings = Utils.findRequiredViewAsType(source, R.id.tv_unit_accumulative_earnings, "field 'tvUnitAccumulativeEarnings'", TextView.class);
    // Each button is fetched as a plain View, stored in a field here, and then cast for the
    // activity. One reference therefore serves both the activity's field and the later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.btn_conversion, "field 'btnConversion' and method 'onViewClicked'");
    target.btnConversion = Utils.castView(view, R.id.btn_conversion, "field 'btnConversion'", Button.class);
    view2131296339 = view;
    // The debouncing listener filters clicks that arrive in quick succession, which makes it less
    // likely that a fast double tap opens a child screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAccumulativeEarnings = Utils.findRequiredViewAsType(source, R.id.rl_accumulative_earnings, "field 'rlAccumulativeEarnings'", LinearLayout.class);
    target.tvHintWithdrawDepositSum = Utils.findRequiredViewAsType(source, R.id.tv_hint_withdraw_deposit_sum, "field 'tvHintWithdrawDepositSum'", TextView.class);
    target.tvWithdrawDepositSum = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_deposit_sum, "field 'tvWithdrawDepositSum'", TextView.class);
    target.tvUnitWithdrawDepositSum = Utils.findRequiredViewAsType(source, R.id.tv_unit_withdraw_deposit_sum, "field 'tvUnitWithdrawDepositSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw_deposit, "field 'btnWithdrawDeposit' and method 'onViewClicked'");
    target.btnWithdrawDeposit = Utils.castView(view, R.id.btn_withdraw_deposit, "field 'btnWithdrawDeposit'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlWithdrawDepositSum = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_deposit_sum, "field 'rlWithdrawDepositSum'", LinearLayout.class);
    target.tvHintMyGoldBean = Utils.findRequiredViewAsType(source, R.id.tv_hint_my_gold_bean, "field 'tvHintMyGoldBean'", TextView.class);
    target.tvMyGoldBean = Utils.findRequiredViewAsType(source, R.id.tv_my_gold_bean, "field 'tvMyGoldBean'", TextView.class);
    target.tvUnitMyGoldBean = Utils.findRequiredViewAsType(source, R.id.tv_unit_my_gold_bean, "field 'tvUnitMyGoldBean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_up, "field 'btnTopUp' and method 'onViewClicked'");
    target.btnTopUp = Utils.castView(view, R.id.btn_top_up, "field 'btnTopUp'", Button.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMyGoldBean = Utils.findRequiredViewAsType(source, R.id.rl_my_gold_bean, "field 'rlMyGoldBean'", LinearLayout.class);
    // The placeholder is only used as a View, so it needs no cast.
    target.viewPlaceholder = Utils.findRequiredView(source, R.id.view_placeholder, "field 'viewPlaceholder'");
    target.tvHintWarmPrompt = Utils.findRequiredViewAsType(source, R.id.tv_hint_warm_prompt, "field 'tvHintWarmPrompt'", TextView.class);
    target.tvWarmPrompt = Utils.findRequiredViewAsType(source, R.id.tv_warm_prompt, "field 'tvWarmPrompt'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind fails at once instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity no longer holds any of these views, and any later use of them
    // throws NullPointerException.
    target.ibBack = null;
    target.tvTodayCoin = null;
    target.tvTodayGold = null;
    target.tvHintAccumulativeEarnings = null;
    target.tvAccumulativeEarnings = null;
    target.tvUnitAccumulativeEarnings = null;
    target.btnConversion = null;
    target.rlAccumulativeEarnings = null;
    target.tvHintWithdrawDepositSum = null;
    target.tvWithdrawDepositSum = null;
    target.tvUnitWithdrawDepositSum = null;
    target.btnWithdrawDeposit = null;
    target.rlWithdrawDepositSum = null;
    target.tvHintMyGoldBean = null;
    target.tvMyGoldBean = null;
    target.tvUnitMyGoldBean = null;
    target.btnTopUp = null;
    target.rlMyGoldBean = null;
    target.viewPlaceholder = null;
    target.tvHintWarmPrompt = null;
    target.tvWarmPrompt = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // holds through target.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;

    // The parent unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
