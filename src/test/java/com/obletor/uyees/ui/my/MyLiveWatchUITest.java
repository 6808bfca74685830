/*
 * Plays through the old short-video screen: it seeds a video with one comment and a viewer with
 * gold, opens the video from the home grid, then likes, comments, collects and sends a gift. Each
 * step is checked on screen and in the store rows. The steps share one screen and run in order,
 * with a short pause between taps. The helpers act for a finger: pull fakes a pull-down gesture on
 * the comment list, tapCell finds a grid cell by its text, and popup reads the screen's current
 * popup through reflection, because it is held in a field the test cannot reach directly.
 */
package com.obletor.uyees.ui.my;

import static com.obletor.uyees.ui.LegacySteps.logIn;
import static com.obletor.uyees.ui.LegacySteps.openTab;
import static com.obletor.uyees.ui.LegacySteps.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.ui.TabUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.Store;

/** The old short video: detail and comments, like, comment, collect, gift. */
@RunWith(RobolectricTestRunner.class)
public class MyLiveWatchUITest {

    @Test
    public void watchesAVideoFromTheHomeThenLikesCommentsCollectsAndSendsAGift() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject author = store.createUser("13816000401", "视频作者");
        JSONObject video = new JSONObject(true);
        video.put("title", "旧版短视频");
        video.put("describ", "海边日落");
        video.put("url", "http://media.example/sample_video.mp4");
        video.put("img", "");
        video.put("userId", author.getLongValue("id"));
        video.put("userNick", "视频作者");
        video.put("userThumb", "");
        video.put("locate", "厦门");
        video.put("viewTimes", 5);
        store.table("videos").insert(video);
        JSONObject first = new JSONObject(true);
        first.put("videoId", video.getLongValue("id"));
        first.put("userId", author.getLongValue("id"));
        first.put("content", "欢迎观看");
        store.table("videoComments").insert(first);
        String phone = "13816000402";
        TabUI tabs = logIn(store, phone);
        // logIn does not hand back the user row, so it is found by matching the phone against the
        // users behind the recorded sessions.
        JSONObject me = store.table("legacySessions").all().stream().map(s -> store.user(s.getLongValue("userId")))
                .filter(u -> phone.equals(u.getString("mobile"))).findFirst().get();
        // Ten gold sets up the gift arithmetic: one gift takes the viewer from 10 to 9 and gives
        // the author 1 coinReceived, as asserted at the end.
        store.money(me).put("gold", 10L);

        // the video on the home screen
        Activity main = openTab(tabs, "main");
        AdapterView<?> videos = main.findViewById(R.id.gv_radio_pager);
        // The adapter stays null until the list data arrives, so both conditions are part of the
        // wait.
        AppDriver.waitUntil("the videos", () -> videos.getAdapter() != null && rowTexts(videos).contains("旧版短视频"));
        tapCell(videos, "旧版短视频");
        Activity screen = AppDriver.next("the video screen");
        assertTrue(screen instanceof MyLiveWatchUI);

