/*
 * Tests a live room's invitation features and holds helpers that the other tests reuse. The first
 * test brings an anchor live, has a viewer invite them through the server API, checks the red dot,
 * the list and the opened invitation, then sends a red packet to a crew member and checks the
 * stored row. The second test has the anchor go live from another client, logs a viewer in and
 * sends an invitation from the room found through the home feed. startLive submits and approves an
 * audit, logs in, waits for the MQTT connection, runs its callback and goes through the start-live
 * screen; next, dialog, tapRow and texts are the lookup helpers those flows rely on.
 */
package com.obletor.uyees.feature.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.live.AnchorLiveActivity;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.other.SendRedPacketActivity;
import com.obletor.uyees.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.MqttBroker;
import standin.StandIns;
import standin.Store;
import standin.UserApi;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InviteDialogTest {

    @Test
    public void theAnchorSeesAViewersInvitationAndInvitesACrewMember() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject anchor = store.createUser("13810000261", "Anchor26");
        // Gold is put in the anchor's account before the red packet sent later in this test.
        store.money(anchor).put("gold", 5000L);
        Activity room = startLive(store, anchor);

        // a viewer sends an invitation: the anchor's invitation button gets its red dot (MQTT type 23)
        JSONObject viewer = store.createUser("13810000262", "Viewer26");
        AppDriver.otherPhone(viewer, "v3/api/interview/send", "type", "1", "receiveId", anchor.getString("id"));
        AppDriver.waitUntil("the red dot", () -> room.findViewById(R.id.iv_invite_red).getVisibility() == View.VISIBLE);

        room.findViewById(R.id.ib_invite_sucesss).performClick();
        Dialog list = dialog(InvitationListDialog.class);
        RecyclerView invitations = list.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the invitation in the list", () -> invitations.getAdapter().getItemCount() == 1);
        tapRow(invitations, 0);
        Dialog invitation = dialog(MoviePresenterInvitationDialog.class);
        AppDriver.waitUntil("the invitation's sender", () -> texts(invitation).contains("Viewer26"));
        // Once the invitation has been opened, the stored row for this anchor has flag "1".
        assertEquals("1", store.table("invitations").first(i -> i.getLongValue("receiveId") == anchor.getLongValue("id")).getString("flag"));
        invitation.findViewById(R.id.iv_close).performClick();
        // Runs the app for 300 ms, so the close finishes before the next button is pressed.
        AppDriver.runUntil(() -> false, 300);

        // the crew list, and a red packet to one of them
        room.findViewById(R.id.ib_invite).performClick();
        Dialog crew = dialog(InviteDialog.class);
        RecyclerView workers = crew.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the crew list", () -> workers.getAdapter().getItemCount() > 0);
        // Taps the invite button in a crew row, which is expected to open the red packet screen.
        AppDriver.tapInList(workers, R.id.btn_invite, null);
        Activity send = AppDriver.next("the red packet screen");
        assertTrue(send instanceof SendRedPacketActivity);
        assertEquals(1, send.getIntent().getExtras().getInt("source"));
        long crewId = send.getIntent().getExtras().getLong("userID");
        // The amount sent is at least 100: a limit of 0 gives 100, and a limit of 250 gives 250.
        int least = Math.max(100, send.getIntent().getExtras().getInt("restrictGoldBeanCount"));
        ((android.widget.EditText) send.findViewById(R.id.et_money)).setText(String.valueOf(least));
        send.findViewById(R.id.btn_send).performClick();
        AppDriver.waitUntil("the red packet sent", () -> "发送成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The interview row sent by the anchor must carry the crew member's id from the screen's
        // extras and source 1.
        JSONObject packet = store.table("interviews").first(p -> p.getLongValue("sendId") == anchor.getLongValue("id"));
        assertEquals(crewId, packet.getLongValue("receiveId"));
        assertEquals(1, packet.getIntValue("source"));
        assertTrue(send.isFinishing());
    }

    @Test
    public void aViewerInvitesTheAnchorFromTheRoom() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject anchor = store.createUser("13810000263", "Anchor26b");
        // The audit is approved and the room started from another client, so only the viewer uses
        // the app.
        AppDriver.otherPhone(anchor, "v3/api/user/audit/submit", "name", "张三", "mobile", "13810000263",
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, anchor.getLongValue("id"));
        AppDriver.otherPhone(anchor, "v3/api/room/host/start", "title", "邀请我吧", "locate", "北京", "lng", "116.4", "lat", "39.9");
        // The first-watch flag is saved as false before launch.
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false);
        JSONObject viewer = store.createUser("13810000264", "Viewer26b");
        AppDriver.savedLogin(viewer);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        // The feed is polled until it holds more than one item, and only then is tv_live_trial
        // tapped.
        AppDriver.waitUntil("the home feed", () -> feed.getAdapter().getItemCount() > 1);
        AppDriver.tapInList(feed, R.id.tv_live_trial, null);
        Activity liveList = next("the live list");
        RecyclerView rooms = liveList.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the room in the list", () -> AppDriver.listTexts(rooms).contains("邀请我吧"));
        AppDriver.tapInList(rooms, 0, "邀请我吧");
        Activity room = next("the live room");
        AppDriver.waitUntil("the room's controls", () -> room.findViewById(R.id.ib_invite) != null);
        AppDriver.runUntil(() -> false, 300);

        room.findViewById(R.id.ib_invite).performClick();
        Dialog invite = dialog(SendInvitationDialog.class);
        assertTrue(texts(invite).contains("Anchor26b"));
        AppDriver.runUntil(() -> false, 300);
        invite.findViewById(R.id.tv_send).performClick();
        // dialog throws while no status dialog has been shown yet, and the catch turns that into
        // false so waitUntil keeps polling.
        AppDriver.waitUntil("the status", () -> {
            try {
                return texts(dialog(SendInvitationStatusDialog.class)).contains("邀请已发送");
            } catch (AssertionError notYet) {
                return false;
            }
        });
        assertTrue(store.table("invitations").first(i -> i.getLongValue("sendId") == viewer.getLongValue("id")
                && i.getLongValue("receiveId") == anchor.getLongValue("id")) != null);
    }

    /** The saved user starts a live from the main screen's centre button, as an anchor does. */
    public static Activity startLive(Store store, JSONObject anchor) {
        // The same flow with a callback that does nothing.
        return startLive(store, anchor, () -> { });
    }

    /** As above; onMain runs while the main screen is up and connected. */
    public static Activity startLive(Store store, JSONObject anchor, Runnable onMain) {
        // The audit uses the anchor's own mobile number, so several tests can call this with
        // different users.
        AppDriver.otherPhone(anchor, "v3/api/user/audit/submit", "name", "张三", "mobile", anchor.getString("mobile"),
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, anchor.getLongValue("id"));
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false);
        AppDriver.savedLogin(anchor);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        // runUntil returns whether the condition was met within 60000 ms, so a broker that never
        // reports the connection fails the test with this message.
        assertTrue("the app's MQTT connection", AppDriver.runUntil(() -> MqttBroker.isConnected(anchor.getString("no")), 60000)); // slow on a busy machine
        // The callback runs only after the broker reports the anchor connected and before the
        // start-live screen opens.
        onMain.run();
        // the centre button of the bottom bar (the Mine page holds a view of the same id)
        ((android.view.View) main.findViewById(R.id.rg_navigation_bottom).getParent()).findViewById(R.id.ll_live).performClick();
        Activity start = next("the start-live screen");
        ((android.widget.EditText) start.findViewById(R.id.et_title)).setText(anchor.getString("nick") + "的直播");
        start.findViewById(R.id.btn_start_live).performClick();
        Activity room = next("the anchor's room");
        assertTrue(room instanceof AnchorLiveActivity);
        // Waits until the room's controls exist, then runs another 500 ms before handing the room
        // back.
        AppDriver.waitUntil("the room's controls", () -> room.findViewById(R.id.ib_invite) != null);
        AppDriver.runUntil(() -> false, 500);
        return room;
    }

    /** The next screen the app starts (the system's permission prompts, already answered, left aside). */
    public static Activity next(String what) {
        // Each poll takes one started Intent off the queue, and an Intent without a component is
        // dropped, so only an explicit start is opened.
        android.content.Intent[] started = new android.content.Intent[1];
        AppDriver.waitUntil(what, () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        return AppDriver.open(started[0]);
    }

    /** The last shown dialog of that kind. */
    public static Dialog dialog(Class<? extends Dialog> type) {
        // Searches from the end, so the newest dialog of the kind wins; unlike the RealName test's
        // helper it neither waits nor checks isShowing, and it throws at once when nothing
        // matches.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (type.isInstance(shown.get(i))) return shown.get(i);
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    public static void tapRow(RecyclerView list, int position) {
        // The row is scrolled to, then waited for up to 2000 ms; if its holder is still missing
        // after that, the click line throws.
        list.scrollToPosition(position);
        AppDriver.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.runUntil(() -> false, 300);
    }

    public static List<String> texts(Dialog dialog) {
        // Collects the texts under the dialog window's decor view.
        return AppDriver.allTexts(dialog.getWindow().getDecorView());
    }
}
