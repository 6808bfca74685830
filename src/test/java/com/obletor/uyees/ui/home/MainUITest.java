/*
 * Tests the old home tab against rows seeded into the server store, then tests the gift downloader
 * against a local socket that cuts its reply short. The first test seeds a video, a banner, a live
 * room, a mall entry and three users with gold sent, then logs in a new user. It pages the home
 * ViewPager from page 0 to 3, waiting for each list to fill, then runs the search screen once for
 * a hit and once for a miss. The second test needs no login: it serves a truncated PNG response
 * and expects DownloadUtils to report an IOException and leave no file behind.
 */
package com.obletor.uyees.ui.home;

import static com.obletor.uyees.ui.LegacySteps.logIn;
import static com.obletor.uyees.ui.LegacySteps.openTab;
import static com.obletor.uyees.ui.LegacySteps.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.utils.DownloadUtils;
import com.youkes.browser.activity.BrowserMainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;
import standin.Store;

/** The old home: videos with banner, live rooms, rankings, the exchange mall and search. */
@RunWith(RobolectricTestRunner.class)
public class MainUITest {

    @Test
    public void showsVideosBannerRoomsRankingsMallAndSearch() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject anchor = store.createUser("13816000101", "老主播");
        // Each row is built from key-value pairs by the row helper at the bottom of this class;
        // image fields are empty strings.
        store.table("videos").insert(row("title", "旧版小视频", "userId", anchor.getLongValue("id"), "userNick", "老主播",
                "describ", "一段描述", "locate", "上海", "img", "", "likeTimes", 3));
        store.table("banners").insert(row("at", "legacy", "img", "", "url", "http://app.example/static/bbsm.html?a=1"));
        store.table("legacyRooms").insert(row("roomId", "r-1", "anchorId", String.valueOf(anchor.getLongValue("id")),
                "anchorNick", "老主播", "anchorThumb", "", "title", "旧版直播间", "locate", "北京", "viewNum", "7"));
        store.table("malls").insert(row("name", "积分商城", "cover", "", "url", "http://app.example/static/service.html"));
        // The loop creates three users, with phones ending in 111, 112 and 113, who sent 100, 200
        // and 300 gold. Ranked by gold sent, 土豪3 must come first and 土豪2 second, as checked below.
        for (int i = 1; i <= 3; i++) {
            JSONObject rich = store.createUser("1381600011" + i, "土豪" + i);
            store.money(rich).put("goldSent", 100L * i);
        }

        // logIn creates the account and returns TabUI; openTab then starts the main tab's screen
        // from its intent.
        Activity main = openTab(logIn(store, "13816000102"), "main");
        assertTrue(main instanceof MainUI);
        // The steps below use vp_main's pages in this order: 0 videos, 1 live rooms, 2 rankings, 3
        // mall.
        ViewPager pages = main.findViewById(R.id.vp_main);

        // videos and the banner
        AdapterView<?> videos = main.findViewById(R.id.gv_radio_pager);
        // rowTexts draws every adapter row, so both the seeded title and the author's nick can be
        // found in the video grid.
        AppDriver.waitUntil("the videos", () -> rowTexts(videos).contains("旧版小视频"));
        assertTrue(rowTexts(videos).contains("老主播"));
        ViewPager banner = main.findViewById(R.id.vp_banner);
        // Exactly one banner row was seeded, so the banner adapter must hold exactly one page.
        AppDriver.waitUntil("the banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);

        // live rooms
        pages.setCurrentItem(1);
        AdapterView<?> rooms = main.findViewById(R.id.lv_play);
        AppDriver.waitUntil("the rooms", () -> rowTexts(rooms).contains("旧版直播间"));

        // rankings: the red list, then the tycoons
        pages.setCurrentItem(2);
        AdapterView<?> red = main.findViewById(R.id.lv_red);
        AppDriver.waitUntil("the red list", () -> rowTexts(red).contains("老主播"));
        // The app runs for 300 ms before the tycoon tab is tapped, the same pause these tests put
        // between steps.
        AppDriver.runUntil(() -> false, 300);
        main.findViewById(R.id.ll_tuhao_list).performClick();
        TextView first = main.findViewById(R.id.tv_first_name);
        // First place must go to the user who sent 300, the largest goldSent seeded above.
        AppDriver.waitUntil("the tycoons", () -> "土豪3".equals(first.getText().toString()));
        assertEquals("土豪2", ((TextView) main.findViewById(R.id.tv_second_name)).getText().toString());

        // the exchange mall opens its page in the browser
        pages.setCurrentItem(3);
        AdapterView<?> mall = main.findViewById(R.id.lv_change);
        AppDriver.waitUntil("the mall", () -> rowTexts(mall).contains("积分商城"));
        mall.performItemClick(null, 1, 1);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserMainActivity.class.getName(), browser.getComponent().getClassName());
        // The two asserts together require the mall's URL followed by "?c=" and a value that is
        // not empty.
        assertTrue(browser.getStringExtra("url").startsWith("http://app.example/static/service.html?c="));
        assertTrue(browser.getStringExtra("url").length() > "http://app.example/static/service.html?c=".length());
        Activity page = AppDriver.open(browser);
        // The browser screen's first content child is taken as its WebView. Robolectric's shadow
        // records the last URL loaded into it, which must match the intent's url extra.
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(browser.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());

