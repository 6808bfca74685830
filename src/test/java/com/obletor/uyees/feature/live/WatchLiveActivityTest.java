/*
 * Drives a viewer through live rooms end to end: entering a room from the home feed's live entry
 * and seeing their chat line come back, following the anchor, swiping to another room, red-packet
 * routing while watching and after leaving, gifts paid from a gold balance, the mic application
 * cycle, the anchor's goods cart and scripted lines. Anchors and their rooms are made through the
 * API as from other phones, and the anchor's side is observed by subscribing an MQTT client to the
 * anchor's topics and collecting each received message into a list. Checks read both the screens
 * and the Store's tables. openLiveList and enterRoom are the shared path into a room, and each
 * test ends with settle.
 */
package com.obletor.uyees.feature.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import com.obletor.uyees.widget.NoScrollVerticalViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.other.UnreadRedPacketActivity;
import com.obletor.uyees.utils.SPUtils;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.MqttBroker;
import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class WatchLiveActivityTest {

    @Test
    public void aViewerEntersALiveRoomAndTheirChatLineComesBackIntoTheRoom() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject anchor = store.createUser("13800000021", "Host");
        // The anchor passes the audit inline here, submitted and then approved, before the room is
        // started.
        AppDriver.otherPhone(anchor, "v3/api/user/audit/submit", "name", "张三", "mobile", "13800000021",
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, anchor.getLongValue("id"));
        AppDriver.otherPhone(anchor, "v3/api/room/host/start", "title", "今晚直播", "locate", "北京", "lng", "116.4", "lat", "39.9");
        // a viewer who has watched before (the first-watch hint loops its animation until tapped away)
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false);
        JSONObject viewer = store.createUser("13800000022", "Viewer");
        AppDriver.savedLogin(viewer);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        // The viewer's MQTT connection is awaited before the feed is used, so room messages sent
        // later have a connection to arrive on.
        AppDriver.waitUntil("the app's MQTT connection", () -> MqttBroker.isConnected(viewer.getString("no")));
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        // A count above 1 is taken as the feed having loaded.
        AppDriver.waitUntil("the home feed", () -> feed.getAdapter().getItemCount() > 1);
        // Taps the feed row that holds a tv_live_trial view; no text is given, so the row is found
        // by that view alone.
        AppDriver.tapInList(feed, R.id.tv_live_trial, null);
        Activity liveList = AppDriver.next("the live list");
        RecyclerView rooms = liveList.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the room in the list", () -> AppDriver.listTexts(rooms).contains("今晚直播"));
        AppDriver.tapInList(rooms, 0, "今晚直播");
        Activity room = AppDriver.next("the live room");

        ((EditText) room.findViewById(R.id.et_message)).setText("大家好");
        room.findViewById(R.id.btn_send).performClick();
        RecyclerView chat = room.findViewById(R.id.rv_message);
        // A chat row is matched when it contains both the nick and the text, so its exact layout
        // does not matter.
        AppDriver.waitUntil("the chat line back from the room", () ->
                AppDriver.listTexts(chat).stream().anyMatch(t -> t.contains("Viewer") && t.contains("大家好")));
        // A roomViewers row with a positive user id shows the entry was recorded for a real user.
        assertTrue(store.table("roomViewers").all().stream().anyMatch(v -> v.getLongValue("userId") > 0));
        AnchorLiveActivityTest.settle();
    }

    @Test
    public void theViewerFollowsSwipesToTheNextRoomLeavesAndLivePagesHoldBackRedPackets() throws Exception {
        Store store = AppDriver.reset().api().store();
        JSONObject first = AnchorLiveActivityTest.verifiedUser(store, "13809000021", "Early");
        AppDriver.otherPhone(first, "v3/api/room/host/start", "title", "早场");
        JSONObject host = AnchorLiveActivityTest.verifiedUser(store, "13809000022", "Late");
        AppDriver.otherPhone(host, "v3/api/room/host/start", "title", "晚场");
        JSONObject viewer = store.createUser("13809000023", "Fan");
        Activity liveList = openLiveList(viewer);
        RecyclerView rooms = liveList.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("both rooms in the list", () -> AppDriver.listTexts(rooms).containsAll(java.util.Arrays.asList("早场", "晚场")));
        // the early room ends while the list is on screen: its page can no longer be entered
        AppDriver.otherPhone(first, "v3/api/room/host/end", "id", roomOf(store, first).getString("id"));
        // Only the late room is entered; the early one has just ended.
        AppDriver.tapInList(rooms, 0, "晚场");
        WatchLiveActivity room = (WatchLiveActivity) AppDriver.next("the live room");
        // The room id is read from the Store so the viewer count can be followed as the viewer
        // enters and later leaves.
        long roomId = roomOf(store, host).getLongValue("id");
        // Exactly one viewer row for this room means the entry was recorded once.
        AppDriver.waitUntil("the viewer in the room", () -> viewers(store, roomId) == 1);

        // follow the anchor
        View page = ((android.support.v4.app.Fragment) room.mPresenter.fragmentList.get(0)).getView();
        page.findViewById(R.id.tv_attention).performClick();
        // The follow must appear as a follows row from viewer to host, and only then is the button
        // expected to hide.
        AppDriver.waitUntil("the follow on the stand-in", () -> store.table("follows").first(f -> f.getLongValue("userId") == viewer.getLongValue("id")
                && f.getLongValue("targetId") == host.getLongValue("id")) != null);
        AppDriver.waitUntil("the follow button gone", () -> page.findViewById(R.id.tv_attention).getVisibility() != View.VISIBLE);

        // while a live page is open, a red packet only shows as a notification
        List<JSONObject> heard = new CopyOnWriteArrayList<>();
        // Listens as the host on the room receive topic for the host's own number.
        MqttClient hostPhone = AnchorLiveActivityTest.mqtt(host, "room/recv/" + host.getString("no"), heard);
        // The host publishes a red-packet notice addressed to the viewer on user/send.
        hostPhone.publish("user/send", redPacketNotice(host, viewer));
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        AppDriver.waitUntil("the red-packet notification", () -> !shadowOf(notices).getAllNotifications().isEmpty());
        // The flag reads true while the live page is open and false after leaving, which decides
        // whether a notice opens a screen.
        assertTrue(MyApplication.isOpenWatchLivePage);

        // swipe to the next room: the viewer leaves this one (the audience count drops)
        ((NoScrollVerticalViewPager) room.findViewById(R.id.mVerticalViewPager)).setCurrentItem(1);
        AppDriver.waitUntil("the viewer gone from the room", () -> viewers(store, roomId) == 0);
        // The host's client must also receive a message whose type field is "4" once the viewer is
        // gone.
        AppDriver.waitUntil("the room told of the leave", () -> heard.stream().anyMatch(m -> "4".equals(m.getString("type"))));

        // leave the live page: the next red packet opens its screen
        AppDriver.runUntil(() -> false, 300);
        // Back asks for confirmation first; the dialog's positive button is what finishes the
        // activity.
        room.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertTrue(room.isFinishing());
        AnchorLiveActivityTest.closeFinished(room);
        assertFalse(MyApplication.isOpenWatchLivePage);
        android.content.Intent earlier;
        // Drains the activities started so far and fails if the red-packet screen was among them,
        // so the screen checked next can only come from the second notice.
        while ((earlier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(String.valueOf(earlier.getComponent()).contains("UnreadRedPacket"));
        }
        hostPhone.publish("user/send", redPacketNotice(host, viewer));
        Activity packets = AppDriver.next("the red packets");
        assertTrue(packets.getClass().getName(), packets instanceof UnreadRedPacketActivity);
        hostPhone.disconnect();
        AnchorLiveActivityTest.settle();
    }

    /** The viewer's way to the live list: a saved login, home, the live entry of the feed. */
    static Activity openLiveList(JSONObject viewer) {
        // a viewer who has watched before (the first-watch hint loops its animation until tapped away)
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false);
        AppDriver.savedLogin(viewer);
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        // The connection is awaited before the feed is used, as in the first test.
        AppDriver.waitUntil("the app's MQTT connection", () -> MqttBroker.isConnected(viewer.getString("no")));
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the home feed", () -> feed.getAdapter().getItemCount() > 1);
        AppDriver.tapInList(feed, R.id.tv_live_trial, null);
        return AppDriver.next("the live list");
    }

    /**
     * Looks up a host's room by owner id; each host in these tests starts a single room, so the
     * first match is theirs.
     */
    static JSONObject roomOf(Store store, JSONObject host) {
        return store.table("rooms").first(r -> r.getLongValue("userId") == host.getLongValue("id"));
    }

    /**
     * Counts the roomViewers rows for the room: 1 after the viewer enters and 0 after the swipe
     * away.
     */
    private static int viewers(Store store, long roomId) {
        return store.table("roomViewers").where(v -> v.getLongValue("roomId") == roomId).size();
    }

    /**
     * Builds the JSON a phone publishes for a red packet, with sender and receiver ids and
     * numbers, the sender's nick and a timestamp, sent as UTF-8 bytes; the no fields are read with
     * getLongValue, so they must hold numbers.
     */
    private static MqttMessage redPacketNotice(JSONObject sender, JSONObject receiver) {
        JSONObject m = new JSONObject();
        m.put("type", 5);
        m.put("content", "红包");
        m.put("senderId", sender.getLongValue("id"));
        m.put("senderNo", sender.getLongValue("no"));
        m.put("senderNick", sender.getString("nick"));
        m.put("receiverId", receiver.getLongValue("id"));
        m.put("receiverNo", receiver.getLongValue("no"));
        // Whole seconds as a string: the milliseconds are divided by 1000, so 5123 ms gives "5".
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return new MqttMessage(m.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void aViewerSendsAGiftTheAnchorSeesItAndTooSmallABalanceLeadsToTopUp() throws Exception {
        Store store = AppDriver.reset().api().store();
        JSONObject host = AnchorLiveActivityTest.verifiedUser(store, "13809000031", "Gina");
        AppDriver.otherPhone(host, "v3/api/room/host/start", "title", "礼物场");
        List<JSONObject> heard = new CopyOnWriteArrayList<>();
        MqttClient hostPhone = AnchorLiveActivityTest.mqtt(host, "room/recv/" + host.getString("no"), heard);
        JSONObject viewer = store.createUser("13809000032", "Giver");
        // A balance of 3 lets the gift priced 1 through, leaving 2, and makes the gift priced 5
        // too dear.
        store.money(store.user(viewer.getLongValue("id"))).put("gold", 3L);
        Activity room = enterRoom(viewer, "礼物场");

        GiftDialogs gifts = openGifts(room);
        // The balance view must show 3 before sending, so the later 2 is known to come from this
        // send.
        AppDriver.waitUntil("the balance", () -> "3".equals(((TextView) gifts.dialog.findViewById(R.id.tv_balance)).getText().toString()));
        AppDriver.tapInList(gifts.list, 0, "金豆:1");
        gifts.dialog.findViewById(R.id.btn_send).performClick();
        // The anchor's client must hear a message of type "5" whose gift field contains the
        // expected gift name.
        AppDriver.waitUntil("the gift at the anchor's side", () -> heard.stream().anyMatch(m -> "5".equals(m.getString("type"))
                && m.getString("gift") != null && m.getString("gift").contains("玫瑰")));
        AppDriver.waitUntil("the new balance", () -> "2".equals(((TextView) gifts.dialog.findViewById(R.id.tv_balance)).getText().toString()));
        // The Store agrees with the screen: 3 minus 1 leaves 2.
        assertEquals(2L, store.money(store.user(viewer.getLongValue("id"))).getLongValue("gold"));

        // 5 gold is more than the balance: the server refuses, the user tops up
        AppDriver.runUntil(() -> false, 300);
        AppDriver.tapInList(gifts.list, 0, "金豆:5");
        gifts.dialog.findViewById(R.id.btn_send).performClick();
        // The server refuses the gift priced 5 with a toast, and the Store balance stays at 2.
        AppDriver.waitUntil("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2L, store.money(store.user(viewer.getLongValue("id"))).getLongValue("gold"));
        AppDriver.runUntil(() -> false, 300);
        // From the same dialog the top-up button opens the top-up screen.
        gifts.dialog.findViewById(R.id.btn_top_up).performClick();
        assertTrue(AppDriver.next("the top-up screen") instanceof com.obletor.uyees.feature.menu.TopUpActivity);
        hostPhone.disconnect();
        AnchorLiveActivityTest.settle();
    }

    /** The viewer opens the room with that title from the live list. */
    static Activity enterRoom(JSONObject viewer, String title) {
        Activity liveList = openLiveList(viewer);
        RecyclerView rooms = liveList.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the room in the list", () -> AppDriver.listTexts(rooms).contains(title));
        AppDriver.tapInList(rooms, 0, title);
        Activity room = AppDriver.next("the live room");
        // The gift button is the sign that the room's overlay exists, and callers tap buttons on
        // it at once.
        AppDriver.waitUntil("the room's overlay", () -> room.findViewById(R.id.ib_gift) != null);
        // After the overlay appears the room gets a fixed span of 1000 before callers act on it.
        AppDriver.runUntil(() -> false, 1000);
        return room;
    }

    /**
     * Keeps the gift dialog and its first page's list together, so a test can read the balance
     * from one and tap gifts in the other.
     */
    private static final class GiftDialogs {
        Dialog dialog;
        RecyclerView list;
    }

    /**
     * Takes the latest shown dialog as the gift dialog and reads the list from the pager's first
     * child once the pager has one.
     */
    private static GiftDialogs openGifts(Activity room) {
        room.findViewById(R.id.ib_gift).performClick();
        GiftDialogs g = new GiftDialogs();
        g.dialog = ShadowDialog.getLatestDialog();
        ViewGroup pager = g.dialog.findViewById(R.id.mViewPager);
        AppDriver.waitUntil("the gift list", () -> pager.getChildCount() > 0);
        g.list = pager.getChildAt(0).findViewById(R.id.mRecyclerView);
        return g;
    }

    @Test
    public void aViewerAppliesForTheMicCancelsIsRefusedIsAcceptedAndHangsUp() throws Exception {
        Store store = AppDriver.reset().api().store();
        ShadowChoreographer.setPaused(true); // the viewer's camera preview would redraw without end
        JSONObject host = AnchorLiveActivityTest.verifiedUser(store, "13809000041", "Mia");
        AppDriver.otherPhone(host, "v3/api/room/host/start", "title", "连麦场");
        List<JSONObject> pushed = new CopyOnWriteArrayList<>();
        // This client listens on the anchor's own $client topic, where the application, cancel and
        // end notices arrive with types 6, 10 and 9.
        MqttClient hostPhone = AnchorLiveActivityTest.mqtt(host, "$client/" + host.getString("no"), pushed);
        JSONObject viewer = store.createUser("13809000042", "Mic");
        // Camera and audio are granted before entering, since an accepted mic starts the viewer's
        // own camera view.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity room = enterRoom(viewer, "连麦场");

        room.findViewById(R.id.ib_mic).performClick();
        Dialog apply = ShadowDialog.getLatestDialog();
        AppDriver.runUntil(() -> false, 300);
        apply.findViewById(R.id.btn_apply).performClick();
        AppDriver.waitUntil("the anchor told of the application", () -> pushed.stream().anyMatch(m -> m.getIntValue("type") == 6));
        AppDriver.waitUntil("the waiting view", () -> apply.findViewById(R.id.btn_cancel_apply).getVisibility() == View.VISIBLE);

        // cancel while waiting
        AppDriver.runUntil(() -> false, 300);
        apply.findViewById(R.id.btn_cancel_apply).performClick();
        // The cancel must show up as the viewer's mic row in status cancelled.
        AppDriver.waitUntil("the cancel on the stand-in", () -> mics(store, viewer, "cancelled") != null);
        AppDriver.waitUntil("the anchor told of the cancel", () -> pushed.stream().anyMatch(m -> m.getIntValue("type") == 10));

        // apply again; the anchor refuses
        AppDriver.runUntil(() -> false, 300);
        // The apply dialog is reopened only when it closed after the cancel; the latest dialog is
        // used either way.
        if (!apply.isShowing()) room.findViewById(R.id.ib_mic).performClick();
        AppDriver.runUntil(() -> false, 300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply).performClick();
        AppDriver.waitUntil("a second application", () -> mics(store, viewer, "waiting") != null);
        // The anchor rejects the waiting application through the API by its id.
        AppDriver.otherPhone(host, "v3/api/room/mic/reject", "id", mics(store, viewer, "waiting").getString("id"));
        AppDriver.waitUntil("the refusal hint", () -> "主播拒绝连麦".equals(ShadowToast.getTextOfLatestToast()));

        // apply once more; the anchor accepts: the viewer's room joins the conference
        AppDriver.runUntil(() -> false, 300);
        room.findViewById(R.id.ib_mic).performClick();
        AppDriver.runUntil(() -> false, 300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply).performClick();
        AppDriver.waitUntil("a new application", () -> mics(store, viewer, "waiting") != null);
        // The anchor accepts the new waiting application the same way, by its id.
        AppDriver.otherPhone(host, "v3/api/room/mic/accept", "id", mics(store, viewer, "waiting").getString("id"));
        View page = ((android.support.v4.app.Fragment) ((WatchLiveActivity) room).mPresenter.fragmentList.get(0)).getView();
        // Acceptance shows the local camera view on the room's first page.
        AppDriver.waitUntil("the conference view", () -> page.findViewById(R.id.localCameraView).getVisibility() == View.VISIBLE);
        AppDriver.waitUntil("the consent hint", () -> "主播同意连麦".equals(ShadowToast.getTextOfLatestToast()));

        // hang up
        AppDriver.runUntil(() -> false, 300);
        page.findViewById(R.id.ib_close_connect_mic).performClick();
        AppDriver.waitUntil("the end on the stand-in", () -> mics(store, viewer, "ended") != null);
        AppDriver.waitUntil("the anchor told of the end", () -> pushed.stream().anyMatch(m -> m.getIntValue("type") == 9));
        // After hanging up the local camera view is GONE, not just hidden.
        assertEquals(View.GONE, page.findViewById(R.id.localCameraView).getVisibility());
        hostPhone.disconnect();
        AnchorLiveActivityTest.settle();
    }

    /**
     * Finds the viewer's mic row in the given status; since each step moves the earlier row out of
     * waiting, a waiting row found later is the newest application.
     */
    private static JSONObject mics(Store store, JSONObject viewer, String status) {
        return store.table("mics").first(m -> m.getLongValue("applyUserId") == viewer.getLongValue("id") && status.equals(m.getString("status")));
    }

    @Test
    public void theViewerSeesTheAnchorsGoodsArriveListsThemAndOpensOne() {
        Store store = AppDriver.reset().api().store();
        JSONObject host = AnchorLiveActivityTest.verifiedUser(store, "13809000051", "Shop");
        AppDriver.otherPhone(host, "v3/api/room/host/start", "title", "带货场");
        // The goods are added with price 59 before the viewer enters.
        JSONObject goods = AnchorLiveActivityTest.addGoods(store, "保温杯", 59);
        JSONObject viewer = store.createUser("13809000052", "Buyer");
        Activity room = enterRoom(viewer, "带货场");
        View page = ((android.support.v4.app.Fragment) ((WatchLiveActivity) room).mPresenter.fragmentList.get(0)).getView();
        // The cart button is already visible when the room opens.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ib_gouwu).getVisibility());

        // the anchor puts goods in the cart: the room message reaches both of the viewer's pages
        AppDriver.otherPhone(host, "v3/api/goods/order/addcar", "goodsId", goods.getString("id"), "number", "1");
        // The cart message is given a fixed span of 1500 rather than a condition to wait on.
        AppDriver.runUntil(() -> false, 1500);
        page.findViewById(R.id.ib_gouwu).performClick();
        Dialog cart = ShadowDialog.getLatestDialog();
        RecyclerView list = cart.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the goods in the cart", () -> AppDriver.listTexts(list).contains("保温杯"));
        // Taps the cart row's btn_invite, which opens the goods' details with the goods id passed
        // as commodityID.
        AppDriver.tapInList(list, R.id.btn_invite, null);
        Activity details = AppDriver.next("the goods' details");
        assertTrue(details instanceof com.obletor.uyees.feature.store.CommodityDetailsActivity);
        assertEquals(goods.getLongValue("id"), details.getIntent().getLongExtra("commodityID", 0));
        AnchorLiveActivityTest.settle();
    }

    @Test
    public void theViewerSendsTheAnchorAScriptedLine() throws Exception {
        Store store = AppDriver.reset().api().store();
        JSONObject host = AnchorLiveActivityTest.verifiedUser(store, "13809000061", "Liner");
        AppDriver.otherPhone(host, "v3/api/room/host/start", "title", "台词场");
        List<JSONObject> heard = new CopyOnWriteArrayList<>();
        MqttClient hostPhone = AnchorLiveActivityTest.mqtt(host, "room/recv/" + host.getString("no"), heard);
        JSONObject viewer = store.createUser("13809000062", "Prompter");
        Activity room = enterRoom(viewer, "台词场");

        room.findViewById(R.id.ib_invite_taici).performClick();
        // Of the dialogs shown so far, the last one holding a RecyclerView is the lines dialog.
        Dialog lines = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.mRecyclerView) != null).reduce((a, b) -> b).get();
        RecyclerView list = lines.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the lines", () -> AppDriver.listTexts(list).contains("绕口令"));
        // The line's row is read so the request in lineRequests can be tied to this line's id and
        // to the viewer.
        JSONObject line = store.table("lines").first(l -> "绕口令".equals(l.getString("title")));
        AnchorLiveActivityTest.tapInRow(list, "绕口令", R.id.btn_invite);
        // The anchor hears a message of type "11" whose content is the line's full text.
        AppDriver.waitUntil("the line at the anchor's side", () -> heard.stream().anyMatch(m -> "11".equals(m.getString("type"))
                && "八百标兵奔北坡，炮兵并排北边跑。".equals(m.getString("content"))));
        AppDriver.waitUntil("the line request on the stand-in", () -> store.table("lineRequests").first(r -> r.getLongValue("lineId") == line.getLongValue("id")
                && r.getLongValue("senderId") == viewer.getLongValue("id")) != null);
        AppDriver.waitUntil("the confirmation", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        hostPhone.disconnect();
        AnchorLiveActivityTest.settle();
    }
}
