package com.obletor.uyees.feature.video.liveTrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.live.WatchLiveActivity;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.utils.SPUtils;
import com.youth.banner.Banner;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class LiveTrialActiviyTest {

    @Test
    public void theShortcutListsTheLiveRoomsAndTheRoomsBannerOpensTheRoom() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        long roomId = startLive(store, "13808000401", "试镜直播戊");
        JSONObject banner = addBanner(store, "1", 2, String.valueOf(roomId));
        JSONObject user = store.createUser("13808000402", "Scout");
        AppDriver.savedLogin(user);
        // a viewer who has watched before (the first-watch hint loops its animation until tapped away)
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false);
        grantPermissions();

        Activity liveTrial = openLiveTrial();
        RecyclerView rooms = liveTrial.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the room in the list", () -> AppDriver.listTexts(rooms).contains("试镜直播戊"));
        rooms.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        tapBanner(liveTrial.findViewById(R.id.mBanner),
                indexOf(AppDriver.otherPhone(user, "v3/api/banner/list", "plat", "1", "at", "1"), banner));
        Activity room = AppDriver.next("the live room");
        assertTrue(room instanceof WatchLiveActivity);
        assertEquals(roomId, ((LiveRoomEntity) room.getIntent().getExtras().getParcelable("liveRoomInfo")).getId());
    }

    @Test
    public void theBannerOfAnEndedLiveOnlySaysItHasEnded() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        long roomId = startLive(store, "13808000411", "已结束的直播己");
        JSONObject anchor = store.user(store.table("rooms").get(roomId).getLongValue("userId"));
        AppDriver.otherPhone(anchor, "v3/api/room/host/end", "id", String.valueOf(roomId));
        JSONObject banner = addBanner(store, "1", 2, String.valueOf(roomId));
        JSONObject user = store.createUser("13808000412", "Scout2");
        AppDriver.savedLogin(user);
        grantPermissions();

        Activity liveTrial = openLiveTrial();
        RecyclerView rooms = liveTrial.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the banner", () -> liveTrial.findViewById(R.id.mBanner) != null);
        rooms.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        tapBanner(liveTrial.findViewById(R.id.mBanner),
                indexOf(AppDriver.otherPhone(user, "v3/api/banner/list", "plat", "1", "at", "1"), banner));
        AppDriver.waitUntil("the toast", () -> liveTrial.getString(R.string.common_toast_hint_live_end).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }

    /** An audited anchor starts a live with that title; returns the room id. */
    private static long startLive(Store store, String phone, String title) {
        JSONObject anchor = store.createUser(phone, "Host" + phone.substring(8));
        AppDriver.otherPhone(anchor, "v3/api/user/audit/submit", "name", "王五", "mobile", phone,
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, anchor.getLongValue("id"));
        return AppDriver.otherPhone(anchor, "v3/api/room/host/start", "title", title, "locate", "北京",
                "lng", "116.4", "lat", "39.9").getJSONObject("data").getLongValue("id");
    }

    /** From the home tab's "live trial" shortcut. */
    private static Activity openLiveTrial() {
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the home feed", () -> feed.getAdapter().getItemCount() > 1);
        AppDriver.tapInList(feed, R.id.tv_live_trial, null);
        Activity liveTrial = AppDriver.next("the live trial screen");
        assertTrue(liveTrial instanceof LiveTrialActiviy);
        return liveTrial;
    }

    /** A user who allowed the app's permissions before. */
    private static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The back office puts a banner on a screen (at; type 3 film, 4 goods, ...). */
    private static JSONObject addBanner(Store store, String at, int type, String targetId) {
        JSONObject b = new JSONObject(true);
        b.put("at", at);
        b.put("image", "http://media.example/banner/test.jpg");
        b.put("type", type);
        b.put("url", "");
        b.put("targetId", targetId);
        return store.table("banners").insert(b);
    }

    private static int indexOf(JSONObject envelope, JSONObject banner) {
        JSONArray list = envelope.getJSONArray("data");
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getLongValue("id") == banner.getLongValue("id")) return i;
        }
        throw new AssertionError("banner not listed");
    }

    /** Swipes the banner to that page and taps the page shown. */
    private static void tapBanner(Banner banner, int page) {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        banner.stopAutoPlay(); // the finger holds the paging
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (position.getInt(child.getLayoutParams()) == page) {
                    child.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no banner page " + page + " of " + pager.getAdapter().getCount() + " shown");
    }
}
