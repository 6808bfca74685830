/*
 * Checks that the friends list reached from the main activity's store tab shows only mutual
 * follows. Three users are created, and follows are sent through otherPhone as requests made from
 * each user's own account. This leaves Me and Pal following each other while Me follows OneWay one
 * way only. After restoring Me's login and opening the list, the test waits for Pal and then
 * asserts that OneWay is absent.
 */
package com.obletor.uyees.feature.mine;

import static org.junit.Assert.assertFalse;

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
public class MyFriendActivityTest {

    @Test
    public void theMineTabOpensTheFriendsListOfMutualFollows() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13812000051", "Me");
        JSONObject pal = store.createUser("13812000052", "Pal");
        JSONObject oneWay = store.createUser("13812000053", "OneWay");
        AppDriver.otherPhone(me, "v3/api/focus/add", "userId", pal.getString("id"));
        AppDriver.otherPhone(pal, "v3/api/focus/add", "userId", me.getString("id"));
        // This follow is never returned, which is what makes OneWay the negative case.
        AppDriver.otherPhone(me, "v3/api/focus/add", "userId", oneWay.getString("id"));
        // a user who allowed location and storage at an earlier start
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.savedLogin(me);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.rb_store).performClick();
        // Lets the tab switch settle for the full 300 before the friends entry is tapped.
        AppDriver.runUntil(() -> false, 300);
        main.findViewById(R.id.ll_friend).performClick();
        Activity friends = AppDriver.next("the friends list");
        RecyclerView list = friends.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the friend", () -> AppDriver.listTexts(list).contains("Pal"));
        // Checked only after Pal has appeared, so OneWay's absence means it was filtered out and
        // not that the list was still empty.
        assertFalse(AppDriver.listTexts(list).contains("OneWay"));
    }
}
