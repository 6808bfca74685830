/*
 * Checks that a message sent by another user reaches the anchor's contacts and that picking that
 * contact opens ChatActivity showing the message. InviteDialogTest.startLive brings the anchor
 * into a live room, and its callback publishes the message over MQTT once the main screen's
 * connection is up. The say helper connects its own Paho client as the sender, publishes one JSON
 * text message to user/send and disconnects.
 */
package com.obletor.uyees.feature.dialog;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.menu.ChatActivity;
import com.obletor.uyees.model.realm.RealmUtils;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class ContactsDialogTest {

    @Test
    public void theAnchorOpensTheChatWithAUserWhoWroteToThem() throws Exception {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject anchor = store.createUser("13810000271", "Anchor27");
        JSONObject friend = store.createUser("13810000272", "Friend27");

        Activity room = InviteDialogTest.startLive(store, anchor, () -> {
            // a followed friend writes from their own phone; the message lands in the app's contacts
            // (said again if it went out before the app had subscribed to its own topic)
            for (int i = 0; i < 3 && RealmUtils.getInstance().queryAttentionContacts().isEmpty(); i++) {
                say(friend, anchor, "晚上好");
                AppDriver.runUntil(() -> RealmUtils.getInstance().queryAttentionContacts().size() == 1, 5000);
            }
        });

        room.findViewById(R.id.ib_message).performClick();
        Dialog contacts = InviteDialogTest.dialog(ContactsDialog.class);
        // The RecyclerView is polled for before use because the dialog's pages can appear after
        // the dialog itself.
        AppDriver.waitUntil("the contact pages", () -> contacts.findViewById(R.id.mRecyclerView) != null);
        RecyclerView friends = contacts.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the friend in the contacts", () -> AppDriver.listTexts(friends).contains("Friend27"));
        // Row 0 is the friend, since exactly one contact was waited for above.
        InviteDialogTest.tapRow(friends, 0);
        Activity chat = InviteDialogTest.next("the chat");
        assertTrue(chat instanceof ChatActivity);
        AppDriver.waitUntil("the friend's line in the chat", () -> AppDriver.visibleTexts(chat).contains("晚上好"));
    }

    /** A text message from the sender's own phone (its MQTT client), as the app sends one. */
    private static void say(JSONObject from, JSONObject to, String text) {
        try {
        // The broker URI comes from the uyees.mqtt.server system property, and the sender's no
        // serves as client id and user name, with pwd as the password.
        MqttClient client = new MqttClient(System.getProperty("uyees.mqtt.server"), from.getString("no"), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(from.getString("no"));
        options.setPassword(from.getString("pwd").toCharArray());
        client.connect(options);
        JSONObject m = new JSONObject();
        m.put("type", 1);
        m.put("content", text);
        // The timestamp is in whole seconds, sent as a string.
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("senderId", from.getLongValue("id"));
        m.put("senderNo", from.getLongValue("no"));
        m.put("senderNick", from.getString("nick"));
        m.put("senderThumb", from.getString("thumb"));
        m.put("receiverId", to.getLongValue("id"));
        m.put("receiverNo", to.getLongValue("no"));
        m.put("receiverNick", to.getString("nick"));
        m.put("receiverAvatar", to.getString("thumb"));
        m.put("followStatus", 1);
        // Published with QoS 1 and not retained.
        client.publish("user/send", m.toJSONString().getBytes(), 1, false);
        client.disconnect();
        client.close();
        } catch (MqttException e) {
            // say runs inside a Runnable, which cannot throw checked exceptions, so the
            // MqttException becomes an AssertionError that fails the test with its cause.
            throw new AssertionError(e);
        }
    }
}
