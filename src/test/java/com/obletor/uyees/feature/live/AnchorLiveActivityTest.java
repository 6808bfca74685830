/*
 * Robolectric tests of the anchor's side of a live room. startBroadcast goes from the main screen
 * to AnchorLiveActivity once the app's MQTT connection is up. Viewers are modelled as separate
 * MqttClient connections: they publish JSON built by roomMessage and collect what they hear into a
 * thread-safe list. Effects of API calls are checked in the Store's tables. Each test pauses the
 * Choreographer and ends with settle. The remaining static helpers find rows in lists, read toasts
 * from the more menu and close finished activities.
 */
package com.obletor.uyees.feature.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.other.EditTextActivity;
import com.obletor.uyees.utils.LoadingUtils;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.MqttBroker;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class AnchorLiveActivityTest {

    @Test
    public void theAnchorSeesAViewerChatsEditsTheTitleSetsTheCameraAndEnds() throws Exception {
        Store store = AppDriver.reset().api().store();
        ShadowChoreographer.setPaused(true); // the camera preview would redraw without end
        JSONObject anchor = verifiedUser(store, "13809000011", "Anna");
        AppDriver.savedLogin(anchor);
        Activity live = startBroadcast("唱歌");
        // The room row belongs to the anchor's user id; its id and presentPlay fill the room
        // messages sent later.
        JSONObject room = store.table("rooms").first(r -> r.getLongValue("userId") == anchor.getLongValue("id"));

        // room info and greeting
        AppDriver.waitUntil("the anchor's name", () -> "Anna".equals(text(live, R.id.tv_nick)));
        RecyclerView chat = live.findViewById(R.id.rv_message);
        AppDriver.waitUntil("the greeting", () -> AppDriver.listTexts(chat).stream().anyMatch(t -> t.contains("欢迎来到直播间")));

        // a viewer enters (its own API call and its room message) and says hello
        JSONObject viewer = store.createUser("13809000012", "Vic");
        // A CopyOnWriteArrayList is used because the MQTT callback adds to it from the client's
        // thread while waitUntil conditions stream it on the test thread.
        List<JSONObject> heard = new CopyOnWriteArrayList<>();
        // The viewer listens on room/recv/ followed by the anchor's no, which is where this test
        // expects the anchor's messages to arrive.
        MqttClient phone = mqtt(viewer, "room/recv/" + anchor.getString("no"), heard);
        // The viewer enters both by an API call and by a type "3" room message. The wait needs
        // tv_hot to read "1" and the audience list to hold exactly one entry.
        AppDriver.otherPhone(viewer, "v3/api/room/view/enter", "rid", room.getString("id"));
        phone.publish("room/send", roomMessage(viewer, anchor, room, "3", "进入直播室"));
        RecyclerView audience = live.findViewById(R.id.rv_audience);
        AppDriver.waitUntil("the viewer in the audience", () -> "1".equals(text(live, R.id.tv_hot)) && audience.getAdapter().getItemCount() == 1);
        // A type "1" message carries a chat line, which must then appear in the anchor's message
        // list.
        phone.publish("room/send", roomMessage(viewer, anchor, room, "1", "主播好"));
        AppDriver.waitUntil("the viewer's line", () -> AppDriver.listTexts(chat).stream().anyMatch(t -> t.contains("主播好")));

        // the anchor answers; the viewer's phone gets it
        AppDriver.runUntil(() -> false, 300);
        // The anchor's reply is typed and sent in the app, and the wait checks that the viewer's
        // client received a message with that exact content.
        live.findViewById(R.id.btn_hint_chat).performClick();
        ((EditText) live.findViewById(R.id.et_message)).setText("欢迎Vic");
        AppDriver.runUntil(() -> false, 300);
        live.findViewById(R.id.btn_send).performClick();
        AppDriver.waitUntil("the anchor's line on the viewer's phone", () -> heard.stream().anyMatch(m -> "欢迎Vic".equals(m.getString("content"))));

        // beauty, mirror and flip reach the streaming stand-in
        assertEquals("设置美颜成功", moreMenu(live, R.id.tv_meiyan));
        assertEquals("设置镜像成功", moreMenu(live, R.id.tv_close_photo));
        assertEquals("设置翻转成功", moreMenu(live, R.id.tv_fanzhuan));

        // edit the title
        moreMenu(live, R.id.tv_edit_text);
        Activity edit = AppDriver.next("the title editor");
        assertTrue(edit instanceof EditTextActivity);
        ((EditText) edit.findViewById(R.id.et_short_text)).setText("夜里唱歌");
        AppDriver.runUntil(() -> false, 300);
        edit.findViewById(R.id.tv_submit).performClick();
        // The room row is fetched again on each poll, so the wait sees the title once the submit
        // has reached the Store.
        AppDriver.waitUntil("the new title on the stand-in", () -> "夜里唱歌".equals(store.table("rooms").get(room.getLongValue("id")).getString("title")));

        // end: the viewer is told, the anchor gets the end screen, the closed screen ends the room
        AppDriver.runUntil(() -> false, 300);
        // Closing asks for confirmation in a dialog, and its positive button must lead to
        // LiveEndActivity with isAnchor set to true.
        live.findViewById(R.id.iv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        Activity end = AppDriver.next("the end screen");
        assertTrue(end instanceof LiveEndActivity);
        assertTrue(end.getIntent().getBooleanExtra("isAnchor", false));
        // The viewer's client must hear a type "2" message once the live ends.
        AppDriver.waitUntil("the end on the viewer's phone", () -> heard.stream().anyMatch(m -> "2".equals(m.getString("type"))));
        assertTrue(live.isFinishing());
        // Finishing alone does not destroy the activity here, so closeFinished runs it through
        // destroy. The following wait expects the room's playing flag to be false after that.
        closeFinished(live);
        AppDriver.waitUntil("the room ended on the stand-in", () -> !store.table("rooms").get(room.getLongValue("id")).getBooleanValue("playing"));
        // The viewer's client is disconnected before the final settle.
        phone.disconnect();
        AnchorLiveActivityTest.settle();
    }

    /** The anchor's way in: home, the centre button, the start screen (agreement ticked), start. */
    static Activity startBroadcast(String title) {
        // Camera, audio and storage permissions are granted before the main screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        // The wait ends when the broker reports a connection for the logged-in user's number, read
        // from MyApplication.loginUserNO.
        AppDriver.waitUntil("the app's MQTT connection", () -> MqttBroker.isConnected(String.valueOf(com.obletor.uyees.MyApplication.loginUserNO)));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // ll_live sits beside the bottom navigation group, so it is searched for among that
        // group's parent's children; every child with that id is clicked.
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.rg_navigation_bottom).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getId() == R.id.ll_live) bar.getChildAt(i).performClick();
        }
        Activity start = AppDriver.next("the start-live screen");
        ((EditText) start.findViewById(R.id.et_title)).setText(title);
        AppDriver.runUntil(() -> false, 300);
        start.findViewById(R.id.btn_start_live).performClick();
        Activity live = AppDriver.next("the anchor's room");
        assertTrue(live instanceof AnchorLiveActivity);
        // rv_message is found only once the overlay is attached, so a non-null result signals that
        // the room screen is ready.
        AppDriver.waitUntil("the room's overlay", () -> live.findViewById(R.id.rv_message) != null);
        return live;
    }

    /** The system closes a finished screen: its controller (held by AppDriver) runs it to destroy. */
    @SuppressWarnings("unchecked")
    static void closeFinished(Activity activity) throws Exception {
        // AppDriver keeps its ActivityControllers in a private static field named opened. Each
        // controller holding this activity is paused, stopped and destroyed in that order; if none
        // matches, nothing happens.
        java.lang.reflect.Field opened = AppDriver.class.getDeclaredField("opened");
        opened.setAccessible(true);
        for (ActivityController<? extends Activity> c : (List<ActivityController<? extends Activity>>) opened.get(null)) {
            if (c.get() == activity) c.pause().stop().destroy();
        }
    }

    /** The end of a test: answers still on their way land, and the loading dialog its screens left is closed. */
    static void settle() {
        // Runs the app for 500 so late answers arrive, then closes any loading dialog that is
        // still showing.
        AppDriver.runUntil(() -> false, 500);
        LoadingUtils.dismissDialog();
    }

    /** Goods for sale, through the store stand-in's admin call (its class is package-private). */
    static JSONObject addGoods(Store store, String name, int price) {
        try {
            // StoreApi is not public, so addGoods is looked up by name and made accessible. The
            // fourth argument is fixed at 10 for every call.
            java.lang.reflect.Method add = Class.forName("standin.StoreApi").getMethod("addGoods", Store.class, String.class, int.class, int.class);
            add.setAccessible(true);
            return (JSONObject) add.invoke(null, store, name, price, 10);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view of the row that shows the text. */
    static void tapInRow(RecyclerView list, String text, int viewId) {
        // Each position is scrolled into view and given 50 of run time so it gets bound. A
        // position with no view holder is skipped, and the first row holding viewId and showing
        // the exact text is tapped. If no row matches, the helper throws an AssertionError.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.runUntil(() -> false, 50);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && row.itemView.findViewById(viewId) != null && rowShows(row.itemView, text)) {
                row.itemView.findViewById(viewId).performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * A depth-first search for a TextView whose whole text equals the given text; a TextView
     * holding only part of it does not match.
     */
    private static boolean rowShows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (rowShows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Opens the anchor's "more" menu and taps an entry; returns the toast it shows. */
    private static String moreMenu(Activity live, int entry) {
        AppDriver.runUntil(() -> false, 300);
        live.findViewById(R.id.ib_more).performClick();
        AppDriver.runUntil(() -> false, 300);
        // Resetting toasts first means a null result signals that the entry showed no toast,
        // rather than returning an older toast.
        ShadowToast.reset();
        // The more menu is a popup, so the entry is found in the latest PopupWindow the
        // application shadow recorded.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity activity, int id) {
        View v = activity.findViewById(id);
        // Returns null while the view is missing, so wait conditions can poll before the view
        // exists; a view that is not a TextView would throw ClassCastException.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /**
     * Builds the JSON body of a room message with string values; the type picks the kind, and
     * these tests use "1", "3" and "11". The timestamp is in whole seconds, so 12,345 milliseconds
     * becomes "12".
     */
    static MqttMessage roomMessage(JSONObject sender, JSONObject host, JSONObject room, String type, String content) {
        JSONObject m = new JSONObject();
        m.put("type", type);
        m.put("content", content);
        m.put("hostId", host.getString("id"));
        m.put("hostNo", host.getString("no"));
        m.put("roomId", room.getString("id"));
        m.put("playId", room.getString("presentPlay"));
        m.put("senderId", sender.getString("id"));
        m.put("senderNo", sender.getString("no"));
        m.put("senderNick", sender.getString("nick"));
        m.put("senderThumb", "");
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The body is encoded as UTF-8 to match the decoding in the mqtt helper's callback.
        return new MqttMessage(m.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** The other user's phone on the broker, listening on a topic. */
    static MqttClient mqtt(JSONObject user, String topic, List<JSONObject> heard) throws MqttException {
        // The broker address comes from the uyees.mqtt.server system property. The user's no
        // serves as both client id and user name, and pwd serves as the password;
        // MemoryPersistence keeps the client's state in memory.
        MqttClient client = new MqttClient(System.getProperty("uyees.mqtt.server"), user.getString("no"), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(user.getString("no"));
        options.setPassword(user.getString("pwd").toCharArray());
        client.connect(options);
        // Each payload on the topic is parsed as JSON and appended to heard.
        client.subscribe(topic, (t, m) -> heard.add(JSON.parseObject(new String(m.getPayload(), StandardCharsets.UTF_8))));
        return client;
    }

    static JSONObject verifiedUser(Store store, String phone, String nick) {
        // Builds a verified user by creating it, submitting its audit through the API and
        // approving that audit in the Store.
        JSONObject user = store.createUser(phone, nick);
        AppDriver.otherPhone(user, "v3/api/user/audit/submit", "name", "张三", "mobile", phone,
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, user.getLongValue("id"));
        return user;
    }

    @Test
    public void theAnchorPutsGoodsInTheRoomCartAndViewersAreTold() throws Exception {
        Store store = AppDriver.reset().api().store();
        ShadowChoreographer.setPaused(true); // the camera preview would redraw without end
        JSONObject anchor = verifiedUser(store, "13809000053", "Seller");
        // Goods priced at 39 are added before the broadcast starts, so the picker has them to
        // show.
        JSONObject goods = addGoods(store, "帆布包", 39);
        JSONObject viewer = store.createUser("13809000054", "Looker");
        List<JSONObject> heard = new CopyOnWriteArrayList<>();
        // The viewer subscribes to goodsCar/all before the anchor goes live, so the later notice
        // cannot be missed.
        MqttClient phone = mqtt(viewer, "goodsCar/all", heard);
        AppDriver.savedLogin(anchor);
        Activity live = startBroadcast("带货");

        AppDriver.runUntil(() -> false, 300);
        live.findViewById(R.id.ib_gouwu).performClick();
        // Among all shown dialogs, reduce keeps the last one that contains mRecyclerView; get
        // throws if none does.
        android.app.Dialog shop = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.mRecyclerView) != null).reduce((a, b) -> b).get();
        RecyclerView list = shop.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the goods to choose from", () -> AppDriver.listTexts(list).contains("帆布包"));
        tapInRow(list, "帆布包", R.id.btn_invite);
        // The goodsCar row must link the anchor's user id with the goods id; the viewer must then
        // hear a message whose type reads as 20.
        AppDriver.waitUntil("the goods in the room cart", () -> store.table("goodsCar").first(c -> c.getLongValue("userId") == anchor.getLongValue("id")
                && c.getLongValue("goodsId") == goods.getLongValue("id")) != null);
        AppDriver.waitUntil("the viewers told", () -> heard.stream().anyMatch(m -> m.getIntValue("type") == 20));
        phone.disconnect();
        AnchorLiveActivityTest.settle();
    }

    @Test
    public void theAnchorGetsAViewersScriptedLine() throws Exception {
        Store store = AppDriver.reset().api().store();
        ShadowChoreographer.setPaused(true); // the camera preview would redraw without end
        JSONObject anchor = verifiedUser(store, "13809000063", "Actor");
        AppDriver.savedLogin(anchor);
        Activity live = startBroadcast("台词");
        JSONObject room = store.table("rooms").first(r -> r.getLongValue("userId") == anchor.getLongValue("id"));
        AppDriver.waitUntil("the greeting", () -> AppDriver.listTexts(live.findViewById(R.id.rv_message)).stream().anyMatch(t -> t.contains("欢迎来到直播间")));

        JSONObject viewer = store.createUser("13809000064", "Fan");
        MqttClient phone = mqtt(viewer, "room/recv/" + anchor.getString("no"), new CopyOnWriteArrayList<>());
        // A type "11" message carries a scripted line, and the badge tv_ib_invite_taici_red must
        // then read "1".
        phone.publish("room/send", roomMessage(viewer, anchor, room, "11", "床前明月光，疑是地上霜。"));
        AppDriver.waitUntil("the line badge", () -> "1".equals(text(live, R.id.tv_ib_invite_taici_red)));
        AppDriver.runUntil(() -> false, 300);
        live.findViewById(R.id.ib_invite_taici).performClick();
        android.app.Dialog lines = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.mRecyclerView) != null).reduce((a, b) -> b).get();
        RecyclerView list = lines.findViewById(R.id.mRecyclerView);
        // The list row joins the sender's nick and the line with a full-width colon. Tapping row 0
        // opens a dialog whose tv_content must show the line alone.
        AppDriver.waitUntil("the viewer's line in the list", () -> AppDriver.listTexts(list).contains("Fan：床前明月光，疑是地上霜。"));
        AppDriver.tapInList(list, 0, "Fan：床前明月光，疑是地上霜。");
        android.app.Dialog read = ShadowDialog.getLatestDialog();
        assertEquals("床前明月光，疑是地上霜。", ((TextView) read.findViewById(R.id.tv_content)).getText().toString());
        phone.disconnect();
        AnchorLiveActivityTest.settle();
    }
}
