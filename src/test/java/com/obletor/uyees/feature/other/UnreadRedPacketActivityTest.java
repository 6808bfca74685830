/*
 * End-to-end Robolectric tests of the unread red packet screen. Each test resets the backend with
 * AppDriver.reset and creates two users in its Store. It logs one user in, launches
 * APPMainActivity and waits for that user's MQTT connection before the other user sends an
 * interview invite that the app shows as a red packet. The first test follows the packet into the
 * sender's WatchLiveActivity and checks the gold and invite status in the store. The second moves
 * the server clock forward so the same tap is refused and no money moves.
 */
package com.obletor.uyees.feature.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.dialog.InviteDialogTest;
import com.obletor.uyees.feature.dialog.RedPacketDetailsDialog;
import com.obletor.uyees.feature.live.WatchLiveActivity;
import com.obletor.uyees.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MqttBroker;
import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class UnreadRedPacketActivityTest {

    @Test
    public void aFollowedAnchorGoesLiveAndTheirRedPacketTakesMeIntoTheirRoom() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13810000311", "Guest31");
        JSONObject sender = store.createUser("13810000312", "Host31");
        // The sender submits an identity audit, which the store then approves, before the sender
        // starts a room further down.
        AppDriver.otherPhone(sender, "v3/api/user/audit/submit", "name", "张三", "mobile", "13810000312",
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, sender.getLongValue("id"));
        // 1000 gold on the sender covers the 200-gold packet sent below; me is never given gold,
        // so a balance of 200 afterwards is exactly that packet.
        store.money(sender).put("gold", 1000L);
        // me follows the sender, the relation that the test name ties to the go-live notice
        // checked below.
        AppDriver.otherPhone(me, "v3/api/focus/add", "userId", sender.getString("id"));
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false);
        AppDriver.savedLogin(me);
        AppDriver.launch(APPMainActivity.class);
        // The broker is keyed by the user's "no" field, not "id". runUntil returns whether the
        // condition held within 60000 ms, so a failed connection fails the test here instead of
        // stalling the later waits.
        assertTrue("the app's MQTT connection", AppDriver.runUntil(() -> MqttBroker.isConnected(me.getString("no")), 60000)); // slow on a busy machine
        // A condition that is never true makes runUntil simply run the app for 1500 ms, giving it
        // time to subscribe after connecting; messages published before that could be missed.
        AppDriver.runUntil(() -> false, 1500); // its subscriptions

        // the followed anchor goes live: the "went live" notice
        AppDriver.otherPhone(sender, "v3/api/room/host/start", "title", "面试间", "locate", "北京", "lng", "116.4", "lat", "39.9");
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        AppDriver.waitUntil("the live notice", () -> !shadowOf(notices).getAllNotifications().isEmpty());
        // The wait above only proves the list is non-empty, so the first posted notification is
        // taken as the live notice.
        Notification live = shadowOf(notices).getAllNotifications().get(0);
        assertTrue(shadowOf(live).getContentText().toString().contains("Host31开播了"));

        // their red packet arrives (MQTT individual type 5) and opens the unread red packet screen
        AppDriver.otherPhone(sender, "v3/api/interview/invite", "receiveId", me.getString("id"), "gold", "200", "source", "1", "msg", "");
        Activity unread = InviteDialogTest.next("the unread red packet");
        assertTrue(unread instanceof UnreadRedPacketActivity);
        // The button is found only once the screen has loaded the packet, so it is waited for
        // rather than read at once.
        AppDriver.waitUntil("the packet", () -> unread.findViewById(R.id.ib_take_apart) != null);
        unread.findViewById(R.id.ib_take_apart).performClick();
        Activity room = InviteDialogTest.next("the sender's room");
        assertTrue(room instanceof WatchLiveActivity);
        // Besides opening the room, accepting the packet shows a RedPacketDetailsDialog.
        InviteDialogTest.dialog(RedPacketDetailsDialog.class);
        assertEquals(200L, store.money(me).getLongValue("gold"));
        // The invite addressed to me is marked status 1 once the packet is taken.
        assertEquals(1, store.table("interviews").first(p -> p.getLongValue("receiveId") == me.getLongValue("id")).getIntValue("status"));
    }

    @Test
    public void anExpiredRedPacketIsRefused() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13810000313", "Guest31b");
        JSONObject sender = store.createUser("13810000314", "Host31b");
        store.money(sender).put("gold", 1000L);
        AppDriver.savedLogin(me);
        AppDriver.launch(APPMainActivity.class);
        assertTrue("the app's MQTT connection", AppDriver.runUntil(() -> MqttBroker.isConnected(me.getString("no")), 60000));
        AppDriver.runUntil(() -> false, 1500); // its subscriptions

        // Same flow as the first test, with no audit, follow or go-live step: gold "300", source
        // "3".
        AppDriver.otherPhone(sender, "v3/api/interview/invite", "receiveId", me.getString("id"), "gold", "300", "source", "3", "msg", "");
        Activity unread = InviteDialogTest.next("the unread red packet");
        AppDriver.waitUntil("the packet", () -> unread.findViewById(R.id.ib_take_apart) != null);
        // opened a day and more later: the packet has expired
        UserApi.setClock(java.time.Clock.offset(java.time.Clock.systemDefaultZone(), java.time.Duration.ofHours(25)));
        try {
            unread.findViewById(R.id.ib_take_apart).performClick();
            AppDriver.waitUntil("the refusal", () -> "红包已过期".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        } finally {
            UserApi.setClock(null);
        }
        // Refusal leaves both balances as they were (0 and 1000) and starts no activity, unlike
        // the accepted packet.
        assertEquals(0L, store.money(me).getLongValue("gold"));
        assertEquals(1000L, store.money(sender).getLongValue("gold"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }
}
