/*
 * Tests private chat opened from another user's profile. In the first test the app connects to
 * MQTT, and a second Paho client plays the other user's phone by subscribing to that user's own
 * client topic and collecting every message it receives. Text goes both ways, and a one-gold gift
 * must lower the balance on screen and in the store and reach the other phone. Only the gift
 * chosen when sending may arrive. The second test has no gold and no second client, and checks the
 * toasts for sending with no choice and with too little gold.
 */
package com.obletor.uyees.feature.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.user.UserDetailsActivity;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.MqttBroker;
import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void twoUsersChatBothWaysAndAGiftInTheChatLowersTheBalance() throws Exception {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject buddy = store.createUser("13812000091", "Buddy");
        JSONObject me = store.createUser("13812000092", "Chatter");
        // 100 gold makes the balance start at "100", so a one-gold rose should leave 99.
        store.money(me).put("gold", 100);
        // a user who allowed location and storage at an earlier start
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.savedLogin(me);
        // CopyOnWriteArrayList because the Paho callback adds messages from its own thread while
        // the test's waits read the list.
        List<JSONObject> buddyGot = new CopyOnWriteArrayList<>();
        // The other phone connects before the app launches, so nothing sent to it can arrive
        // before it subscribes.
        MqttClient other = connect(buddy, buddyGot);
        try {
            AppDriver.launch(APPMainActivity.class);
            // Opening the chat waits until the broker shows the app's client, connected under the
            // user's no, so sending starts only after the app is online.
            AppDriver.waitUntil("the app's MQTT connection", () -> MqttBroker.isConnected(me.getString("no")));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class);
            intent.putExtra("userID", buddy.getLongValue("id"));
            Activity profile = AppDriver.open(intent);
            // The profile must show the nick before the private-letter entry is tapped, so the
            // chat opens with the loaded user.
            AppDriver.waitUntil("the profile", () -> "Buddy".equals(((TextView) profile.findViewById(R.id.tv_nick)).getText().toString()));
            profile.findViewById(R.id.ll_private_letter).performClick();
            Activity chat = AppDriver.next("the chat");
            RecyclerView messages = chat.findViewById(R.id.mRecyclerView);

            ((EditText) chat.findViewById(R.id.et_content)).setText("你好呀");
            chat.findViewById(R.id.btn_send).performClick();
            AppDriver.waitUntil("my line in the chat", () -> AppDriver.listTexts(messages).contains("你好呀"));
            // The same line must appear both in the app's list and among the messages the other
            // phone received.
            AppDriver.waitUntil("my line at Buddy's phone", () -> buddyGot.stream().anyMatch(m -> "你好呀".equals(m.getString("content"))));

            // The reply carries sender and receiver ids, nos and nicks, and a timestamp in seconds
            // (milliseconds divided by 1000) as a string.
            JSONObject reply = new JSONObject(true);
            reply.put("type", 1);
            reply.put("content", "在的");
            reply.put("senderId", buddy.getLongValue("id"));
            reply.put("senderNo", buddy.getLongValue("no"));
            reply.put("senderNick", "Buddy");
            reply.put("senderThumb", "");
            reply.put("receiverId", me.getLongValue("id"));
            reply.put("receiverNo", me.getLongValue("no"));
            reply.put("receiverNick", "Chatter");
            reply.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // Published to user/send at QoS 1 and not retained, the way the other phone would send
            // it.
            other.publish("user/send", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8), 1, false);
            AppDriver.waitUntil("Buddy's reply in the chat", () -> AppDriver.listTexts(messages).contains("在的"));

            // a rose (1 gold) from the gift panel
            TextView balance = chat.findViewById(R.id.tv_balance);
            // The balance has to read 100 before the gift panel is used, so the drop to 99 is
            // measured from a known start.
            AppDriver.waitUntil("the balance", () -> "100".equals(balance.getText().toString()));
            chat.findViewById(R.id.ib_gift).performClick();
            AppDriver.runUntil(() -> false, 300);
            ViewPager pager = chat.findViewById(R.id.mViewPager);
            // The gift list on the pager's first page; position 0 is the rose and position 1
            // another gift.
            RecyclerView gifts = pager.getChildAt(0).findViewById(R.id.mRecyclerView);
            gifts.findViewHolderForAdapterPosition(0).itemView.performClick(); // the first gift, a rose
            AppDriver.runUntil(() -> false, 300);
            chat.findViewById(R.id.btn_send_gift).performClick();
            // A second gift is picked after Send is clicked but before the answer; the last
            // assertion proves only the first choice was sent.
            gifts.findViewHolderForAdapterPosition(1).itemView.performClick(); // another gift picked before the answer
            AppDriver.waitUntil("the lower balance", () -> "99".equals(balance.getText().toString()));
            // The store must agree with the label: 100 minus one gold is 99.
            assertEquals(99, store.money(me).getLongValue("gold"));
            AppDriver.waitUntil("the gift line at Buddy's phone", () -> buddyGot.stream().anyMatch(m -> "送了一个玫瑰".equals(m.getString("content"))));
            assertTrue(buddyGot.stream().noneMatch(m -> "送了一个掌声".equals(m.getString("content"))));
        } finally {
            // The second client is disconnected and closed even when an assertion fails, so it
            // does not outlive the test.
            other.disconnect();
            other.close();
        }
    }

    /** The other user's phone: a second MQTT client that keeps what reaches that user. */
    private static MqttClient connect(JSONObject user, List<JSONObject> received) throws Exception {
        // The broker address comes from the uyees.mqtt.server system property; the client id is
        // the user's no, the same value used in the subscribed topic.
        MqttClient client = new MqttClient(System.getProperty("uyees.mqtt.server"), user.getString("no"), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(user.getString("no"));
        options.setPassword(user.getString("pwd").toCharArray());
        client.connect(options);
        // Subscribes at QoS 1 and parses each payload as UTF-8 JSON into the shared list.
        client.subscribe("$client/" + user.getString("no"), 1, (topic, message) ->
                received.add(JSON.parseObject(new String(message.getPayload(), StandardCharsets.UTF_8))));
        return client;
    }

    @Test
    public void aGiftNeedsAChoiceAndEnoughGold() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject buddy = store.createUser("13812000093", "Pricey");
        JSONObject me = store.createUser("13812000094", "Broke");
        // No gold is set for this user, so the balance is expected to read 0.
        AppDriver.savedLogin(me);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class);
        intent.putExtra("userID", buddy.getLongValue("id"));
        Activity profile = AppDriver.open(intent);
        AppDriver.waitUntil("the profile", () -> "Pricey".equals(((TextView) profile.findViewById(R.id.tv_nick)).getText().toString()));
        profile.findViewById(R.id.ll_private_letter).performClick();
        Activity chat = AppDriver.next("the chat");
        TextView balance = chat.findViewById(R.id.tv_balance);
        AppDriver.waitUntil("the balance", () -> "0".equals(balance.getText().toString()));
        chat.findViewById(R.id.ib_gift).performClick();
        AppDriver.runUntil(() -> false, 300);
        // With no gift chosen the toast is checked right away, without waiting.
        chat.findViewById(R.id.btn_send_gift).performClick();
        assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast());

        RecyclerView gifts = ((ViewPager) chat.findViewById(R.id.mViewPager)).getChildAt(0).findViewById(R.id.mRecyclerView);
        gifts.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.runUntil(() -> false, 300);
        chat.findViewById(R.id.btn_send_gift).performClick();
        // With a gift chosen the refusal comes back from the server, so the test waits for its
        // toast.
        AppDriver.waitUntil("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", balance.getText().toString());
        // No gift record may exist for this sender after the refusal.
        assertTrue(store.table("giftRecords").where(r -> r.getLongValue("senderId") == me.getLongValue("id")).isEmpty());
    }
}
