/*
 * Tests ConversionActivity, reached from the main screen through the store tab and the wallet. In
 * the first test 500 coins become 350 gold, matching the 500 and 350 rate rows, and 100 gold then
 * become 100 coins, with labels and store checked. In the second test an empty field, a
 * non-numeric amount and an amount over the balance are each refused. The balance stays unchanged.
 */
package com.obletor.uyees.feature.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class ConversionActivityTest {

    @Test
    public void coinsBecomeGoldAndGoldBecomesCoins() {
        Store store = AppDriver.reset().api().store();
        JSONObject user = store.createUser("13813000021", "Exchange");
        store.money(user).put("coin", 1000L);
        store.money(user).put("gold", 50L);
        AppDriver.savedLogin(user);
        Activity conversion = openConversion();
        RecyclerView rates = conversion.findViewById(R.id.mRecyclerView);
        // Waits until the rate rows show both 500 and 350 before any exchange is made.
        AppDriver.waitUntil("the rates", () -> AppDriver.listTexts(rates).containsAll(java.util.Arrays.asList("500", "350")));
        TextView coin = conversion.findViewById(R.id.tv_ying_coin);
        TextView gold = ((ConversionActivity) conversion).tvGoldBean; // the rows hold views of the same id
        // Balance labels read as the number, a space and a unit character.
        AppDriver.waitUntil("the balances", () -> "1000 个".equals(coin.getText().toString()));

        ((EditText) conversion.findViewById(R.id.et_ying_coin_number)).setText("500");
        conversion.findViewById(R.id.btn_yingcoin_or_goldbean_conversion).performClick();
        // 500 of 1000 coins leave 500 coins, and 50 plus 350 gold gives 400.
        AppDriver.waitUntil("gold after the exchange", () -> "400 个".equals(gold.getText().toString()));
        assertEquals("500 个", coin.getText().toString());
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        ((EditText) conversion.findViewById(R.id.et_gold_bean_number)).setText("100");
        conversion.findViewById(R.id.btn_goldbean_or_yingcoin_conversion).performClick();
        // 100 of 400 gold leave 300 gold, and 500 plus 100 coins gives 600.
        AppDriver.waitUntil("coins after the exchange back", () -> "600 个".equals(coin.getText().toString()));
        assertEquals("300 个", gold.getText().toString());
        assertEquals(600L, store.money(user).getLongValue("coin"));
        assertEquals(300L, store.money(user).getLongValue("gold"));
    }

    @Test
    public void emptyNonNumericOrTooLargeAmountsAreRefused() {
        Store store = AppDriver.reset().api().store();
        JSONObject user = store.createUser("13813000022", "Exchange2");
        store.money(user).put("coin", 100L);
        AppDriver.savedLogin(user);
        Activity conversion = openConversion();

        // Empty fields are refused on the screen, so each toast is asserted at once; the 300
        // pauses let each click's toast settle before the next click.
        conversion.findViewById(R.id.btn_yingcoin_or_goldbean_conversion).performClick();
        assertEquals("请输入兑换映币数", ShadowToast.getTextOfLatestToast());
        AppDriver.runUntil(() -> false, 300);
        conversion.findViewById(R.id.btn_goldbean_or_yingcoin_conversion).performClick();
        assertEquals("请输入兑换金豆数", ShadowToast.getTextOfLatestToast());
        AppDriver.runUntil(() -> false, 300);
        ((EditText) conversion.findViewById(R.id.et_ying_coin_number)).setText("abc");
        conversion.findViewById(R.id.btn_yingcoin_or_goldbean_conversion).performClick();
        assertEquals("请输入正确映币数", ShadowToast.getTextOfLatestToast());
        AppDriver.runUntil(() -> false, 300);
        ((EditText) conversion.findViewById(R.id.et_ying_coin_number)).setText("5000");
        conversion.findViewById(R.id.btn_yingcoin_or_goldbean_conversion).performClick();
        AppDriver.waitUntil("the server's refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100L, store.money(user).getLongValue("coin"));
        // The label still starts with 100 after the refusal.
        assertTrue(((TextView) conversion.findViewById(R.id.tv_ying_coin)).getText().toString().startsWith("100"));
    }

    private static Activity openConversion() {
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        // The wallet entry is reached from the store tab, and the pause after the click lets that
        // tab show.
        main.findViewById(R.id.rb_store).performClick();
        AppDriver.runUntil(() -> false, 300);
        main.findViewById(R.id.ll_wallet).performClick();
        Activity wallet = AppDriver.next("the wallet");
        wallet.findViewById(R.id.btn_conversion).performClick();
        return AppDriver.next("the exchange screen");
    }
}
