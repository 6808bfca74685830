package com.obletor.uyees.ui.my;

import static com.obletor.uyees.ui.LegacySteps.logIn;
import static com.obletor.uyees.ui.LegacySteps.openTab;
import static com.obletor.uyees.ui.LegacySteps.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.Store;
import standin.WalletApi;

/** The old wallet: recharge (unpaid until the test pays it), coin to gold, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletUITest {

    /**
     * Balances traced through the test: gold starts at 5 and coin at 2000. The paid 60-gold
     * recharge makes gold 65. Exchanging 100 coin for 70 gold gives coin 1900 and gold 135.
     * Withdrawing 1500 coin leaves 400.
     */
    @Test
    public void rechargesWithWeChatExchangesCoinAndWithdraws() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        String phone = "13816000601";
        JSONObject me = store.createUser(phone, "钱包用户");
        me.put("legacyPassword", "secret12");
        // The balances are put in the Store before logging in, so the wallet's first load shows 5
        // gold and 2000 coin.
        store.money(me).put("gold", 5L);
        store.money(me).put("coin", 2000L);
        Activity my = openTab(logIn(phone), "my");
        // Waiting on this user's name confirms that the user centre has loaded before the wallet
        // entry is clicked.
        AppDriver.waitUntil("the user centre", () -> "钱包用户".equals(text(my, R.id.tv_user_name)));

        my.findViewById(R.id.my_jindou_headle).performClick();
        Activity wallet = AppDriver.next("the wallet");
        assertTrue(wallet instanceof MyWalletUI);
        // Once the coin text reads 2000, the balances have arrived, so gold can be asserted at
        // once.
        AppDriver.waitUntil("the balances", () -> "2000".equals(text(wallet, R.id.tv_coin)));
        assertEquals("5", text(wallet, R.id.tv_gold));

        // recharge 60 gold with WeChat: the order stays unpaid until it is paid
        wallet.findViewById(R.id.tv_beans_exchange_coin).performClick();
        Activity choose = AppDriver.next("the packages");
        AdapterView<?> packages = choose.findViewById(R.id.lv_buy_gold);
        // The package list is filled later, so the wait needs both an adapter and exactly six
        // rows.
        AppDriver.waitUntil("the packages list", () -> packages.getAdapter() != null && packages.getAdapter().getCount() == 6);
        // Either a row reads exactly "60金豆" or some row text contains "60".
        assertTrue(rowTexts(packages).contains("60金豆") || String.join("|", rowTexts(packages)).contains("60"));
        // Position 0 picks the first package, which is the 60-gold recharge. The view and id
        // arguments are unused here, so null and 0 are passed.
        packages.performItemClick(null, 0, 0);
        Activity pay = AppDriver.next("the payment");
        assertTrue(pay instanceof PayUI);
        pay.findViewById(R.id.ll_weixin).performClick();
        AppDriver.runUntil(() -> false, 300);
        pay.findViewById(R.id.rl_buy).performClick();
        // No WeChat client exists under Robolectric, so the buy click ends on this toast, but the
        // order is already recorded in the Store.
        AppDriver.waitUntil("WeChat", () -> "对不起你没有安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = WalletApi.lastOrder(store, me.getLongValue("id"));
        assertFalse(order.getBooleanValue("paid"));
        // The order is expected unpaid with channel 1 after choosing WeChat, and gold stays at 5
        // until payment.
        assertEquals(1, order.getIntValue("channel"));
        assertEquals(5L, store.money(me).getLongValue("gold"));
        // markPaid completes the order by its transNo, and gold becomes 5 + 60 = 65.
        WalletApi.markPaid(store, order.getString("transNo"));
        assertEquals(65L, store.money(me).getLongValue("gold"));

        // coin to gold: the first package, 100 coin for 70 gold
        AppDriver.runUntil(() -> false, 300);
        wallet.findViewById(R.id.tv_beans_exchange_change).performClick();
        Activity change = AppDriver.next("the exchange");
        // This rate label shows that the exchange screen has loaded its packages.
        AppDriver.waitUntil("the exchange packages", () -> "1000映币可兑换700个金豆".equals(text(change, R.id.tx_scale_change_beans)));
        AdapterView<?> rates = change.findViewById(R.id.lv_change_coin);
        rates.performItemClick(null, 0, 0);
        AppDriver.runUntil(() -> false, 300);
        change.findViewById(R.id.tv_pay).performClick();
        // (the package rows hold views of the same ids: the balances are read off the screen)
        AppDriver.waitUntil("the exchange done", () -> AppDriver.visibleTexts(change).contains("1900"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // 65 + 70 = 135 gold shown on the exchange screen.
        assertEquals("135", text(change, R.id.tv_gold_bean));
        assertEquals(1900L, store.money(me).getLongValue("coin"));

        // withdraw 1500 coin to an Alipay account
        AppDriver.runUntil(() -> false, 300);
        wallet.findViewById(R.id.tv_coin_exchange_money).performClick();
        Activity money = AppDriver.next("the withdrawal");
        // The withdrawal screen shows the coin left after the exchange, which is 1900.
        AppDriver.waitUntil("the coin", () -> "1900".equals(text(money, R.id.tv_my_gold)));
        money.findViewById(R.id.tv_get_money).performClick();
        // The three refusals below are asserted right after each click, with no wait. They check
        // an empty amount, 500 (which is under 1000) and a missing Alipay account, in that order.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) money.findViewById(R.id.et_get_gold_num)).setText("500");
        AppDriver.runUntil(() -> false, 300);
        money.findViewById(R.id.tv_get_money).performClick();
        assertEquals("提现金额必须大于1000", ShadowToast.getTextOfLatestToast());
        ((EditText) money.findViewById(R.id.et_get_gold_num)).setText("1500");
        AppDriver.runUntil(() -> false, 300);
        money.findViewById(R.id.tv_get_money).performClick();
        assertEquals("请输入提现到支付宝账号", ShadowToast.getTextOfLatestToast());
        ((EditText) money.findViewById(R.id.et_alipay_name)).setText("wallet@example.com");
        AppDriver.runUntil(() -> false, 300);
        money.findViewById(R.id.tv_get_money).performClick();
        // On success the screen finishes, and the Store's coin drops to 1900 - 1500 = 400.
        AppDriver.waitUntil("the withdrawal done", money::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals(400L, store.money(me).getLongValue("coin"));
        // The withdrawal row is found by this user's id, and it must carry the typed Alipay
        // account.
        assertEquals("wallet@example.com", store.table("withdrawals").first(w -> w.getLongValue("userId") == me.getLongValue("id")).getString("alipayAccount"));
    }

    /**
     * With only 50 coin, the server refuses both the first exchange package and a 1500 withdrawal
     * with the same toast, and neither balance moves.
     */
    @Test
    public void theServerRefusesAnExchangeAndAWithdrawalBeyondTheCoin() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        String phone = "13816000602";
        JSONObject me = store.createUser(phone, "没钱用户");
        me.put("legacyPassword", "secret12");
        store.money(me).put("coin", 50L);
        Activity my = openTab(logIn(phone), "my");
        AppDriver.waitUntil("the user centre", () -> "没钱用户".equals(text(my, R.id.tv_user_name)));
        my.findViewById(R.id.my_jindou_headle).performClick();
        Activity wallet = AppDriver.next("the wallet");

        wallet.findViewById(R.id.tv_beans_exchange_change).performClick();
        Activity change = AppDriver.next("the exchange");
        AdapterView<?> rates = change.findViewById(R.id.lv_change_coin);
        // Here the wait is for any non-empty package list, not for the rate label.
        AppDriver.waitUntil("the exchange packages", () -> rates.getAdapter() != null && rates.getAdapter().getCount() > 0);
        rates.performItemClick(null, 0, 0);
        AppDriver.runUntil(() -> false, 300);
        // Clearing old toasts lets the wait below see only the toast that comes from this click.
        ShadowToast.reset();
        change.findViewById(R.id.tv_pay).performClick();
        AppDriver.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("映币余额不足", ShadowToast.getTextOfLatestToast());

        AppDriver.runUntil(() -> false, 300);
        wallet.findViewById(R.id.tv_coin_exchange_money).performClick();
        Activity money = AppDriver.next("the withdrawal");
        ((EditText) money.findViewById(R.id.et_get_gold_num)).setText("1500");
        ((EditText) money.findViewById(R.id.et_alipay_name)).setText("poor@example.com");
        ShadowToast.reset();
        money.findViewById(R.id.tv_get_money).performClick();
        AppDriver.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("映币余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(!money.isFinishing());
        assertEquals(50L, store.money(me).getLongValue("coin"));
        // Gold was never seeded for this user, and the refused exchange added none.
        assertEquals(0L, store.money(me).getLongValue("gold"));
    }

    /**
     * Casts the view to TextView, so an id that is missing from the layout or that is not a text
     * view makes the test fail here.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
