/*
 * Robolectric tests of the orders list. placeOrder builds each order with the user's own prepay,
 * markPaid and order/add calls, and StoreApi ships some of them. openMine launches APPMainActivity
 * and taps rb_store, from where the orders screen opens. The first test pages 12 orders into the
 * all tab, follows a shipped one to its logistics screen and confirms receipt. The second taps
 * four shortcuts, each landing on its own pager item, and checks how the to-ship and shipped tabs
 * split two orders. page finds a tab's list by its fragment's "type" argument, and tapRow scrolls
 * row by row to tap a button in the row with a given name.
 */
package com.obletor.uyees.feature.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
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

import java.util.Collections;
import java.util.List;

import standin.Store;
import standin.StoreApi;
import standin.WalletApi;

@RunWith(RobolectricTestRunner.class)
public class OrderFormListActivityTest {

    @Test
    public void ordersPageInAndAShippedOneIsTrackedAndReceived() {
        Store store = AppDriver.reset().api().store();
        JSONObject user = store.createUser("13813000071", "Orders");
        JSONObject goods = StoreApi.addGoods(store, "台灯", 20, -1);
        JSONObject lamp2 = StoreApi.addGoods(store, "闹钟", 15, -1);
        // 11 orders of 台灯 plus the one 闹钟 order below make 12, more than the first page, which is
        // waited for as at least 10 rows.
        for (int i = 0; i < 11; i++) placeOrder(store, user, goods);
        long shipped = placeOrder(store, user, lamp2);
        // The shipped order gets carrier 顺丰 and waybill SF123, which the logistics screen is
        // checked for below.
        StoreApi.shipOrder(store, shipped, "顺丰", "SF123", "95338");
        StoreApi.addDeliveryStep(store, shipped, "快件已到达北京");
        AppDriver.savedLogin(user);
        APPMainActivity main = openMine();

        main.findViewById(R.id.rl_order).performClick();
        Activity orders = AppDriver.next("my orders");
        // Opened from rl_order, the pager starts on item 0, the all tab (type 1 in page's
        // mapping).
        assertEquals(0, ((ViewPager) orders.findViewById(R.id.frag_pager)).getCurrentItem());
        RecyclerView all = page(orders, 1);
        AppDriver.waitUntil("the first page", () -> all.getAdapter().getItemCount() >= 10);
        // scrolling to the end loads the next page
        AppDriver.waitUntil("the second page", () -> Collections.frequency(AppDriver.listTexts(all), "x1") == 12);
        // In the all tab the shipped order shows as "订单配送中".
        assertTrue(AppDriver.listTexts(all).contains("订单配送中"));

        tapRow(all, "闹钟", R.id.tv_watch_physical_distribution);
        Activity logistics = AppDriver.next("the logistics");
        TextView source = logistics.findViewById(R.id.tv_source);
        AppDriver.waitUntil("the carrier", () -> "顺丰".equals(source.getText().toString())); // the screen asks the server for it
        assertEquals("运单号  SF123", ((TextView) logistics.findViewById(R.id.tv_order_form_number)).getText().toString());
        RecyclerView steps = logistics.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the delivery steps", () -> AppDriver.listTexts(steps).contains("快件已到达北京"));

        // The same list is used again after the logistics screen has opened; its 闹钟 row is tapped
        // to confirm receipt.
        tapRow(all, "闹钟", R.id.tv_affirm_take_delivery);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确认收货！", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        confirm.findViewById(R.id.btn_positive).performClick();
        AppDriver.waitUntil("the receipt", () -> "确认收货成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming receipt moves the shipped order to status 4.
        assertEquals(4, store.table("goodsOrders").get(shipped).getIntValue("status"));
        // The adapter holds 12 items after the receipt.
        assertEquals(11, all.getAdapter().getItemCount() - 1);
    }

    @Test
    public void eachShortcutOfTheMineTabOpensItsOwnTab() {
        Store store = AppDriver.reset().api().store();
        JSONObject user = store.createUser("13813000072", "Orders2");
        JSONObject goods = StoreApi.addGoods(store, "书包", 30, -1);
        long toShip = placeOrder(store, user, goods);
        long shipped = placeOrder(store, user, goods);
        StoreApi.shipOrder(store, shipped, "圆通", "YT1", "95554");
        AppDriver.savedLogin(user);
        APPMainActivity main = openMine();

        // Shortcut i opens pager item i + 1. Since page type 2 is checked at item 1 and type 3 at
        // item 2, item k holds the list of type k + 1.
        int[] shortcuts = {R.id.ll_generation_delivery, R.id.ll_distribution, R.id.ll_pending_receipt, R.id.ll_sale};
        for (int i = 0; i < shortcuts.length; i++) {
            main.findViewById(shortcuts[i]).performClick();
            Activity orders = AppDriver.next("my orders");
            assertEquals(i + 1, ((ViewPager) orders.findViewById(R.id.frag_pager)).getCurrentItem());
            // Only the to-ship and shipped tabs are checked for content: each must hold its own
            // order and not the other one.
            if (i == 0) {
                RecyclerView toShipList = page(orders, 2);
                AppDriver.waitUntil("the order to ship", () -> AppDriver.listTexts(toShipList).contains("订单待发货"));
                assertTrue(!AppDriver.listTexts(toShipList).contains("订单已发货"));
            }
            if (i == 1) {
                RecyclerView shippedList = page(orders, 3);
                AppDriver.waitUntil("the shipped order", () -> AppDriver.listTexts(shippedList).contains("订单已发货"));
                assertTrue(!AppDriver.listTexts(shippedList).contains("订单待发货"));
            }
            // Each orders screen is closed before the next shortcut, so AppDriver.next returns the
            // newly opened one.
            orders.finish();
            AppDriver.runUntil(() -> false, 300);
        }
        // Order toShip was never shipped and is still status 1.
        assertEquals(1, store.table("goodsOrders").get(toShip).getIntValue("status"));
    }

    private static APPMainActivity openMine() {
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.rb_store).performClick();
        AppDriver.runUntil(() -> false, 300);
        return main;
    }

