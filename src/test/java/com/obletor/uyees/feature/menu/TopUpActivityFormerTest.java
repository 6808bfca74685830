/*
 * Opens TopUpActivityFormer for a user holding 7 gold and walks it from loading to ordering. The
 * purse and packages must appear, and a bad custom amount must be refused by toast. Tapping a
 * package must ask for WeChat payment and place an order in the Store. The gold only changes once
 * the test settles the order, and a fresh launch of the screen must then show the new sum.
 */
package com.obletor.uyees.feature.menu;

import static com.obletor.uyees.ui.LegacySteps.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.Store;
import standin.WalletApi;

/** The former top-up screen: the purse, the packages and a WeChat order, unpaid until the test pays it. */
@RunWith(RobolectricTestRunner.class)
public class TopUpActivityFormerTest {

    @Test
    public void showsThePurseAndOrdersUnpaidUntilPaid() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13816000801", "充值用户");
        store.money(me).put("gold", 7L);
        AppDriver.savedLogin(me);

        TopUpActivityFormer topUp = AppDriver.launch(TopUpActivityFormer.class);
        ListView list = topUp.findViewById(R.id.listview);
        TextView purse = topUp.findViewById(R.id.zhanhuyue);
        // The purse is filled asynchronously, so its text is polled until the seeded 7 appears.
        AppDriver.waitUntil("the purse", () -> "7".equals(purse.getText().toString()));
        // the packages the server offers, between the list's header and footer
        AppDriver.waitUntil("the packages", () -> list.getAdapter().getCount() > 2);
        // The package prices must include 30, 300, 648 and 6480, read from the list rows.
        assertTrue(rowTexts(list).containsAll(java.util.Arrays.asList("30", "300", "648", "6480")));

        // an amount of its own must be a number, and a multiple of ten
        android.widget.EditText amount = topUp.findViewById(R.id.custom_et);
        // Both a non-number and 65, a number that is not a multiple of ten, must give the same
        // refusal toast; the toast record is reset on each turn so each check sees its own toast.
        for (String typed : new String[]{"abc", "65"}) {
            org.robolectric.shadows.ShadowToast.reset();
            amount.setText(typed);
            topUp.findViewById(R.id.custom_et_sure).performClick();
            assertEquals("只能输入10的倍数", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }

        // the 30 yuan package with WeChat
        int row = 1;
        while (!"30".equals(((com.obletor.uyees.former.entity.Recharge) list.getAdapter().getItem(row)).getPrice())) row++;
        // The loop above starts at 1 to step past the header row and stops on the package priced
        // 30; the click passes that row's view, position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Dialog ask = ShadowDialog.getLatestDialog();
        // The confirm dialog names the payment channel and the 300 gold the 30 package buys.
        assertTrue(AppDriver.allTexts(ask.getWindow().getDecorView()).contains("是否使用微信支付\n购买300金豆"));
        ask.findViewById(R.id.btn_positive).performClick();
        AppDriver.waitUntil("the WeChat order", () -> WalletApi.lastOrder(store, me.getLongValue("id")) != null);
        JSONObject wx = WalletApi.lastOrder(store, me.getLongValue("id"));
        // Channel 1 is the WeChat order the dialog asked about: amount 30, 300 gold, and not yet
        // paid.
        assertEquals(1, wx.getIntValue("channel"));
        assertEquals("30", wx.getString("amt"));
        assertEquals(300L, wx.getLongValue("gold"));
        assertFalse(wx.getBooleanValue("paid"));
        AppDriver.runUntil(() -> false, 500);
        // Half a second later the gold is still 7, so an unpaid order adds nothing.
        assertEquals(7L, store.money(me).getLongValue("gold"));

        // the test pays the WeChat order: the purse shows it when the screen opens again
        WalletApi.markPaid(store, wx.getString("transNo"));
        TopUpActivityFormer again = AppDriver.launch(TopUpActivityFormer.class);
        TextView purse2 = again.findViewById(R.id.zhanhuyue);
        // The 7 held before plus the 300 of the paid order gives 307.
        AppDriver.waitUntil("the new purse", () -> "307".equals(purse2.getText().toString()));
        assertNotNull(again);
    }
}