        // the screen reads the video id from "video"; it shows this video and its author
        AppDriver.waitUntil("the detail", () -> "旧版短视频".equals(String.valueOf(screen.getTitle())));
        assertEquals("海边日落", text(screen, R.id.tv_describe));
        assertEquals("播放：5次", text(screen, R.id.tv_watch_num));
        AdapterView<?> comments = screen.findViewById(R.id.lv_chat);
        assertTrue(String.join("|", rowTexts(comments)).contains("欢迎观看"));
        // On this screen the back view opens the author's page rather than closing. The started
        // intent is read here, and it must carry the author id as a string.
        screen.findViewById(R.id.back).performClick();
        Intent author2 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonalUI.class.getName(), author2.getComponent().getClassName());
        assertEquals(String.valueOf(author.getLongValue("id")), author2.getStringExtra("userId"));

        // like
        AppDriver.runUntil(() -> false, 300);
        screen.findViewById(R.id.iv_like).performClick();
        AppDriver.waitUntil("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one like row is expected for this user, so a repeated like would fail the check.
        assertEquals(1, store.table("videoLikes").where(l -> l.getLongValue("userId") == me.getLongValue("id")).size());

        // comment: an empty one is refused on the phone, then one goes to the server and shows
        AppDriver.runUntil(() -> false, 300);
        screen.findViewById(R.id.iv_talk).performClick();
        // The popup is read only after the tap, because the tap is what puts the comment popup
        // into the screen's field.
        View talk = popup(screen).getContentView();
        talk.findViewById(R.id.tv_send_message).performClick();
        // An empty comment is refused on the phone with a toast and no request.
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) talk.findViewById(R.id.et_message)).setText("拍得好");
        AppDriver.runUntil(() -> false, 300);
        talk.findViewById(R.id.tv_send_message).performClick();
        AppDriver.waitUntil("the comment on the server", () -> store.table("videoComments").where(c -> "拍得好".equals(c.getString("content"))
                && c.getLongValue("userId") == me.getLongValue("id")).size() == 1);
        // the screen reloads the comments while the comment is on its way: a pull on the list shows it
        AppDriver.runUntil(() -> false, 300);
        pull(comments);
        AppDriver.waitUntil("the comment", () -> String.join("|", rowTexts(comments)).contains("拍得好"));

        // collect
        AppDriver.runUntil(() -> false, 300);
        screen.findViewById(R.id.iv_more).performClick();
        // The more popup holds the collect row; tapping it sends the collection to the server.
        popup(screen).getContentView().findViewById(R.id.ll_collection).performClick();
        AppDriver.waitUntil("the collection", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, store.table("favs").where(f -> f.getLongValue("userId") == me.getLongValue("id")
                && f.getLongValue("targetId") == video.getLongValue("id")).size());

        // a gift to the author
        AppDriver.runUntil(() -> false, 300);
        screen.findViewById(R.id.iv_gift).performClick();
        View gift = popup(screen).getContentView();
        // The gold count in the gift popup loads after the popup appears, so the test waits for it
        // before sending.
        AppDriver.waitUntil("the gold", () -> "金豆：10".equals(((TextView) gift.findViewById(R.id.tv_coin)).getText().toString()));
        gift.findViewById(R.id.tv_send_gift).performClick();
        AppDriver.waitUntil("the gift", () -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("金豆：9", ((TextView) gift.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals(9L, store.money(me).getLongValue("gold"));
        // The author gains exactly what the viewer spent, 1 from 10 to 9.
        assertEquals(1L, store.money(author).getLongValue("coinReceived"));
    }

    /** A pull down on the list, as a finger would do it. */
    private static void pull(View list) {
        // All four events share the down time t, and move at x 10 from y 0 through 100 to 1500, a
        // long downward drag meant to start the list's refresh.
        long t = android.os.SystemClock.uptimeMillis();
        // The events go straight to the list's onTouchEvent, which skips any dispatch through
        // parent views.
        list.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 0, 0));
        list.onTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.onTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 10, 1500, 0));
        list.onTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, 10, 1500, 0));
    }

    /** Taps the item of a grid list (rows of cells, each holding an item) that shows the text. */
    private static void tapCell(AdapterView<?> list, String text) {
        // The cast expects the list to wrap its adapter with headers, and fails with a
        // ClassCastException otherwise.
        ListAdapter grid = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int r = 0; r < grid.getCount(); r++) {
            // Row views are built fresh from the adapter, so rows that are not laid out on screen
            // are still searched.
            ViewGroup row = (ViewGroup) grid.getView(r, null, (ViewGroup) list);
            for (int c = 0; c < row.getChildCount(); c++) {
                // Each cell's first child is the clickable item; an empty cell yields null and is
                // skipped.
                View item = ((ViewGroup) row.getChildAt(c)).getChildAt(0);
                if (item != null && AppDriver.allTexts(item).contains(text)) {
                    item.performClick();
                    return;
                }
            }
        }
        // Reaching here means no cell in any row showed the text.
        throw new AssertionError("no item " + text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The popup the screen shows last. */
    private static PopupWindow popup(Activity screen) {
        try {
            // The field is read on each call, so it returns whichever popup the screen set last.
            java.lang.reflect.Field f = MyLiveWatchUI.class.getDeclaredField("popupWindow");
            f.setAccessible(true);
            return (PopupWindow) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
