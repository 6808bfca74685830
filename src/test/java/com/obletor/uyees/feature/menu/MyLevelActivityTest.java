/*
 * Drives the app from a saved login through the mine tab to the level screen and checks that a
 * user with 150 experience sees level 2, a matching hint text and a matching progress bar. The
 * Store is seeded before launch, so the figures the screen shows come from what the API serves.
 */
package com.obletor.uyees.feature.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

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
public class MyLevelActivityTest {

    @Test
    public void theMineTabOpensTheLevelWithExperienceAndProgress() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13812000081", "Climber");
        // The experience is written onto the user before the login is saved, so the app reads it
        // on its first load.
        me.put("exp", 150); // earned by signing in before
        // a user who allowed location and storage at an earlier start
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.savedLogin(me);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.rb_store).performClick();
        // A condition that never holds makes this a plain wait of 300 ms, giving the newly shown
        // tab time to settle before its entry is tapped.
        AppDriver.runUntil(() -> false, 300);
        main.findViewById(R.id.ll_grade).performClick();
        Activity level = AppDriver.next("the level screen");
        TextView shown = level.findViewById(R.id.tv_level);
        // The level text is filled in asynchronously, so the test polls for it before reading the
        // other views.
        AppDriver.waitUntil("the level", () -> "Lv.2".equals(shown.getText().toString()));
        // The asserted numbers: 150 experience puts the user 50 points into level 2, whose bar
        // spans 200, with 150 still to go to the next level.
        assertEquals("经验值：50        距离升级：150", ((TextView) level.findViewById(R.id.tv_hint_level)).getText().toString());
        ProgressBar bar = level.findViewById(R.id.mProgressBar);
        assertEquals(200, bar.getMax());
        assertEquals(50, bar.getProgress());
        // The level is also read back from the user object the Store returned, so level 2 has to
        // reach the stored record and not only the screen.
        assertTrue(me.getIntValue("level") == 2);
    }
}
