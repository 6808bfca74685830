/*
 * Covers the red packet screen that invites another user into the sender's live room. Each test
 * reaches the screen along a real path through the app and checks the source code carried in its
 * intent. That is 3 when the packet comes from a followed user's page and 2 when it comes from a
 * film's live audition crew list. A successful send must write an interviews row and take the gold
 * off the sender. It must also open the sender's own anchor room, with the room row marked as
 * playing. The last test walks the refusals in turn: a missing amount, an unverified sender and a
 * short balance.
 */
package com.obletor.uyees.feature.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.dialog.InviteDialogTest;
import com.obletor.uyees.feature.live.AnchorLiveActivity;
import com.obletor.uyees.feature.menu.TopUpActivity;
import com.obletor.uyees.feature.user.MyAttentionFragment;
import com.obletor.uyees.feature.user.UserDetailsActivity;
import com.obletor.uyees.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class SendRedPacketActivityTest {

    @Test
    public void aRedPacketFromAFollowedUsersPageSendsTheGoldAndStartsMyLive() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13810000321", "Boss32");
        verified(store, me);
        // The balance is written straight into the store's money record, so the screen must show
        // 1000 before any send.
        store.money(me).put("gold", 1000L);
        JSONObject actor = store.createUser("13810000322", "Actor32");

        Activity send = fromAttentionList(me, actor);
        AppDriver.waitUntil("the balance", () -> "账户余额：1000金豆".equals(((TextView) send.findViewById(R.id.tv_balance)).getText().toString()));
        ((EditText) send.findViewById(R.id.et_money)).setText("200");
        ((EditText) send.findViewById(R.id.et_leave_message)).setText("来面试吧");
        // Sending opens the sender's anchor room straight away, so the next screen is the room and
        // not the red packet screen again.
        send.findViewById(R.id.btn_send).performClick();
        Activity room = InviteDialogTest.next("my live room");
        assertTrue(room instanceof AnchorLiveActivity);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        JSONObject packet = store.table("interviews").first(p -> p.getLongValue("receiveId") == actor.getLongValue("id"));
        assertEquals(200L, packet.getLongValue("gold"));
        assertEquals(3, packet.getIntValue("source"));
        // 1000 gold less the 200 sent leaves 800.
        assertEquals(800L, store.money(me).getLongValue("gold"));
        // The send also starts the sender's room, which the store records as playing.
        assertTrue(store.table("rooms").first(r -> r.getLongValue("userId") == me.getLongValue("id")).getBooleanValue("playing"));
    }

    @Test
    public void aFilmsLiveAuditionOpensTheRedPacketForItsCrew() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13810000325", "Actor32c");
        verified(store, me);
        store.money(me).put("gold", 5000L);
        // the user's enrolment for the film was answered with a live audition (status 4)
        JSONObject film = store.table("films").first(f -> "追光者".equals(f.getString("name")));
        // The enrolment is inserted by hand, with keys kept in insertion order; status 4 is what
        // makes the film page offer the live audition.
        JSONObject enrol = new JSONObject(true);
        enrol.put("userId", me.getLongValue("id"));
        enrol.put("filmId", film.getLongValue("id"));
        enrol.put("status", 4);
        store.table("enrolls").insert(enrol);
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false);
        AppDriver.savedLogin(me);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        // The film appears in the home feed and is opened from there by its name.
        AppDriver.waitUntil("the film in the home feed", () -> AppDriver.listTexts(feed).contains("追光者"));
        AppDriver.tapInList(feed, 0, "追光者");
        Activity details = InviteDialogTest.next("the film's page");
        AppDriver.waitUntil("the film's details", () -> AppDriver.visibleTexts(details).contains("追光者"));
        AppDriver.runUntil(() -> false, 300);
        details.findViewById(R.id.btn_live_interview).performClick();
        android.app.Dialog crew = InviteDialogTest.dialog(com.obletor.uyees.feature.movie.LiveInterviewDialog.class);
        RecyclerView workers = crew.findViewById(R.id.mRecyclerView);
        // The crew list fills asynchronously, so the invite tap waits until it has at least one
        // row.
        AppDriver.waitUntil("the crew", () -> workers.getAdapter().getItemCount() > 0);
        AppDriver.tapInList(workers, R.id.btn_invite, null);
        Activity send = InviteDialogTest.next("the red packet screen");
        assertTrue(send instanceof SendRedPacketActivity);
        assertEquals(2, send.getIntent().getExtras().getInt("source"));
        // The amount must be at least 100 and at least the film's required count: with no extra
        // set getInt gives 0 and the amount is 100, with 300 set it is 300.
        int least = Math.max(100, send.getIntent().getExtras().getInt("restrictGoldBeanCount"));
        ((EditText) send.findViewById(R.id.et_money)).setText(String.valueOf(least));
        send.findViewById(R.id.btn_send).performClick();
        assertTrue(InviteDialogTest.next("my live room") instanceof AnchorLiveActivity);
        // The interviews row is found by sender here, and it keeps the audition's source 2.
        assertEquals(2, store.table("interviews").first(p -> p.getLongValue("sendId") == me.getLongValue("id")).getIntValue("source"));
    }

    @Test
    public void anEmptyAmountTheRealNameGateAndTooLittleGold() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13810000323", "Poor32");
        // 50 gold is below the 200 tried later, which sets up the balance refusal at the end.
        store.money(me).put("gold", 50L);
        JSONObject actor = store.createUser("13810000324", "Actor32b");

        Activity send = fromAttentionList(me, actor);
        // With the amount empty the screen refuses before any other check, naming the 100 minimum.
        send.findViewById(R.id.btn_send).performClick();
        assertEquals("红包金额不能小于100", ShadowToast.getTextOfLatestToast());

        // not yet verified: the real-name gate
        ((EditText) send.findViewById(R.id.et_money)).setText("200");
        AppDriver.runUntil(() -> false, 300);
        // The amount is now valid but the sender has no real-name approval, so a hint dialog
        // appears instead of a send.
        send.findViewById(R.id.btn_send).performClick();
        AppDriver.waitUntil("the real-name hint", () -> ShadowDialogs.hint() != null);
        // The hint is dismissed with its negative button so the same screen can be used again.
        ShadowDialogs.hint().findViewById(R.id.btn_negative).performClick();

        // verified, but too little gold: the server refuses, and the top-up is a tap away
        verified(store, me);
        AppDriver.runUntil(() -> false, 300);
        send.findViewById(R.id.btn_send).performClick();
        // The refusal leaves no interviews row for the actor, which the next line checks over the
        // whole table.
        AppDriver.waitUntil("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.table("interviews").all().stream().noneMatch(p -> p.getLongValue("receiveId") == actor.getLongValue("id")));
        send.findViewById(R.id.btn_top_up).performClick();
        assertTrue(InviteDialogTest.next("the top-up screen") instanceof TopUpActivity);
    }

    /** The saved user opens a followed user's page from the attention tab and taps its red packet button (source 3). */
    private static Activity fromAttentionList(JSONObject me, JSONObject actor) {
        // The follow is made through the API as the sender, so the followed user appears on the
        // attention tab.
        AppDriver.otherPhone(me, "v3/api/focus/add", "userId", actor.getString("id"));
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false);
        AppDriver.savedLogin(me);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.rb_attention).performClick();
        AppDriver.runUntil(() -> false, 300);
        // The attention list is looked up from whichever attached fragment is the attention
        // fragment; if none is found it stays null and the wait below fails.
        RecyclerView follows = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyAttentionFragment) follows = f.getView().findViewById(R.id.mRecyclerView);
        }
        // Copied into an effectively final local so the lambdas below can use it.
        RecyclerView list = follows;
        AppDriver.waitUntil("the followed user", () -> AppDriver.listTexts(list).contains(actor.getString("nick")));
        AppDriver.tapInList(list, 0, actor.getString("nick"));
        Activity details = InviteDialogTest.next("the user's page");
        assertTrue(details instanceof UserDetailsActivity);
        AppDriver.waitUntil("the user's details", () -> AppDriver.visibleTexts(details).contains(actor.getString("nick")));
        // On a followed user's page the invite button opens the red packet screen with source 3.
        details.findViewById(R.id.btn_invite).performClick();
        Activity send = InviteDialogTest.next("the red packet screen");
        assertTrue(send instanceof SendRedPacketActivity);
        assertEquals(3, send.getIntent().getExtras().getInt("source"));
        return send;
    }

    private static void verified(Store store, JSONObject user) {
        // Submits the real-name audit as the user, using the user's own mobile, then approves it
        // directly in the store.
        AppDriver.otherPhone(user, "v3/api/user/audit/submit", "name", "张三", "mobile", user.getString("mobile"),
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, user.getLongValue("id"));
    }

    private static final class ShadowDialogs {
        static android.app.Dialog hint() {
            java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
            // Walks the shown dialogs from newest to oldest and returns the first hint dialog
            // still showing, or null when none is up.
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i) instanceof HintDialog && shown.get(i).isShowing()) return shown.get(i);
            }
            return null;
        }
    }
}
