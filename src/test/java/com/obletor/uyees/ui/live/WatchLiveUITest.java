/*
 * Drives the old live room from the home tab's live list until leaving it, with a second chat
 * session in the same room acting as another viewer. The first test seeds an anchor and a room and
 * logs in a user with 100 gold. It checks entry, chat in both directions, a one-gold gift,
 * following, reporting from the anchor card, the end-of-live summary and leaving. Each step is
 * checked against the screen and either the server store or the messages the other session
 * received. The second test checks the screen's refusal of an empty line and of a swearword line,
 * and the server's refusal of a gift without gold. popup reads the screen's private popupWindow
 * field to reach the chat and gift panels.
 */
package com.obletor.uyees.ui.live;

import static com.obletor.uyees.ui.LegacySteps.logIn;
import static com.obletor.uyees.ui.LegacySteps.openTab;
import static com.obletor.uyees.ui.LegacySteps.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.ui.TabUI;
import com.obletor.uyees.ui.home.ReportUI;
import com.taldelor.live.chat.ChatObserver;
import com.taldelor.live.chat.GLChatSession;
import com.taldelor.live.chat.Message;
import com.taldelor.live.chat.TextMessage;
import com.taldelor.live.core.GLRoomSession;
import com.taldelor.live.player.GLRoomPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandIns;
import standin.Store;

