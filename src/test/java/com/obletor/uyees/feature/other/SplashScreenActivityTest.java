/*
 * Checks where the splash screen leads. With no saved login it goes to the login screen. With a
 * saved login it goes to the main screen and its four bottom tabs. When the user taps the start
 * banner, it opens the video or live room the banner points at. Each test gets a fresh state from
 * setUp, and the banner tests share tapBannerTo. That helper points the banner at a target, waits
 * for the countdown and taps the banner. It then returns the target screen and puts the banner row
 * back as it was.
 */
package com.obletor.uyees.feature.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.account.LoginActivity;
import com.obletor.uyees.feature.live.WatchLiveActivity;
import com.obletor.uyees.feature.video.VideoDetailsActivity;
import com.obletor.uyees.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * Reset before each test, so no test sees users or rooms made by another.
     */
    private StandIns standIns;

    @Before
    public void setUp() {
        standIns = AppDriver.reset();
    }

    @Test
    public void withoutSavedLoginTheSplashEndsOnLogin() {
        AppDriver.launch(SplashScreenActivity.class);
        Activity next = AppDriver.next("the screen after the splash");
        assertTrue(next.getClass().getName(), next instanceof LoginActivity);
    }

    @Test
    public void withAValidSavedLoginTheSplashOpensTheMainScreen() {
        JSONObject user = standIns.api().store().createUser("13800000001", "Ann");
        AppDriver.savedLogin(user);

        AppDriver.launch(SplashScreenActivity.class);
        Activity next = AppDriver.next("the screen after the splash");
        assertTrue(next instanceof APPMainActivity);
        // Reaching the main screen is also checked by its bottom bar, which holds four tabs.
        assertEquals(4, ((RadioGroup) next.findViewById(R.id.rg_navigation_bottom)).getChildCount());
    }

    @Test
    public void tappingTheSplashBannerOpensItsVideo() {
        Store store = standIns.api().store();
        JSONObject owner = store.createUser("13807000001", "Uploader");
        // Picks the first video class that no other class names as its parent; findFirst().get()
        // throws if every class has children.
        long classId = store.table("videoClasses").all().stream()
                .filter(c -> store.table("videoClasses").first(s -> s.getLongValue("parentId") == c.getLongValue("id")) == null)
                .findFirst().get().getLongValue("id");
        AppDriver.otherPhone(owner, "v3/api/video/publish", "classId", String.valueOf(classId), "title", "开屏视频", "urlKey", "v/open.mp4");
        JSONObject video = store.table("videos").first(v -> "开屏视频".equals(v.getString("title")));

        // Banner type 1 points at a video, and opening its details also raises its view count
        // above 0.
        Activity next = tapBannerTo(store, 1, video.getString("id"));
        assertTrue(next.getClass().getName(), next instanceof VideoDetailsActivity);
        assertTrue(store.table("videos").get(video.getLongValue("id")).getLongValue("viewTimes") > 0);
    }

    @Test
    public void tappingTheSplashBannerOpensItsLiveRoom() {
        Store store = standIns.api().store();
        JSONObject owner = store.createUser("13807000003", "Host");
        AppDriver.otherPhone(owner, "v3/api/user/audit/submit", "name", "张三", "mobile", "13807000003",
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        // The owner is approved before starting the room, because only an approved user can go
        // live.
        UserApi.approveAudit(store, owner.getLongValue("id"));
        AppDriver.otherPhone(owner, "v3/api/room/host/start", "title", "开屏直播", "locate", "北京", "lng", "116.4", "lat", "39.9");
        JSONObject room = store.table("rooms").first(r -> r.getLongValue("userId") == owner.getLongValue("id"));
        // The room is ended in finally, so it is closed even when the assertion fails.
        try {
            // Banner type 2 points at a live room, whose screen is the watch screen.
            Activity next = tapBannerTo(store, 2, room.getString("id"));
            assertTrue(next.getClass().getName(), next instanceof WatchLiveActivity);
        } finally {
            AppDriver.otherPhone(owner, "v3/api/room/host/end", "id", room.getString("id"));
        }
    }

    /** A viewer starts the app while the splash banner points at that target, and taps the banner. */
    private static Activity tapBannerTo(Store store, int type, String targetId) {
        // a viewer who has watched before (the first-watch hint loops its animation until tapped away)
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false);
        // This viewer is a separate user from each target's owner and is the saved login when the
        // splash starts.
        AppDriver.savedLogin(store.createUser("13807000002", "Viewer"));
        JSONObject banner = store.table("banners").first(b -> "opstart".equals(b.getString("at")));
        // A copy of the banner row is kept so the finally block can restore its fields after the
        // test edits type and targetId in place.
        JSONObject before = (JSONObject) banner.clone();
        try {
            banner.put("type", type);
            banner.put("targetId", targetId);
            Activity splash = AppDriver.launch(SplashScreenActivity.class);
            // the label is on screen from the start; the banner's answer starts its countdown ("跳过 4")
            android.widget.TextView countDown = splash.findViewById(R.id.tv_count_down);
            // The wait ends once the label reads as a countdown, which shows the banner's answer
            // has arrived and the image can be tapped.
            AppDriver.waitUntil("the banner's countdown", () -> countDown.getText().toString().matches("跳过 \\d+"));
            splash.findViewById(R.id.iv_banner).performClick();
            // the countdown runs on while the target loads (the looper's clock runs ahead of the network), and its
            // end may open the main screen first, under the target
            Intent[] target = {null};
            // Takes started intents in order and skips any that open the main screen; the wait
            // ends at the first one for another screen, which is the banner's target.
            AppDriver.waitUntil("the banner's target", () -> {
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (started != null && !APPMainActivity.class.getName().equals(started.getComponent().getClassName())) target[0] = started;
                return target[0] != null;
            });
            // The target intent is only recorded as started, so it is opened here to get its
            // activity.
            return AppDriver.open(target[0]);
        } finally {
            // Clearing before putAll also drops any key the copy lacked, leaving the row exactly
            // as it was before the test.
            banner.clear();
            banner.putAll(before);
        }
    }
}
