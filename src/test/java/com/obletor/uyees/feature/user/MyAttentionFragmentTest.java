/*
 * Checks the Following tab of the main screen. The logged-in user follows two accounts, one of
 * them live. The tab's list must show both. The live account's watch button must open a live room,
 * and a tap on the other row must open that user's profile. The host submits an audit, has it
 * approved and starts a room, in that order, before the two follows are made. The list is then
 * found through its fragment, because it is not part of the activity's own layout.
 */
package com.obletor.uyees.feature.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.feature.live.WatchLiveActivity;
import com.obletor.uyees.feature.other.APPMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class MyAttentionFragmentTest {

    @Test
    public void theFollowingTabListsFollowsAndOpensALiveRoomOrAProfile() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject host = store.createUser("13812000031", "LiveHost");
        // The audit is submitted from the host's own session. approveAudit then marks it approved
        // directly in the store, before the room start on the next lines.
        AppDriver.otherPhone(host, "v3/api/user/audit/submit", "name", "张三", "mobile", "13812000031",
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, host.getLongValue("id"));
        AppDriver.otherPhone(host, "v3/api/room/host/start", "title", "关注的直播", "locate", "北京", "lng", "116.4", "lat", "39.9");
        JSONObject quiet = store.createUser("13812000032", "QuietOne");
        JSONObject me = store.createUser("13812000033", "Follower");
        AppDriver.otherPhone(me, "v3/api/focus/add", "userId", host.getString("id"));
        // Two follows mean the tab should end up with two rows, one per followed account.
        AppDriver.otherPhone(me, "v3/api/focus/add", "userId", quiet.getString("id"));
        // a viewer who has watched before (the first-watch hint loops its animation until tapped away)
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false);
        // a user who allowed location and storage at an earlier start
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.savedLogin(me);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.rb_attention).performClick();
        AppDriver.runUntil(() -> false, 300);
        // The list belongs to MyAttentionFragment, so it is looked up through the fragment
        // manager. get() throws if no such fragment is attached, which fails the test here.
        RecyclerView list = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyAttentionFragment)
                .findFirst().get().getView().findViewById(R.id.mRecyclerView);
        // Rows arrive asynchronously, so both nicks are awaited before any row is searched for a
        // button.
        AppDriver.waitUntil("the follows", () -> AppDriver.listTexts(list).containsAll(java.util.Arrays.asList("LiveHost", "QuietOne")));

        watchButtonOf(list, "LiveHost").performClick();
        assertTrue(AppDriver.next("the followed host's room") instanceof WatchLiveActivity);
        // Lets the live-room start settle before going back to the list.
        AppDriver.runUntil(() -> false, 300);
        // The tap targets the row labelled QuietOne, the account that is not live, so it leads to
        // a profile rather than a room.
        AppDriver.tapInList(list, 0, "QuietOne");
        Activity profile = AppDriver.next("the profile");
        assertTrue(profile instanceof UserDetailsActivity);
        assertEquals(quiet.getLongValue("id"), profile.getIntent().getLongExtra("userID", 0));
    }

    /** The watch-live button of the row that shows that nick. */
    private static View watchButtonOf(RecyclerView list, String nick) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView name = row == null ? null : row.itemView.findViewById(R.id.tv_nick);
            if (name != null && nick.equals(name.getText().toString())) return row.itemView.findViewById(R.id.tv_watch_live);
        }
        throw new AssertionError("no row of " + nick);
    }
}
