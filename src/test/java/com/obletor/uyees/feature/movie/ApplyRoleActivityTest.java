/*
 * Tests the role application form reached from a film's details page, both for a complete paid
 * application and for the checks that stop one. The store is seeded through the FilmStoreApi,
 * UserApi and WalletApi helpers, and verification goes through otherPhone requests made as the
 * user. The UI is then driven by taps, and results are read back from the orders and enrolls
 * tables, from toasts and from dialogs. In the paid case the order appears first; the enrolment
 * appears only once the order is marked paid and a WeChat pay result reaches the app's callback
 * activity.
 */
package com.obletor.uyees.feature.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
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

import java.io.File;
import java.nio.file.Files;

import standin.FilmStoreApi;
import standin.Store;
import standin.UserApi;
import standin.WalletApi;

@RunWith(RobolectricTestRunner.class)
public class ApplyRoleActivityTest {

    @Test
    public void aVerifiedActorAppliesWithPhotosAndAPaidFee() throws Exception {
        Store store = AppDriver.reset().api().store();
        JSONObject film = FilmStoreApi.addFilm(store, "远方的家", "2099-12-31");
        // The 20 passed here is the figure the price line is later expected to end with, once this
        // role is picked.
        JSONObject role = FilmStoreApi.addRole(store, film.getLongValue("id"), "男二号", 20, 200, "二十五岁左右");
        JSONObject actor = store.createUser("13813000101", "Actor");
        // Verified before login; the second test skips this step and so runs into the real-name
        // dialog instead.
        verified(store, actor, "13813000101");
        AppDriver.savedLogin(actor);
        Activity details = openFilm(film);
        details.findViewById(R.id.btn_i_want_apply).performClick();
        Activity apply = AppDriver.next("the application form");

        pickRole(apply);
        assertTrue(((TextView) apply.findViewById(R.id.tv_price)).getText().toString().endsWith("20元"));
        pickPhoto(apply);
        ((EditText) apply.findViewById(R.id.et_email_address)).setText("张三");
        ((EditText) apply.findViewById(R.id.et_contact_way)).setText("13813000101");
        ((EditText) apply.findViewById(R.id.et_ability)).setText("话剧社三年");
        // WeChat is chosen as the payment method before submitting, which is what the later pay
        // callback answers.
        apply.findViewById(R.id.rb_weixin).performClick();
        AppDriver.runUntil(() -> false, 300);
        apply.findViewById(R.id.tv_apply).performClick();

        // An order for the user exists as soon as the form is submitted, before anything is paid.
        AppDriver.waitUntil("the enrolment fee order", () -> WalletApi.lastOrder(store, actor.getLongValue("id")) != null);
        // The expected image key combines the user's no, the film id and the role id. For example,
        // no 7, film 3 and role 4 give enroll_u7_f3_r4_0_adr.jpg.
        String key = "enroll_u" + actor.getString("no") + "_f" + film.getString("id") + "_r" + role.getString("id") + "_0_adr.jpg";
        JSONObject order = WalletApi.lastOrder(store, actor.getLongValue("id"));
        assertEquals(2, order.getIntValue("buyType"));
        // After a further 500 with the order still unpaid, there must be no enrolment, which shows
        // that the enrolment waits on payment.
        AppDriver.runUntil(() -> false, 500);
        assertNull("unpaid: no enrolment", store.table("enrolls").first(e -> e.getLongValue("userId") == actor.getLongValue("id")));

        // Marked paid in the store first, so the order is already paid by the time the app
        // receives the pay result below.
        WalletApi.markPaid(store, order.getString("transNo"));
        weChatPayResult();
        // Consumes the callback activity that MMessageActV2 started.
        AppDriver.next("WeChat's pay callback");
        AppDriver.waitUntil("the success notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        JSONObject enroll = store.table("enrolls").first(e -> e.getLongValue("userId") == actor.getLongValue("id"));
        assertNotNull(enroll);
        assertEquals(role.getLongValue("id"), enroll.getLongValue("filmRoleId"));
        // The row's full JSON is the failure message, so a mismatch shows what was actually
        // stored.
        assertTrue(enroll.toJSONString(), enroll.toJSONString().contains(key));
        Dialog notice = ShadowDialog.getLatestDialog();
        // Confirming the notice must close the form with RESULT_OK for whichever screen opened it.
        notice.findViewById(R.id.btn_positive).performClick();
        assertTrue(apply.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
    }

    /**
     * Uses the same film and role set-up but never verifies the user, so once the form's own
     * checks pass, the real-name dialog must appear instead of an order.
     */
    @Test
    public void theFormAsksForAContactAndTheRealNameGateHolds() throws Exception {
        Store store = AppDriver.reset().api().store();
        JSONObject film = FilmStoreApi.addFilm(store, "晚风", "2099-12-31");
        FilmStoreApi.addRole(store, film.getLongValue("id"), "配角", 10, 100, "");
        JSONObject actor = store.createUser("13813000102", "Actor2");
        AppDriver.savedLogin(actor);
        Activity details = openFilm(film);
        details.findViewById(R.id.btn_i_want_apply).performClick();
        Activity apply = AppDriver.next("the application form");

        // With nothing filled in, the first check to fail is the missing role.
        apply.findViewById(R.id.tv_apply).performClick();
        assertEquals("请先选择报名角色", ShadowToast.getTextOfLatestToast());
        AppDriver.runUntil(() -> false, 300);
        pickRole(apply);
        ((EditText) apply.findViewById(R.id.et_email_address)).setText("李四");
        // Now a role and a name are set but the contact is empty, so the contact check is the one
        // that fails.
        apply.findViewById(R.id.tv_apply).performClick();
        assertEquals("请输入正确联系方式", ShadowToast.getTextOfLatestToast());
        AppDriver.runUntil(() -> false, 300);

        // not verified: the real-name gate
        ((EditText) apply.findViewById(R.id.et_contact_way)).setText("13813000102");
        ((EditText) apply.findViewById(R.id.et_ability)).setText("学过表演");
        apply.findViewById(R.id.tv_apply).performClick();
        // The dialog shows the real-name hint text; no order was created and the form stays open.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertEquals(apply.getString(R.string.dialog_hint_not_real_name_attestation),
                ((TextView) gate.findViewById(R.id.tv_message)).getText().toString());
        assertNull(WalletApi.lastOrder(store, actor.getLongValue("id")));
        assertFalse(apply.isFinishing());
        AppDriver.runUntil(() -> false, 300); // the tap's debounce ends before the next test
    }

    /**
     * Submits an identity audit as the user through otherPhone, then approves it directly in the
     * store, leaving the user verified.
     */
    private static void verified(Store store, JSONObject user, String mobile) {
        AppDriver.otherPhone(user, "v3/api/user/audit/submit", "name", "张三", "mobile", mobile,
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, user.getLongValue("id"));
    }

    /**
     * Starts MovieDetailsActivity with the film id as the movieID extra. It returns only once the
     * name field shows the film's name, so callers tap a loaded page.
     */
    private static Activity openFilm(JSONObject film) {
        Activity details = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
                .putExtra("movieID", film.getLongValue("id")));
        TextView name = details.findViewById(R.id.tv_movie_name);
        AppDriver.waitUntil("the film", () -> film.getString("name").equals(name.getText().toString()));
        return details;
    }

