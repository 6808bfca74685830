/*
 * Drives the main activity of a logged-in user against a local MQTT broker and checks that the
 * app's background connection survives a drop on the broker's side. The test waits for the app's
 * client to connect under the user's number, then forces a disconnect by connecting a second
 * client with the same client id. After the app reconnects, it publishes two messages to the
 * user's "$client/" topic. The first, a private message, must be stored in Realm under the
 * owner_friend key. The second, a ban message, must start BanLoginActivity showing the published
 * text.
 */
package com.obletor.uyees.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.view.activity.BanLoginActivity;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MqttBroker;
import standin.Push;
import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class MQTTServiceTest {

    @Test
    public void theBackgroundConnectionComesBackAfterADropKeepsPrivateMessagesAndOpensTheBanPage() throws Exception {
        // The returned StandIns holds the store where the users below are created and where the
        // test later reads state back.
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject friend = store.createUser("13812000111", "Friend");
        JSONObject me = store.createUser("13812000112", "Owner");
        // a user who allowed location and storage at an earlier start
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The saved login is stored before launch so that the launched activity finds the owner
        // already signed in. The MQTT client id and username used below are this user's number.
        AppDriver.savedLogin(me);
        String no = me.getString("no");

        AppDriver.launch(APPMainActivity.class);
        // waitUntil polls until the broker reports a connection for the number. The takeover below
        // only has an effect once the app holds that client id.
        AppDriver.waitUntil("the app's MQTT connection", () -> MqttBroker.isConnected(no));

        // the broker drops the app (another connection takes over its client id, then leaves)
        MqttClient takeover = new MqttClient(System.getProperty("uyees.mqtt.server"), no, new MemoryPersistence());
        // The takeover uses the owner's own number and password, the same credentials as the app.
        // Under the MQTT protocol, a second connection with the same client id makes the broker
        // drop the first one.
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(no);
        options.setPassword(me.getString("pwd").toCharArray());
        takeover.connect(options);
        // Disconnecting and closing straight away frees the client id again, so the next wait
        // passes only if the app reconnects by itself.
        takeover.disconnect();
        takeover.close();
        AppDriver.waitUntil("the app connecting again", () -> MqttBroker.isConnected(no));
        // A condition that is never true just lets the app run for 1000 ms, giving the reconnected
        // client time to subscribe again before anything is published.
        AppDriver.runUntil(() -> false, 1000);

        // a private message reaches the background service and is kept for the chat list
        JSONObject line = new JSONObject(true);
        line.put("type", 1);
        line.put("content", "在吗");
        line.put("senderId", friend.getLongValue("id"));
        line.put("senderNo", friend.getLongValue("no"));
        line.put("senderNick", "Friend");
        line.put("senderThumb", "");
        line.put("receiverId", me.getLongValue("id"));
        line.put("receiverNo", me.getLongValue("no"));
        // The timestamp is in seconds and is sent as a string.
        line.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The topic is "$client/" followed by the owner's number, the same topic the ban message
        // uses below.
        Push.publish("$client/" + no, line);
        // The stored conversation is keyed by the owner's number, an underscore, then the friend's
        // number. For example, numbers 100 and 200 give "100_200".
        String correlation = no + "_" + friend.getString("no");
        // Requiring a count of exactly 1 also catches a duplicate delivery after the reconnect,
        // which would make the count 2 and this wait time out.
        AppDriver.waitUntil("the kept message (the app is connected and subscribed again)", () -> RealmUtils.getInstance().queryIndividualMessage(correlation).size() == 1);
        assertEquals("在吗", RealmUtils.getInstance().queryIndividualMessage(correlation).get(0).getMessageContent());

        // a ban message opens the ban page with the server's reason
        JSONObject ban = new JSONObject(true);
        ban.put("type", 3);
        ban.put("content", "账号违规，已被禁止登录");
        ban.put("receiverNo", me.getLongValue("no"));
        Push.publish("$client/" + no, ban);
        // next waits for the activity the app starts in answer to the ban message.
        Activity banned = AppDriver.next("the ban page");
        assertTrue(banned instanceof BanLoginActivity);
        assertEquals("账号违规，已被禁止登录", ((TextView) banned.findViewById(R.id.tv_hint_content)).getText().toString());
    }
}
