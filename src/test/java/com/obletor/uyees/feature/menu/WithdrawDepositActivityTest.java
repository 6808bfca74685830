/*
 * Tests withdrawing coin from the wallet. The first test applies for 320 of 900 coin to an account
 * and checks the request in the Store and the coin held back at once. It then settles the request
 * as paid through WalletApi and checks the wallet's figures after the withdrawal screen returns
 * OK. The second test checks that applying with no account is refused by toast and leaves no
 * request. openWallet waits for the wallet's figures to load before it returns.
 */
package com.obletor.uyees.feature.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;
import standin.WalletApi;

@RunWith(RobolectricTestRunner.class)
public class WithdrawDepositActivityTest {

    @Test
    public void aWithdrawalIsAppliedForAndThenPaidOut() {
        Store store = AppDriver.reset().api().store();
        JSONObject user = store.createUser("13813000031", "Withdraw");
        store.money(user).put("coin", 900L);
        AppDriver.savedLogin(user);
        Activity wallet = openWallet();
        wallet.findViewById(R.id.btn_withdraw_deposit).performClick();
        Activity withdraw = AppDriver.next("the withdrawal screen");
        EditText sum = withdraw.findViewById(R.id.et_sum);
        // The sum field starts at the whole 900 coin the user holds.
        assertEquals("900", sum.getText().toString());
        sum.setText("320");

        ((EditText) withdraw.findViewById(R.id.et_account)).setText("pay@example.com");
        withdraw.findViewById(R.id.btn_apply).performClick();
        // The wait also requires tv_message, so it can only end on the submitted notice and not on
        // another dialog that lacks it.
        AppDriver.waitUntil("the submitted notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("提现申请已提交，请等待审核", ((TextView) notice.findViewById(R.id.tv_message)).getText().toString());
        JSONObject request = store.table("withdrawals").first(w -> w.getLongValue("userId") == user.getLongValue("id"));
        assertEquals("pay@example.com", request.getString("alipayAccount"));
        assertEquals(320L, request.getLongValue("coin"));
        // 900 - 320 = 580: the coin leaves the balance as soon as the request is made, before any
        // payout.
        assertEquals(580L, store.money(user).getLongValue("coin"));
        notice.findViewById(R.id.btn_positive).performClick();
        assertTrue(withdraw.isFinishing());
        // This OK result is what the wallet is handed below to make it reload.
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());

        // the server pays it out; the wallet shows it when it comes back to the front
        WalletApi.settleWithdrawal(store, request.getLongValue("id"), true);
        // Robolectric does not deliver the result by itself, so the wallet receives the OK for the
        // withdrawal screen it started for a result.
        shadowOf(wallet).receiveResult(shadowOf(wallet).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TextView total = wallet.findViewById(R.id.tv_today_gold);
        // After the payout the total view shows the 320 paid out, and both coin views show the 580
        // left.
        AppDriver.waitUntil("the paid-out total", () -> "320".equals(total.getText().toString()));
        assertEquals("580", ((TextView) wallet.findViewById(R.id.tv_accumulative_earnings)).getText().toString());
        assertEquals("580", ((TextView) wallet.findViewById(R.id.tv_withdraw_deposit_sum)).getText().toString());
    }

    @Test
    public void anEmptyAccountIsRefused() {
        Store store = AppDriver.reset().api().store();
        JSONObject user = store.createUser("13813000032", "Withdraw2");
        store.money(user).put("coin", 1000L);
        AppDriver.savedLogin(user);
        Activity wallet = openWallet();
        wallet.findViewById(R.id.btn_withdraw_deposit).performClick();
        Activity withdraw = AppDriver.next("the withdrawal screen");

        withdraw.findViewById(R.id.btn_apply).performClick();
        // The refusal toast appears because the account field is empty, even though the sum is
        // prefilled.
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        AppDriver.runUntil(() -> false, 300);
        // No withdrawal row may exist for this user, so the refusal happened before any request
        // was sent.
        assertTrue(store.table("withdrawals").all().stream().noneMatch(w -> w.getLongValue("userId") == user.getLongValue("id")));
    }

    private static Activity openWallet() {
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.rb_store).performClick();
        AppDriver.runUntil(() -> false, 300);
        main.findViewById(R.id.ll_wallet).performClick();
        Activity wallet = AppDriver.next("the wallet");
        TextView sum = wallet.findViewById(R.id.tv_withdraw_deposit_sum);
        // Waits for the withdrawable sum to show, so the balances have loaded before the caller
        // goes on.
        AppDriver.waitUntil("the wallet's figures", () -> sum.getText().length() > 0);
        return wallet;
    }
}
