/*
 * Seeds a user's coin, gold and total balances in the Store, opens the wallet from the mine tab
 * and checks that each balance lands in its view.
 */
package com.obletor.uyees.feature.menu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Test
    public void theWalletShowsTheBalancesTheServerHolds() {
        Store store = AppDriver.reset().api().store();
        JSONObject user = store.createUser("13813000001", "Wallet");
        JSONObject money = store.money(user);
        money.put("coin", 1234L);
        money.put("gold", 567L);
        // Each figure is distinct, so a swapped view shows up: coin 1234 is expected in both the
        // earnings and withdrawable views, gold 567 in the gold view and total 800 in the today
        // view.
        money.put("total", 800L);
        AppDriver.savedLogin(user);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.rb_store).performClick();
        // Lets 300 ms pass so the tab is ready before its wallet entry is tapped.
        AppDriver.runUntil(() -> false, 300);
        main.findViewById(R.id.ll_wallet).performClick();
        Activity wallet = AppDriver.next("the wallet");

        TextView gold = wallet.findViewById(R.id.tv_my_gold_bean);
        // Only the gold view is awaited; the asserts below assume the same answer has already
        // filled the other three views.
        AppDriver.waitUntil("the balances", () -> "567".equals(gold.getText().toString()));
        assertEquals("1234", ((TextView) wallet.findViewById(R.id.tv_accumulative_earnings)).getText().toString());
        assertEquals("1234", ((TextView) wallet.findViewById(R.id.tv_withdraw_deposit_sum)).getText().toString());
        assertEquals("800", ((TextView) wallet.findViewById(R.id.tv_today_gold)).getText().toString());
    }
}
