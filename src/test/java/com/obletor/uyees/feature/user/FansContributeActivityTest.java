/*
 * Drives the real main screen through one scenario: a second user follows the logged-in user
 * through the API, and the test walks from the Mine tab to the fans list and then into that fan's
 * profile. All data lives in the store returned by AppDriver.reset(), so both users and the follow
 * are created before the saved login and the launch.
 */
package com.obletor.uyees.feature.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class FansContributeActivityTest {

    @Test
    public void theMineTabOpensTheFansListAndAFanOpensTheirProfile() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13812000041", "Idol");
        JSONObject fan = store.createUser("13812000042", "BigFan");
        // The follow is sent from the fan's own session, so the logged-in user has exactly one fan
        // to list.
        AppDriver.otherPhone(fan, "v3/api/focus/add", "userId", me.getString("id"));
        // a user who allowed location and storage at an earlier start
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.savedLogin(me);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.rb_store).performClick();
        // The condition is never true, so this lets the full 300 run and the tab switch settle
        // before the next tap.
        AppDriver.runUntil(() -> false, 300);
        main.findViewById(R.id.ll_fans).performClick();
        Activity fans = AppDriver.next("the fans list");
        RecyclerView list = fans.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the fan", () -> AppDriver.listTexts(list).contains("BigFan"));
        AppDriver.tapInList(list, 0, "BigFan");
        Activity profile = AppDriver.next("the fan's profile");
        assertTrue(profile instanceof UserDetailsActivity);
        // The profile screen gets whose profile to show only from the long "userID" extra, so this
        // compares it with the fan's stored id.
        assertEquals(fan.getLongValue("id"), profile.getIntent().getLongExtra("userID", 0));
    }
}