    /**
     * Opens the role picker and clicks row 0, built through the adapter with no view to reuse.
     * Each test adds one role per film, so row 0 is that role.
     */
    private static void pickRole(Activity apply) {
        apply.findViewById(R.id.ll_hint_select_role).performClick();
        ListView roles = apply.findViewById(R.id.lv_role);
        roles.performItemClick(roles.getAdapter().getView(0, null, roles), 0, 0);
        AppDriver.runUntil(() -> false, 300);
    }

    /** The user picks one photo from the gallery (the picker's folder holds it). */
    private static void pickPhoto(Activity apply) throws Exception {
        // A tiny file goes into a fresh temp directory, and the picture.selector.dir property
        // points the picker at that directory.
        File dir = Files.createTempDirectory("apply-photos").toFile();
        Files.write(new File(dir, "me.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        System.setProperty("picture.selector.dir", dir.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = apply.findViewById(R.id.recycleView);
        // Waits up to 2000 for the first grid item to be laid out before tapping it.
        AppDriver.runUntil(() -> photos.findViewHolderForAdapterPosition(0) != null, 2000);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The pick counts as done once the grid's adapter holds two items.
        AppDriver.waitUntil("the picked photo", () -> photos.getAdapter().getItemCount() == 2);
    }

    /** WeChat, back from its pay screen, opens the app's pay callback with the result. */
    private static void weChatPayResult() {
        // An ERR_OK PayResp tagged with extData apply is written into a Bundle together with the
        // token key.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.extData = "apply";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // WeChat's SDK delivers pay results to the .wxapi.WXPayEntryActivity class under the app's
        // package, so this is the target the result is sent to.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
    }
}
