/*
 * Covers the start-live screen reached from the bottom bar's centre button. A verified user with
 * camera, audio and storage granted accepts the agreement, types a title, appends a tag and starts
 * a broadcast, after which the Store holds a playing room with that title and the anchor screen
 * receives its id. The second test walks the stops before a room: an unverified user is sent to
 * attestation with no room created, refusing the agreement yields the consent toast, and sharing
 * with an empty title starts a room that is ended once the share fails, with no anchor screen
 * opened. Robolectric does not deliver an activity result by itself, so each agreement answer is
 * handed back with receiveResult.
 */
package com.obletor.uyees.feature.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.account.RealNameAttestationActivity;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.former.page.activity.ProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class StartLiveActivityTest {

    @Test
    public void aVerifiedUserAgreesAndStartsABroadcastWithATaggedTitle() {
        Store store = AppDriver.reset().api().store();
        // frames only as the clock moves: the anchor's camera preview would redraw without end
        ShadowChoreographer.setPaused(true);
        JSONObject anchor = verifiedUser(store, "13809000001", "Anna");
        AppDriver.savedLogin(anchor);
        grantLivePermissions();

        Activity start = openStartLive();
        // the Baidu stand-in has no fix: the code's fallback
        assertEquals("未知", ((TextView) start.findViewById(R.id.tv_address)).getText().toString());
        // The condition is never true, so this waits the full 300 before the agreement link is
        // tapped.
        AppDriver.runUntil(() -> false, 300);
        start.findViewById(R.id.tv_agreement).performClick();
        Activity protocol = AppDriver.next("the agreement");
        assertTrue(protocol instanceof ProtocolActivity);
        protocol.findViewById(R.id.tv_agree).performClick();
        // The agreement screen's own result code and data are passed to the start screen as its
        // activity result; isConsentAgreement being true shows the start screen read the agree
        // answer from them.
        shadowOf(start).receiveResult(protocol.getIntent(), shadowOf(protocol).getResultCode(), shadowOf(protocol).getResultIntent());
        assertTrue(((StartLiveActivity) start).isConsentAgreement);

        EditText title = start.findViewById(R.id.et_title);
        title.setText("今晚唱歌");
        AppDriver.runUntil(() -> false, 300);
        // The add-title button inserts a hash mark after the typed text, so appending the tag
        // gives the typed title, the mark and the tag in that order, as the assertion spells out.
        start.findViewById(R.id.tv_add_title).performClick();
        title.append("民谣");
        assertEquals("今晚唱歌#民谣", title.getText().toString());
        AppDriver.runUntil(() -> false, 300);
        start.findViewById(R.id.btn_start_live).performClick();
        Activity live = AppDriver.next("the anchor's room");

        assertTrue(live instanceof AnchorLiveActivity);
        // The anchor's room is found by owner id; its title must keep the tag and the room must be
        // playing.
        JSONObject room = store.table("rooms").first(r -> r.getLongValue("userId") == anchor.getLongValue("id"));
        assertEquals("今晚唱歌#民谣", room.getString("title"));
        assertTrue(room.getBooleanValue("playing"));
        // The anchor screen is handed the new room's id under liveRoomID.
        assertEquals(room.getLongValue("id"), live.getIntent().getExtras().getLong("liveRoomID"));
        AnchorLiveActivityTest.settle();
    }

    @Test
    public void unverifiedRefusedAgreementAndAFailedShareStopBeforeTheRoom() {
        Store store = AppDriver.reset().api().store();
        // not verified: the real-name dialog sends the user to the attestation screen
        JSONObject newcomer = store.createUser("13809000002", "Newcomer");
        AppDriver.savedLogin(newcomer);
        grantLivePermissions();
        Activity start = openStartLive();
        start.findViewById(R.id.btn_start_live).performClick();
        AppDriver.waitUntil("the real-name dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog hint = ShadowDialog.getLatestDialog();
        hint.findViewById(R.id.btn_positive).performClick();
        assertTrue(AppDriver.next("the attestation screen") instanceof RealNameAttestationActivity);
        // No room row for the newcomer shows the real-name check stops the flow before any start
        // request.
        assertTrue(store.table("rooms").where(r -> r.getLongValue("userId") == newcomer.getLongValue("id")).isEmpty());

        // a verified user who refuses the agreement is stopped with a hint
        JSONObject anchor = verifiedUser(store, "13809000003", "Bella");
        AppDriver.savedLogin(anchor);
        // A fresh start screen is opened after switching the saved login to the verified user.
        start = openStartLive();
        start.findViewById(R.id.tv_agreement).performClick();
        Activity protocol = AppDriver.next("the agreement");
        protocol.findViewById(R.id.tv_disagree).performClick();
        shadowOf(start).receiveResult(protocol.getIntent(), shadowOf(protocol).getResultCode(), shadowOf(protocol).getResultIntent());
        start.findViewById(R.id.btn_start_live).performClick();
        // Starting without agreement raises the consent toast instead of opening a room.
        assertEquals(start.getString(R.string.common_toast_hint_consent_agreement), ShadowToast.getTextOfLatestToast());
        AppDriver.runUntil(() -> false, 300);

        // agreed again, an empty title and share first: the share stand-in fails, the room just started is ended
        start.findViewById(R.id.tv_agreement).performClick();
        protocol = AppDriver.next("the agreement");
        protocol.findViewById(R.id.tv_agree).performClick();
        shadowOf(start).receiveResult(protocol.getIntent(), shadowOf(protocol).getResultCode(), shadowOf(protocol).getResultIntent());
        // Share is pressed with the title left empty, before the start button; the room row's
        // empty title below shows a room was started for the share.
        start.findViewById(R.id.ib_wachat).performClick();
        String shareError = start.getString(R.string.common_toast_hint_share_error);
        AppDriver.waitUntil("the share failure", () -> shareError.equals(ShadowToast.getTextOfLatestToast()));
        // The row must exist and no longer be playing; a null row would mean no room was ever
        // started.
        AppDriver.waitUntil("the room ended", () -> {
            JSONObject room = store.table("rooms").first(r -> r.getLongValue("userId") == anchor.getLongValue("id"));
            return room != null && !room.getBooleanValue("playing");
        });
        assertEquals("", store.table("rooms").first(r -> r.getLongValue("userId") == anchor.getLongValue("id")).getString("title"));
        Intent next;
        // Drains every activity started so far and fails if any of them was the anchor screen;
        // intents with no component are let through.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().equals(AnchorLiveActivity.class.getName()));
        }
        AnchorLiveActivityTest.settle();
    }

    private static Activity openStartLive() {
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        // the home screen's own permission request (system UI) is not this job's
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // the bar's own centre button (the mine page has a view of the same id)
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.rg_navigation_bottom).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getId() == R.id.ll_live) bar.getChildAt(i).performClick();
        }
        Activity start = AppDriver.next("the start-live screen");
        // The class name is the failure message, so a wrong screen is named in the report.
        assertTrue(start.getClass().getName(), start instanceof StartLiveActivity);
        return start;
    }

    private static void grantLivePermissions() {
        // Camera, audio and storage are granted up front so the start screen's permission checks
        // need no system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Creates a user and takes them through the real-name audit: the form goes through the API as
     * from another phone, the Store approves it, and the created user is returned.
     */
    private static JSONObject verifiedUser(Store store, String phone, String nick) {
        JSONObject user = store.createUser(phone, nick);
        AppDriver.otherPhone(user, "v3/api/user/audit/submit", "name", "张三", "mobile", phone,
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, user.getLongValue("id"));
        return user;
    }
}
