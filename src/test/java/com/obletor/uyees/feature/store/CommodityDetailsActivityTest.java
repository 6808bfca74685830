/*
 * Robolectric test of the goods details screen. It creates goods priced 39 with stock 20 and
 * attaches a customer-service user through the goods' csUserIds. It opens CommodityDetailsActivity
 * with the goods id as "commodityID" and checks the price and stock labels. It then toggles the
 * favourite against the store's goodsFavs table, opens and cancels the share dialog, and checks
 * that the message button starts ChatActivity with the service user as contact.
 */
package com.obletor.uyees.feature.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.menu.ChatActivity;
import com.obletor.uyees.model.realm.ContactsRealm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;
import standin.StoreApi;

@RunWith(RobolectricTestRunner.class)
public class CommodityDetailsActivityTest {

    @Test
    public void goodsShowTheirPicturesAndAreFavouredSharedAndAskedAbout() {
        Store store = AppDriver.reset().api().store();
        JSONObject service = store.createUser("13813000051", "GoodsService");
        // Price 39 and stock 20 reappear below as "¥ 39" and "库存:20".
        JSONObject goods = StoreApi.addGoods(store, "茶杯", 39, 20);
        // The service user's id goes into csUserIds; the chat started from ll_message must carry
        // this user's "no" as its contact.
        goods.getJSONArray("csUserIds").add(service.getLongValue("id"));
        JSONObject user = store.createUser("13813000052", "Buyer");
        AppDriver.savedLogin(user);

        Activity details = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsActivity.class)
                .putExtra("commodityID", goods.getLongValue("id")));
        TextView name = details.findViewById(R.id.tv_hint_intro);
        // The name is filled in only after the screen loads the goods, so the later label checks
        // come after this wait.
        AppDriver.waitUntil("the goods", () -> "茶杯".equals(name.getText().toString()));
        assertEquals("¥ 39", ((TextView) details.findViewById(R.id.tv_gold_bean)).getText().toString());
        assertEquals("库存:20", ((TextView) details.findViewById(R.id.tv_content_goods2)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.iv_preview).getVisibility());

        // The first tap adds a favourite row for the user, and the second tap on the same view
        // removes it again.
        details.findViewById(R.id.ll_collect).performClick();
        AppDriver.waitUntil("the favourite", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(store.table("goodsFavs").first(f -> f.getLongValue("userId") == user.getLongValue("id")));
        // 300 ms of idle between taps on the screen; ConversionCommodityActivityTest gives the
        // same gap as the time for a tap's debounce to end.
        AppDriver.runUntil(() -> false, 300);
        details.findViewById(R.id.ll_collect).performClick();
        AppDriver.waitUntil("the favourite removed", () -> "已移除收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(store.table("goodsFavs").first(f -> f.getLongValue("userId") == user.getLongValue("id")));
        AppDriver.runUntil(() -> false, 300);

        details.findViewById(R.id.tv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // listTexts collects the texts shown in the share dialog's list; WeChat's "微信" must be
        // among the choices.
        assertTrue(AppDriver.listTexts((RecyclerView) share.findViewById(R.id.mRecyclerView)).contains("微信"));
        share.findViewById(R.id.tv_cancel).performClick();
        AppDriver.runUntil(() -> false, 300);

        details.findViewById(R.id.ll_message).performClick();
        AppDriver.runUntil(() -> false, 300);
        // Robolectric's getNextStartedActivity takes the next intent the app started, here the one
        // from the message tap.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ContactsRealm contact = chat.getParcelableExtra("contactsInfo");
        // The contact passed to the chat is the service user attached to the goods, matched by
        // "no".
        assertEquals(service.getLongValue("no"), contact.getContactsNO());
    }
}
