/*
 * Checks the home feed's live-trial shortcut. Its list shows a room started by an audited host,
 * and the room's banner opens WatchLiveActivity for that room. A room that has ended only gets the
 * ended toast from its banner, and no screen starts. startLive seeds the host and room through the
 * API, and openLiveTrial launches the main screen and follows the shortcut. tapBanner waits for
 * the banner header before tapping the page that matches the seeded banner.
 */
package com.obletor.uyees.feature.video.liveTrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.BannerSteps;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.live.WatchLiveActivity;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.utils.SPUtils;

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
        // The first argument equals the at=1 used when tapBanner fetches the banner list, so this
        // banner is one of those shown above the rooms.
        JSONObject banner = BannerSteps.addBanner(store, "1", 2, String.valueOf(roomId));
        JSONObject user = store.createUser("13808000402", "Scout");
        AppDriver.savedLogin(user);
        // a viewer who has watched before (the first-watch hint loops its animation until tapped away)
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false);
        BannerSteps.grantPermissions();

        Activity liveTrial = openLiveTrial();
        RecyclerView rooms = liveTrial.findViewById(R.id.mRecyclerView);
        // Waiting for the room's title also shows the room list has loaded before the banner is
        // searched for.
        AppDriver.waitUntil("the room in the list", () -> AppDriver.listTexts(rooms).contains("试镜直播戊"));
        tapBanner(liveTrial, user, banner);
        Activity room = AppDriver.next("the live room");
        assertTrue(room instanceof WatchLiveActivity);
        assertEquals(roomId, ((LiveRoomEntity) room.getIntent().getExtras().getParcelable("liveRoomInfo")).getId());
    }

    @Test
    public void theBannerOfAnEndedLiveOnlySaysItHasEnded() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        long roomId = startLive(store, "13808000411", "已结束的直播己");
        // The host is found from the room's userId so the end request is sent as the user who
        // started the live.
        JSONObject anchor = store.user(store.table("rooms").get(roomId).getLongValue("userId"));
        AppDriver.otherPhone(anchor, "v3/api/room/host/end", "id", String.valueOf(roomId));
        JSONObject banner = BannerSteps.addBanner(store, "1", 2, String.valueOf(roomId));
        JSONObject user = store.createUser("13808000412", "Scout2");
        AppDriver.savedLogin(user);
        BannerSteps.grantPermissions();

        Activity liveTrial = openLiveTrial();
        tapBanner(liveTrial, user, banner);
        AppDriver.waitUntil("the toast", () -> liveTrial.getString(R.string.common_toast_hint_live_end).equals(ShadowToast.getTextOfLatestToast()));
        // The shadow application has no started activity waiting, so tapping the ended room's
        // banner opened no screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }

    /** An audited anchor starts a live with that title; returns the room id. */
    private static long startLive(Store store, String phone, String title) {
        // The nickname uses the phone from index 8 on, e.g. an 11-digit phone ending in 123 gives
        // Host123.
        JSONObject anchor = store.createUser(phone, "Host" + phone.substring(8));
        // The audit is submitted and then approved, so the host is audited before room/host/start
        // is called.
        AppDriver.otherPhone(anchor, "v3/api/user/audit/submit", "name", "王五", "mobile", phone,
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, anchor.getLongValue("id"));
        // The start response's data.id is the new room's id.
        return AppDriver.otherPhone(anchor, "v3/api/room/host/start", "title", title, "locate", "北京",
                "lng", "116.4", "lat", "39.9").getJSONObject("data").getLongValue("id");
    }

    /** The user taps the banner shown above the rooms. */
    private static void tapBanner(Activity liveTrial, JSONObject user, JSONObject banner) {
        RecyclerView rooms = liveTrial.findViewById(R.id.mRecyclerView);
        // the banner comes as a header above the rooms: when it lands after them, the list stays on the rooms
        AppDriver.waitUntil("the banner", () -> {
            // Re-scrolling on every poll keeps pulling the list back to its first position until
            // the header's view exists.
            rooms.scrollToPosition(0);
            return liveTrial.findViewById(R.id.mBanner) != null;
        });
        BannerSteps.tapBanner(liveTrial.findViewById(R.id.mBanner),
                BannerSteps.indexOf(AppDriver.otherPhone(user, "v3/api/banner/list", "plat", "1", "at", "1"), banner));
    }

    /** From the home tab's "live trial" shortcut. */
    private static Activity openLiveTrial() {
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the home feed", () -> feed.getAdapter().getItemCount() > 1);
        AppDriver.tapInList(feed, R.id.tv_live_trial, null);
        Activity liveTrial = AppDriver.next("the live trial screen");
        // Fails here, rather than later with a missing view, if the shortcut opened some other
        // screen.
        assertTrue(liveTrial instanceof LiveTrialActiviy);
        return liveTrial;
    }
}
