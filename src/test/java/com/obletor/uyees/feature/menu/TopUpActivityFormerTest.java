package com.obletor.uyees.feature.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandIns;
import standin.Store;
import standin.WalletApi;

/** The former top-up screen: packages, the purse, an order with WeChat and one with Alipay, unpaid until paid. */
@RunWith(RobolectricTestRunner.class)
public class TopUpActivityFormerTest {

    @Test
    public void showsPackagesAndPurseAndOrdersUnpaidUntilPaid() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13816000801", "充值用户");
        store.money(me).put("gold", 7L);
        AppDriver.savedLogin(me);

        TopUpActivityFormer topUp = AppDriver.launch(TopUpActivityFormer.class);
        ListView list = topUp.findViewById(R.id.listview);
        TextView purse = topUp.findViewById(R.id.zhanhuyue);
        AppDriver.waitUntil("the packages and the purse", () -> list.getAdapter().getCount() == 6 + 2 && "7".equals(purse.getText().toString()));
        assertTrue(String.join("|", rowTexts(list)).contains("60"));

        // the first package (6 yuan, 60 gold) with WeChat
        list.performItemClick(null, 1, 1);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否使用微信支付\n购买60金豆"));
        ask.findViewById(R.id.btn_positive).performClick();
        AppDriver.waitUntil("the WeChat order", () -> WalletApi.lastOrder(store, me.getLongValue("id")) != null);
        JSONObject wx = WalletApi.lastOrder(store, me.getLongValue("id"));
        assertEquals(1, wx.getIntValue("channel"));
        assertEquals("6", wx.getString("amt"));
        assertFalse(wx.getBooleanValue("paid"));
        AppDriver.runUntil(() -> false, 500);
        assertEquals(7L, store.money(me).getLongValue("gold"));

        // Alipay for the second package: it stays unpaid as well
        topUp.findViewById(R.id.zhifubao_icon).performClick();
        AppDriver.runUntil(() -> false, 300);
        list.performItemClick(null, 2, 2);
        Dialog ask2 = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask2.getWindow().getDecorView()).contains("是否使用支付宝支付\n购买300金豆"));
        ask2.findViewById(R.id.btn_positive).performClick();
        AppDriver.waitUntil("the Alipay order", () -> store.table("orders").where(o -> o.getLongValue("userId") == me.getLongValue("id")).size() == 2);
        JSONObject zfb = WalletApi.lastOrder(store, me.getLongValue("id"));
        assertEquals(2, zfb.getIntValue("channel"));
        assertFalse(zfb.getBooleanValue("paid"));

        // the test pays the WeChat order: the purse shows it when the screen opens again
        WalletApi.markPaid(store, wx.getString("transNo"));
        TopUpActivityFormer again = AppDriver.launch(TopUpActivityFormer.class);
        TextView purse2 = again.findViewById(R.id.zhanhuyue);
        AppDriver.waitUntil("the new purse", () -> "67".equals(purse2.getText().toString()));
        assertNotNull(again);
    }

    private static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) texts.addAll(texts(list.getAdapter().getView(i, null, list)));
        return texts;
    }

    private static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return texts;
    }
}