    /** The list of the order page of that type (1 all, 2 to ship, 3 shipped, 4 delivering, 5 received). */
    private static RecyclerView page(Activity orders, int type) {
        for (Fragment f : ((AppCompatActivity) orders).getSupportFragmentManager().getFragments()) {
            // Only fragments whose view exists can match; if the pager has not created that page
            // yet, the loop falls through to the AssertionError.
            if (f instanceof OrderFormListFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                return f.getView().findViewById(R.id.mRecyclerView);
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    private static void tapRow(RecyclerView list, String text, int viewId) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows off screen have no view holder. Each row is scrolled to, and a zero-length run
            // lets layout happen before findViewHolderForAdapterPosition is asked; a null holder
            // is skipped.
            list.scrollToPosition(i);
            AppDriver.runUntil(() -> true, 0);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && text.equals(((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString())) {
                row.itemView.findViewById(viewId).performClick();
                AppDriver.runUntil(() -> true, 0);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** An order the user placed and paid on their phone; returns its id. */
    private static long placeOrder(Store store, JSONObject user, JSONObject goods) {
        // A prepay of the goods price with channel "1" and buyType "1" is marked paid before the
        // goods order is added against it.
        String transNo = AppDriver.otherPhone(user, "v3/api/trans/prepay", "amt", goods.getString("price"), "channel", "1", "buyType", "1")
                .getJSONObject("data").getString("transNo");
        WalletApi.markPaid(store, transNo);
        List<JSONObject> regions = store.table("regions").all();
        // Takes the first province (parentId 0), its first city and that city's first district.
        // get() throws if the region table lacks any level.
        JSONObject prov = regions.stream().filter(r -> r.getLongValue("parentId") == 0).findFirst().get();
        JSONObject city = regions.stream().filter(r -> r.getLongValue("parentId") == prov.getLongValue("id")).findFirst().get();
        JSONObject area = regions.stream().filter(r -> r.getLongValue("parentId") == city.getLongValue("id")).findFirst().get();
        AppDriver.otherPhone(user, "v3/api/goods/order/add", "goodsId", goods.getString("id"), "number", "1",
                "provId", prov.getString("id"), "cityId", city.getString("id"), "areaId", area.getString("id"),
                "address", "长安街1号", "mobile", user.getString("mobile"), "name", "收货人");
        // The id returned is that of the last of the user's orders, the one just added.
        List<JSONObject> mine = store.table("goodsOrders").where(o -> o.getLongValue("userId") == user.getLongValue("id"));
        return mine.get(mine.size() - 1).getLongValue("id");
    }
}
