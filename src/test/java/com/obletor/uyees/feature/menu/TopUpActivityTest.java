/*
 * Tests the current top-up screen, reached from the wallet, with a WeChat payment whose result is
 * delivered the way WeChat itself would deliver it. A package tap fills the custom-amount row at
 * the foot of the list, and confirming places an unpaid order in the Store. Only after the test
 * marks the order paid and sends an OK pay result does the balance rise. The wallet, handed the
 * screen's OK result, then shows the new gold. A second test checks that an empty or fractional
 * amount is refused before any order exists.
 */
package com.obletor.uyees.feature.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Store;
import standin.WalletApi;

@RunWith(RobolectricTestRunner.class)
public class TopUpActivityTest {

    @Test
    public void aWeChatTopUpIsConfirmedAfterPaymentAndTheWalletShowsTheNewGold() {
        Store store = AppDriver.reset().api().store();
        JSONObject user = store.createUser("13813000011", "TopUp");
        store.money(user).put("gold", 5L);
        AppDriver.savedLogin(user);
        Activity wallet = openWallet();
        wallet.findViewById(R.id.btn_top_up).performClick();
        Activity topUp = AppDriver.next("the top-up screen");

        RecyclerView list = topUp.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the packages", () -> AppDriver.listTexts(list).contains("300金豆"));
        // Tapping the ¥30 package copies its amount into the custom field in the footer, so
        // confirm then orders 30.
        AppDriver.tapInList(list, 0, "¥30");
        assertEquals("30", ((EditText) footer(list, R.id.et_custom_sum)).getText().toString());
        footer(list, R.id.btn_confirm).performClick();
        AppDriver.waitUntil("the order", () -> WalletApi.lastOrder(store, user.getLongValue("id")) != null);
        JSONObject order = WalletApi.lastOrder(store, user.getLongValue("id"));
        assertEquals("30", order.getString("amt"));
        assertFalse(order.getBooleanValue("paid"));
        AppDriver.runUntil(() -> false, 500);
        // Half a second later the balance still shows the seeded 5: an order alone credits
        // nothing.
        assertEquals("5", ((TextView) topUp.findViewById(R.id.tv_balance)).getText().toString());

        // the payment goes through, and WeChat hands the app its result
        WalletApi.markPaid(store, order.getString("transNo"));
        // The order is settled in the Store before the pay result arrives, so the balance the app
        // fetches afterwards already includes it.
        weChatPayResult(BaseResp.ErrCode.ERR_OK);
        // WeChat's pay callback activity is opened by the result and must finish itself at once.
        assertTrue(AppDriver.next("WeChat's pay callback").isFinishing());
        TextView balance = topUp.findViewById(R.id.tv_balance);
        // The 5 held plus the 300 gold of the 30 package gives 305.
        AppDriver.waitUntil("the new balance", () -> "305".equals(balance.getText().toString()));

        topUp.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(topUp).getResultCode());
        // Robolectric does not deliver results by itself, so the wallet is handed the top-up
        // screen's OK result for the request it started.
        shadowOf(wallet).receiveResult(shadowOf(wallet).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TextView gold = wallet.findViewById(R.id.tv_my_gold_bean);
        // The wallet refreshes on that result and shows the same 305.
        AppDriver.waitUntil("the wallet's gold", () -> "305".equals(gold.getText().toString()));
    }

    @Test
    public void anEmptyOrBadAmountIsRefusedBeforeAnyOrder() {
        Store store = AppDriver.reset().api().store();
        JSONObject user = store.createUser("13813000012", "TopUp2");
        AppDriver.savedLogin(user);
        Activity wallet = openWallet();
        wallet.findViewById(R.id.btn_top_up).performClick();
        Activity topUp = AppDriver.next("the top-up screen");

        RecyclerView list = topUp.findViewById(R.id.mRecyclerView);
        // A count above 1 means at least one package has loaded besides the custom-amount row.
        AppDriver.waitUntil("the packages", () -> list.getAdapter().getItemCount() > 1);
        footer(list, R.id.btn_confirm).performClick();
        // With the field empty, the refusal toast shows at once, before anything is ordered.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        AppDriver.runUntil(() -> false, 300);
        ((EditText) footer(list, R.id.et_custom_sum)).setText("12.5");
        footer(list, R.id.btn_confirm).performClick();
        // 12.5 is refused because the amount must be a whole number above zero.
        assertEquals("请输入比0大的整数", ShadowToast.getTextOfLatestToast());
        AppDriver.runUntil(() -> false, 300);
        // Neither attempt may have reached the server as an order.
        assertTrue(WalletApi.lastOrder(store, user.getLongValue("id")) == null);
    }

    /** A view of the custom-amount row under the packages (the user scrolls down to it). */
    private static View footer(RecyclerView list, int id) {
        // Scrolls to the last adapter position, where the custom-amount row sits, and idles the
        // main looper so the RecyclerView lays that row out; without this the row may not be bound
        // and findViewById may not find it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewById(id);
    }

    private static Activity openWallet() {
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.rb_store).performClick();
        AppDriver.runUntil(() -> false, 300);
        main.findViewById(R.id.ll_wallet).performClick();
        return AppDriver.next("the wallet");
    }

    /** WeChat, back from its pay screen, opens the app's pay callback with the result. */
    private static void weChatPayResult(int errCode) {
        // Builds a pay response with the given code and extData topup and writes it into a bundle
        // along with the token entry. MMessageActV2 then sends it to the .wxapi.WXPayEntryActivity
        // of the app's own package, so the app receives it as it would from WeChat.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = "topup";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
    }
}