/** The old live room: enter, chat, gift, follow, report, the end of the live and leaving. */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveUITest {

    @Test
    public void entersChatsSendsAGiftFollowsReportsAndLeaves() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject anchor = store.createUser("13816000301", "旧版主播");
        // The room id sdk-70 is also the chat room the second session joins below, which is how
        // that session hears this screen's messages.
        JSONObject room = new JSONObject(true);
        room.put("roomId", "sdk-70");
        room.put("assistPwd", "");
        room.put("anchorId", String.valueOf(anchor.getLongValue("id")));
        room.put("anchorNick", "旧版主播");
        room.put("anchorThumb", "");
        room.put("title", "看直播的房间");
        room.put("locate", "北京");
        // viewNum starts as the string "0". Later the test reads "1" from this same object after
        // entry.
        room.put("viewNum", "0");
        store.table("legacyRooms").insert(room);
        String phone = "13816000302";
        TabUI tabs = logIn(store, phone);
        // The user created inside logIn is found through the session table by phone.
        JSONObject me = store.table("legacySessions").all().stream().map(s -> store.user(s.getLongValue("userId")))
                .filter(u -> phone.equals(u.getString("mobile"))).findFirst().get();
        // The gold is set after login, before the gift panel reads it.
        store.money(me).put("gold", 100L);

        // another viewer's chat in the same room
        Application app = RuntimeEnvironment.getApplication();
        // A second room session and chat session on sdk-70 act as another viewer. auth and login
        // take callbacks that do nothing, and idling the main looper runs their queued work before
        // the screen enters.
        GLRoomSession otherRoom = new GLRoomSession(app);
        otherRoom.setRoomId("sdk-70");
        otherRoom.auth((code, token) -> { });
        GLChatSession otherChat = new GLChatSession(app, otherRoom);
        List<Message> heard = new ArrayList<>();
        // The observer adds every received message to heard, which later waits search by text and
        // extra.
        otherChat.addObserver(observer(heard));
        otherChat.login(ack -> { });
        shadowOf(Looper.getMainLooper()).idle();

        // the live rooms of the home screen
        Activity main = openTab(tabs, "main");
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1);
        AdapterView<?> rooms = main.findViewById(R.id.lv_play);
        AppDriver.waitUntil("the rooms", () -> rooms.getAdapter() != null && rowTexts(rooms).contains("看直播的房间"));
        // The row holding the seeded title is found and clicked by its position rather than
        // assuming it is first.
        for (int i = 0; i < rooms.getAdapter().getCount(); i++) {
            List<String> row = AppDriver.allTexts(rooms.getAdapter().getView(i, null, rooms));
            if (row.contains("看直播的房间")) {
                rooms.performItemClick(null, i, i);
                break;
            }
        }
        Intent watch = shadowOf(app).getNextStartedActivity();
        // The screen is built through a controller, not AppDriver.open, so that it can be paused,
        // stopped and destroyed at the end, after which the leave is checked.
        ActivityController<WatchLiveUI> controller = Robolectric.buildActivity(WatchLiveUI.class, watch).setup();
        WatchLiveUI screen = controller.get();

        // entering: the viewer is counted on the server and in the room's chat
        TextView count = screen.findViewById(R.id.tv_watch_num);
        // 1 is the viewer count once this user enters the room that started at 0.
        AppDriver.waitUntil("the viewers", () -> "1".equals(count.getText().toString()));
        assertEquals("1", room.getString("viewNum"));
        // The other session hears a message with text "2" when this screen enters. On leaving, the
        // same text with loginType 2 in its extra is looked for.
        AppDriver.waitUntil("the entry notice", () -> heard.stream().anyMatch(m -> "2".equals(m.getText())));
        assertEquals(String.valueOf(anchor.getLongValue("no")), ((TextView) screen.findViewById(R.id.tv_room_id)).getText().toString());

        // chat: the line goes into the room and to the server
        screen.findViewById(R.id.iv_message).performClick();
        // iv_message opens the chat panel, reached through popup.
        View chatPop = popup(screen).getContentView();
        ((EditText) chatPop.findViewById(R.id.et_message)).setText("主播好");
        chatPop.findViewById(R.id.tv_send_message).performClick();
        // The chat line reaches the room as text "1" with the typed words in its extra, and
        // reaches the server as a legacyRoomTalks row for this user.
        AppDriver.waitUntil("the chat line in the room", () -> heard.stream().anyMatch(m -> "1".equals(m.getText())
                && m.getExtra() != null && m.getExtra().contains("主播好")));
        AppDriver.waitUntil("the talk on the server", () -> store.table("legacyRoomTalks").first(t -> t.getLongValue("userId") == me.getLongValue("id")) != null);
        assertTrue(String.join("|", rowTexts(screen.findViewById(R.id.lv_chat))).contains("主播好"));
        // and the other viewer's line shows here
        Message line = new TextMessage();
        line.setText("1");
        line.setExtra("{\"nick\":\"别的观众\",\"content\":\"大家好\",\"level\":\"1\"}");
        otherChat.sendMessage(line, ack -> { });
        AppDriver.waitUntil("the other viewer's line", () -> String.join("|", rowTexts(screen.findViewById(R.id.lv_chat))).contains("大家好"));

        // a gift
        AppDriver.runUntil(() -> false, 300);
        screen.findViewById(R.id.iv_send_gift).performClick();
        View giftPop = popup(screen).getContentView();
        // The panel shows 金豆： followed by the gold. It is waited for because the value is not
        // there as soon as the panel opens.
        AppDriver.waitUntil("the gold", () -> "金豆：100".equals(((TextView) giftPop.findViewById(R.id.tv_coin)).getText().toString()));
        // One gift sent without choosing one first costs 1: the user's gold goes from 100 to 99
        // and the anchor's coinReceived from 0 to 1.
        giftPop.findViewById(R.id.tv_send_gift).performClick();
        AppDriver.waitUntil("the gift", () -> "金豆：99".equals(((TextView) giftPop.findViewById(R.id.tv_coin)).getText().toString()));
        assertEquals(99L, store.money(me).getLongValue("gold"));
        assertEquals(1L, store.money(anchor).getLongValue("coinReceived"));
        assertTrue(String.join("|", rowTexts(screen.findViewById(R.id.lv_chat))).contains("送给主播玫瑰"));
        // The room hears a message with text "3" for the gift.
        assertTrue(heard.stream().anyMatch(m -> "3".equals(m.getText())));
        // The gift panel is dismissed before the screen's own buttons are tapped again.
        popup(screen).dismiss();

        // follow
        AppDriver.runUntil(() -> false, 300);
        screen.findViewById(R.id.tv_watch_attention).performClick();
        // The toast is checked right after the tap, while the follow row on the server is polled
        // for.
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        AppDriver.waitUntil("the follow", () -> store.table("follows").first(f -> f.getLongValue("userId") == me.getLongValue("id")
                && f.getLongValue("targetId") == anchor.getLongValue("id")) != null);

        // report the anchor from his card
        AppDriver.runUntil(() -> false, 300);
        screen.findViewById(R.id.iv_info).performClick();
        AppDriver.waitUntil("the anchor's card", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("旧版主播", ((TextView) card.findViewById(R.id.tv_live_name)).getText().toString());
        // The card's attention label reads 取消关注 because the follow made just before is now in
        // effect.
        assertEquals("取消关注", ((TextView) card.findViewById(R.id.tv_attention)).getText().toString());
        card.findViewById(R.id.tv_report).performClick();
        Activity report = AppDriver.next("the report screen");
        assertTrue(report instanceof ReportUI);
        // Submitting with no reason chosen is refused first.
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.rl_cause2).performClick();
        ((EditText) report.findViewById(R.id.et_report)).setText("不雅");
        AppDriver.runUntil(() -> false, 300);
        report.findViewById(R.id.btn_submit).performClick();
        AppDriver.waitUntil("the report", () -> store.table("legacyReports").first(r -> r.getLongValue("userId") == me.getLongValue("id")) != null);
        JSONObject saved = store.table("legacyReports").first(r -> r.getLongValue("userId") == me.getLongValue("id"));
        assertEquals(String.valueOf(anchor.getLongValue("id")), saved.getString("anchorId"));
        // The stored content holds five comma-separated reason slots, then the typed text.
        // Choosing cause2 fills only the second slot: ",淫秽色情,,,," followed by "不雅".
        assertEquals(",淫秽色情,,,,不雅", saved.getString("content"));

        // the stream ends: the player tells the screen, which shows the live's summary
        screen.onLiveStateChanged(MyApplication.player, GLRoomPlayer.LiveState.STOPPED);
        AppDriver.waitUntil("the summary", () -> "1".equals(((TextView) screen.findViewById(R.id.tv_watch_recive_coin)).getText().toString()));
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_watch_live_watch_num)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_show_close).getVisibility());

        // leave
        AppDriver.runUntil(() -> false, 300);
        // heard is cleared so the leave notice found below can only come from leaving.
        heard.clear();
        screen.findViewById(R.id.iv_close).performClick();
        assertTrue(screen.isFinishing());
        // The close tap only finishes the screen. The controller's pause, stop and destroy follow,
        // after which the user's viewer row must disappear from the server.
        controller.pause().stop().destroy();
        AppDriver.waitUntil("the leave", () -> store.table("legacyRoomViewers").first(v -> v.getLongValue("userId") == me.getLongValue("id")) == null);
        assertTrue(heard.stream().anyMatch(m -> "2".equals(m.getText()) && m.getExtra().contains("\"loginType\":\"2\"")));
        // The second viewer's chat session is logged out at the end.
        otherChat.logout();
    }

    @Test
    public void chatRefusesAnEmptyLineAndASwearwordAndTheServerRefusesAGiftWithoutGold() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject anchor = store.createUser("13816000311", "另一个主播");
        JSONObject room = new JSONObject(true);
        room.put("roomId", "sdk-70b");
        room.put("assistPwd", "");
        room.put("anchorId", String.valueOf(anchor.getLongValue("id")));
        room.put("anchorNick", "另一个主播");
        room.put("anchorThumb", "");
        room.put("title", "没有金豆的房间");
        room.put("locate", "");
        room.put("viewNum", "0");
        store.table("legacyRooms").insert(room);
        JSONObject word = new JSONObject(true);
        word.put("content", "坏话");
        // The swearword row makes any line containing 坏话 subject to refusal, as checked below.
        store.table("swearwords").insert(word);
        TabUI tabs = logIn(store, "13816000312");
        Activity main = openTab(tabs, "main");
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1);
        AdapterView<?> rooms = main.findViewById(R.id.lv_play);
        AppDriver.waitUntil("the rooms", () -> rooms.getAdapter() != null && rowTexts(rooms).contains("没有金豆的房间"));
        for (int i = 0; i < rooms.getAdapter().getCount(); i++) {
            List<String> row = AppDriver.allTexts(rooms.getAdapter().getView(i, null, rooms));
            if (row.contains("没有金豆的房间")) {
                rooms.performItemClick(null, i, i);
                break;
            }
        }
        Activity screen = AppDriver.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppDriver.waitUntil("the viewers", () -> "1".equals(((TextView) screen.findViewById(R.id.tv_watch_num)).getText().toString()));

        screen.findViewById(R.id.iv_message).performClick();
        View chatPop = popup((WatchLiveUI) screen).getContentView();
        // Sending with the message field empty must be refused with a toast.
        chatPop.findViewById(R.id.tv_send_message).performClick();
        assertEquals("请填写消息内容", ShadowToast.getTextOfLatestToast());
        ((EditText) chatPop.findViewById(R.id.et_message)).setText("说句坏话");
        AppDriver.runUntil(() -> false, 300);
        chatPop.findViewById(R.id.tv_send_message).performClick();
        assertEquals("你输入内容有敏感词汇", ShadowToast.getTextOfLatestToast());
        // The refused line must not reach the chat list.
        assertTrue(!String.join("|", rowTexts(screen.findViewById(R.id.lv_chat))).contains("说句坏话"));
        popup((WatchLiveUI) screen).dismiss();

        AppDriver.runUntil(() -> false, 300);
        screen.findViewById(R.id.iv_send_gift).performClick();
        View giftPop = popup((WatchLiveUI) screen).getContentView();
        // This user was given no gold, so the panel shows 0.
        AppDriver.waitUntil("the gold", () -> "金豆：0".equals(((TextView) giftPop.findViewById(R.id.tv_coin)).getText().toString()));
        // The toasts are reset so the wait below detects only the toast that answers this gift.
        ShadowToast.reset();
        giftPop.findViewById(R.id.tv_send_gift).performClick();
        AppDriver.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("金豆不足，请充值", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the anchor's coinReceived at 0.
        assertEquals(0L, store.money(anchor).getLongValue("coinReceived"));
    }

    /** The popup the screen shows last (its chat or gift panel). */
    private static PopupWindow popup(WatchLiveUI screen) {
        // Reads the private popupWindow field by reflection; it holds whichever panel the screen
        // opened last. A missing or unreadable field fails the test with an AssertionError.
        try {
            java.lang.reflect.Field f = WatchLiveUI.class.getDeclaredField("popupWindow");
            f.setAccessible(true);
            return (PopupWindow) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Only onReceiveMessage acts; connection, relogin and forced-logout events are ignored.
     */
    private static ChatObserver observer(List<Message> heard) {
        return new ChatObserver() {
            @Override public void onDisconnected(GLChatSession session) { }
            @Override public void onReloginSuccess(GLChatSession session) { }
            @Override public void onRelogining(GLChatSession session) { }
            @Override public void onReloginFailed(GLChatSession session) { }
            @Override public void onForceLogout(GLChatSession session) { }
            @Override public void onReceiveMessage(GLChatSession session, Message message) {
                heard.add(message);
            }
        };
    }
}