        // search for the live room
        main.findViewById(R.id.back).performClick();
        Activity search = AppDriver.next("the search screen");
        assertTrue(search instanceof SearchUI);
        EditText word = search.findViewById(R.id.et_search_word);
        word.setText("旧版");
        // Calling onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search
        // key would.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AdapterView<?> found = search.findViewById(R.id.gv_search);
        AppDriver.waitUntil("the search result", () -> found.getAdapter() != null && rowTexts(found).contains("老主播"));
        // A room row shows its viewNum, 7, followed by 人观看.
        assertTrue(rowTexts(found).contains("7人观看"));
        assertEquals(View.GONE, search.findViewById(R.id.iv_no_message).getVisibility());
        // nothing found: the empty picture
        word.setText("没有这个词");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A word with no match must switch the empty picture to VISIBLE. The step above checked
        // that a hit leaves it GONE.
        AppDriver.waitUntil("the empty result", () -> search.findViewById(R.id.iv_no_message).getVisibility() == View.VISIBLE);
    }

    /** A gift picture that the old home fetches, cut off by the server midway. */
    @Test
    public void aGiftPictureCutOffMidwayIsNotKeptAndTheListenerIsTold() throws Exception {
        // The cache directory is where the picture would be written; whether the file exists
        // afterwards is what the test checks.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        IOException[] failed = new IOException[1];
        // Port 0 picks a free port. Binding to loopback with a backlog of 1 keeps the single
        // connection local.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread site = new Thread(() -> {
                try (Socket s = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
                    // The request headers are read and discarded up to the blank line, so the
                    // reply is sent only after the whole request has arrived.
                    for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
                    }
                    OutputStream out = s.getOutputStream();
                    // The header promises 100000 bytes of body, but only 2048 follow, so the
                    // download can never complete.
                    out.write("HTTP/1.1 200 OK\r\nContent-Type: image/png\r\nContent-Length: 100000\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.write(new byte[2048]);
                    out.flush();
                    // The 500 ms sleep lets the client read the partial body before the connection
                    // drops.
                    Thread.sleep(500);
                    // Linger on with a timeout of 0 makes the close at the end of the try block
                    // send a TCP reset instead of a normal end of stream, so the reader sees an
                    // error rather than a clean EOF.
                    s.setSoLinger(true, 0); // the connection drops
                } catch (Exception ignored) {
                }
            });
            site.start();
            // Only onError records anything; the other callbacks are left empty on purpose.
            DownloadUtils.getDownloadUtils().setOnDownloadBack(new DownloadUtils.OnDownloadBack() {
                public void onSize(long fileSize, String fileSizeStr) {
                }

                public void onLoading(long fileSize, int done, int speed, int result, long startTime, String a, String b, String c) {
                }

                public void onResult() {
                }

                public void onCancel() {
                }

                public void onError(IOException e) {
                    failed[0] = e;
                }
            });
            DownloadUtils.getDownloadUtils().download("http://127.0.0.1:" + server.getLocalPort() + "/gift/rose.png", dir.getPath(), "rose.png");
            // failed[0] is set on whichever thread calls onError, and waitUntil polls it.
            AppDriver.waitUntil("the failure", () -> failed[0] != null);
            // join waits for the server thread to finish before the server socket is closed by
            // try-with-resources.
            site.join();
        } finally {
            // The listener is cleared in finally, even if the wait fails, so this callback does
            // not stay set on the object getDownloadUtils returns.
            DownloadUtils.getDownloadUtils().setOnDownloadBack(null);
        }
        assertFalse("no partial picture is kept", new File(dir, "rose.png").exists());
    }

    /**
     * Pairs kv[0] with kv[1], kv[2] with kv[3], and so on. JSONObject(true) keeps insertion order.
     * A key that is not a String throws ClassCastException, and an odd count throws at kv[i + 1].
     */
    private static JSONObject row(Object... kv) {
        JSONObject r = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
}
