/*
 * Robolectric tests of ordering goods from the details screen. openBuyScreen reaches the order
 * screen through the details screen's btn_conversion. The first test raises the quantity to 2,
 * adds an address through the address list and form, and pays by WeChat, with weChatPayResult
 * sending WeChat's pay callback to the app. It checks that the goods order exists only after the
 * payment is marked paid. Each child screen's result is handed to the screen that opened it with
 * returnResult, form to list first and then list to order screen. The second test checks the
 * refusals: paying with no address, a bad phone number, and a city that has no districts.
 */
package com.obletor.uyees.feature.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;
import standin.StoreApi;
import standin.WalletApi;

@RunWith(RobolectricTestRunner.class)
public class ConversionCommodityActivityTest {

    @Test
    public void goodsAreBoughtWithANewAddressAndPaidThroughWeChat() {
        Store store = AppDriver.reset().api().store();
        // Price 25 with stock 10: at quantity 2 the total shows "￥50", and the prepay order later
        // carries amt "50".
        JSONObject goods = StoreApi.addGoods(store, "保温杯", 25, 10);
        JSONObject user = store.createUser("13813000061", "Buyer");
        AppDriver.savedLogin(user);
        Activity buy = openBuyScreen(goods);

        // One tap on plus takes the count from 1 to 2.
        buy.findViewById(R.id.ib_plus).performClick();
        AppDriver.runUntil(() -> false, 300);
        assertEquals("2", ((TextView) buy.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("￥50", ((TextView) buy.findViewById(R.id.tv_total_price)).getText().toString());

        // a new address, picked for the order
        buy.findViewById(R.id.btn_select_address).performClick();
        Activity addresses = AppDriver.next("the address list");
        addresses.findViewById(R.id.btn_add).performClick();
        Activity edit = AppDriver.next("the address form");
        // The district spinner fills only after the regions load, so the form is filled after this
        // wait.
        AppDriver.waitUntil("the regions", () -> ((android.widget.Spinner) edit.findViewById(R.id.spinner_district)).getCount() > 0);
        ((EditText) edit.findViewById(R.id.et_name)).setText("李四");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13813000062");
        ((EditText) edit.findViewById(R.id.et_address)).setText("长安街1号");
        edit.findViewById(R.id.btn_save).performClick();
        // The form finishes once the save has gone through, and the stored row is read only after
        // that.
        AppDriver.waitUntil("the saved address", () -> edit.isFinishing());
        JSONObject saved = store.table("addresses").first(a -> a.getLongValue("userId") == user.getLongValue("id"));
        assertEquals("长安街1号", saved.getString("address"));
        // The results are passed down the chain in order: the form's result goes into the address
        // list, the list finishes, and then its result goes into the order screen.
        returnResult(addresses, edit);
        AppDriver.waitUntil("the address list handing the address back", () -> addresses.isFinishing());
        returnResult(buy, addresses);
        assertEquals("李四", ((TextView) buy.findViewById(R.id.tv_consignee_name)).getText().toString());
        assertTrue(((TextView) buy.findViewById(R.id.tv_consignee_address)).getText().toString().endsWith("长安街1号"));

        // ll_weixin picks WeChat as the pay method; the prepay order below is expected with
        // buyType 1.
        buy.findViewById(R.id.ll_weixin).performClick();
        AppDriver.runUntil(() -> false, 300);
        buy.findViewById(R.id.btn_pay).performClick();
        AppDriver.waitUntil("the payment order", () -> WalletApi.lastOrder(store, user.getLongValue("id")) != null);
        JSONObject order = WalletApi.lastOrder(store, user.getLongValue("id"));
        assertEquals(1, order.getIntValue("buyType"));
        assertEquals("50", order.getString("amt"));
        // Half a second of running with an unpaid order must not create a goods order; it appears
        // only after payment is confirmed.
        AppDriver.runUntil(() -> false, 500);
        assertNull("unpaid: no goods order", store.table("goodsOrders").first(o -> o.getLongValue("userId") == user.getLongValue("id")));

        // The order is marked paid in the store before the callback arrives, so the app finds it
        // paid when it handles the result.
        WalletApi.markPaid(store, order.getString("transNo"));
        weChatPayResult();
        // The callback is sent to WXPayEntryActivity in the app's package; next waits for that
        // activity to start.
        AppDriver.next("WeChat's pay callback");
        AppDriver.waitUntil("the order notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("订单已提交\n请耐心等待发货", ((TextView) notice.findViewById(R.id.tv_message)).getText().toString());
        JSONObject placed = store.table("goodsOrders").first(o -> o.getLongValue("userId") == user.getLongValue("id"));
        assertNotNull(placed);
        // The placed order keeps the quantity of 2 and the consignee from the new address.
        assertEquals(2, placed.getIntValue("number"));
        assertEquals("李四", placed.getString("name"));
        notice.findViewById(R.id.btn_positive).performClick();
        // Dismissing the notice with its positive button closes the order screen.
        assertTrue(buy.isFinishing());
    }

    @Test
    public void payingNeedsAnAddressAndAPayMethod() {
        Store store = AppDriver.reset().api().store();
        JSONObject goods = StoreApi.addGoods(store, "雨伞", 30, 5);
        JSONObject user = store.createUser("13813000063", "Buyer2");
        // A city 东莞市 is added under 广东省 with no districts of its own, so selecting it later
        // empties the district spinner.
        JSONObject dongguan = new JSONObject();
        dongguan.put("name", "东莞市");
        dongguan.put("parentId", store.table("regions").first(r -> "广东省".equals(r.getString("name"))).getLongValue("id"));
        store.table("regions").insert(dongguan);
        AppDriver.savedLogin(user);
        Activity buy = openBuyScreen(goods);

        // With no address chosen the pay tap is refused at once, so the toast is read without
        // waiting.
        buy.findViewById(R.id.btn_pay).performClick();
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        AppDriver.runUntil(() -> false, 300);
        buy.findViewById(R.id.btn_select_address).performClick();
        Activity edit = AppDriver.next("the address list");
        edit.findViewById(R.id.btn_add).performClick();
        Activity form = AppDriver.next("the address form");
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_phone)).setText("123");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // a city with no districts leaves the district spinner with nothing selected
        Spinner province = form.findViewById(R.id.spinner_province);
        Spinner city = form.findViewById(R.id.spinner_city);
        Spinner district = form.findViewById(R.id.spinner_district);
        AppDriver.waitUntil("the regions", () -> district.getCount() > 0);
        AppDriver.runUntil(() -> false, 300);
        // Index 1 is 广东省, whose three cities include the 东莞市 added above.
        province.setSelection(1); // 广东省: 广州市, 深圳市, 东莞市
        // Three cities, and two districts for the first city, 广州市, which is selected by default.
        AppDriver.waitUntil("the cities", () -> city.getCount() == 3 && district.getCount() == 2);
        // 广州市's districts are asked for more than once: all its answers land before another city is picked
        AppDriver.answered();
        AppDriver.runUntil(() -> false, 300);
        // Index 2 is 东莞市, the last of the three cities, which has no districts.
        city.setSelection(2);
        AppDriver.waitUntil("no districts", () -> district.getCount() == 0);
        AppDriver.answered();
        AppDriver.runUntil(() -> false, 300);
        assertEquals(0, district.getCount());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13813000063");
        ((EditText) form.findViewById(R.id.et_address)).setText("东城路1号");
        form.findViewById(R.id.btn_save).performClick();
        // With name, phone and street valid, the missing district alone blocks the save.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // Every refusal stopped before payment, so the user has no prepay order.
        assertNull(WalletApi.lastOrder(store, user.getLongValue("id")));
        AppDriver.runUntil(() -> false, 300); // the tap's debounce ends before the next test
    }

    /**
     * Opens the details screen for the goods, waits until its name shows, taps btn_conversion and
     * returns the order screen that started.
     */
    private static Activity openBuyScreen(JSONObject goods) {
        Activity details = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsActivity.class)
                .putExtra("commodityID", goods.getLongValue("id")));
        TextView name = details.findViewById(R.id.tv_hint_intro);
        AppDriver.waitUntil("the goods", () -> goods.getString("name").equals(name.getText().toString()));
        details.findViewById(R.id.btn_conversion).performClick();
        return AppDriver.next("the order screen");
    }

    /** The screen the child was opened from gets the child's result, as the system hands it back. */
    private static void returnResult(Activity parent, Activity child) {
        // Robolectric's getNextStartedActivityForResult takes the request the parent made, and
        // receiveResult delivers the child's result code and data to that request. The 300 ms idle
        // lets the parent act on it.
        Intent request = shadowOf(parent).getNextStartedActivityForResult().intent;
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppDriver.runUntil(() -> false, 300);
    }

    /** WeChat, back from its pay screen, opens the app's pay callback with the result. */
    private static void weChatPayResult() {
        // An OK PayResp with extData "topup" is written into a Bundle with WeChat's token key.
        // MMessageActV2.send then delivers it to <package>.wxapi.WXPayEntryActivity, the class
        // name built on the line below.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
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
