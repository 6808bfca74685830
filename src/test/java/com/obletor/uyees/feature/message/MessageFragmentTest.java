/*
 * Drives the message tab through its three sources: a notice row put in the Store before launch,
 * and a private chat line and a system notice published over MQTT once the app is connected. The
 * chat line must list its sender and text on the chat page. The system notice must raise a
 * notification and appear in the system messages opened from that page. The notices page must list
 * the stored notice. A helper finds each page's fragment by type, first among the activity's
 * fragments and then in the tab's child fragment manager.
 */
package com.obletor.uyees.feature.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.menu.SystemMessageActivity;
import com.obletor.uyees.feature.other.APPMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.MqttBroker;
import standin.Push;
import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Test
    public void theMessageTabShowsNoticesChatsAndSystemMessages() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject buddy = store.createUser("13812000101", "Penpal");
        JSONObject me = store.createUser("13812000102", "Reader");
        // JSONObject(true) keeps the keys in insertion order.
        JSONObject notice = new JSONObject(true);
        notice.put("userId", me.getLongValue("id"));
        notice.put("title", "认证通知");
        notice.put("content", "您的资料已更新");
        notice.put("createTime", "2026-12-01 10:00:00");
        // The notice is stored for this user before launch, so the notices page can only have it
        // from the server.
        store.table("messages").insert(notice);
        // a user who allowed location and storage at an earlier start
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.savedLogin(me);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        // Pushes only reach the app once it is connected, so the test waits on the broker for the
        // user's no before publishing anything.
        AppDriver.waitUntil("the app's MQTT connection", () -> MqttBroker.isConnected(me.getString("no")));
        AppDriver.runUntil(() -> false, 500);
        main.findViewById(R.id.rb_course).performClick();
        AppDriver.runUntil(() -> false, 300);
        // The tab's MessageFragment is looked up only after its button is tapped and 300 ms have
        // passed.
        MessageFragment tab = (MessageFragment) find(main.getSupportFragmentManager().getFragments(), MessageFragment.class);

        // a private message from another user lists them as a contact
        JSONObject line = new JSONObject(true);
        // A chat line of type 1 addressed to this user, carrying the sender's and receiver's ids
        // and numbers.
        line.put("type", 1);
        line.put("content", "周末一起拍戏吗");
        line.put("senderId", buddy.getLongValue("id"));
        line.put("senderNo", buddy.getLongValue("no"));
        line.put("senderNick", "Penpal");
        line.put("senderThumb", "");
        line.put("receiverId", me.getLongValue("id"));
        line.put("receiverNo", me.getLongValue("no"));
        // The timestamp is in seconds, as a string.
        line.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // Published on the topic $client/ followed by the user's no, the same no the connection
        // was awaited on.
        Push.publish("$client/" + me.getString("no"), line);
        RecyclerView chats = find(tab.getChildFragmentManager().getFragments(), ChatMessageFragment.class).getView().findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the contact", () -> AppDriver.listTexts(chats).contains("Penpal"));
        assertTrue(AppDriver.listTexts(chats).contains("周末一起拍戏吗"));

        // a system notice raises a notification and lands in the system messages
        JSONObject system = new JSONObject(true);
        system.put("content", "平台维护通知");
        system.put("time", "2026-12-01 12:00:00");
        // The system notice goes to a shared topic rather than this user's client topic.
        Push.publish("system/notice", system);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The wait ends only on a notification whose main text equals the system notice's content.
        AppDriver.waitUntil("the notification", () -> shadowOf(nm).getAllNotifications().stream()
                .anyMatch(n -> "平台维护通知".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
        // The system messages entry is the first row of the chat page, and tapping it must open
        // SystemMessageActivity.
        AppDriver.tapInList(chats, 0, "系统消息");
        Activity systemMessages = AppDriver.next("the system messages");
        assertTrue(systemMessages instanceof SystemMessageActivity);
        RecyclerView list = systemMessages.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the system message", () -> AppDriver.listTexts(list).contains("平台维护通知"));

        // the notices page lists the server's notices
        tab.getView().findViewById(R.id.rb_notice).performClick();
        // The notices page is looked up only after its button is tapped, from the same child
        // fragment manager as the chat page.
        RecyclerView notices = find(tab.getChildFragmentManager().getFragments(), NoticeMessageFragment.class).getView().findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the notice", () -> AppDriver.listTexts(notices).contains("认证通知"));
        assertTrue(AppDriver.listTexts(notices).contains("您的资料已更新"));
    }

    /**
     * Returns the first fragment that is an instance of the type, or fails the test naming the
     * type.
     */
    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        return fragments.stream().filter(type::isInstance).findFirst().orElseThrow(() -> new AssertionError("no " + type.getSimpleName()));
    }
}
