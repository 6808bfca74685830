/*
 * Drives the daily check-in screen end to end. It seeds the user with a sign-in row dated
 * yesterday, restores that login, and reaches the check-in screen from the main activity's store
 * tab. It then checks that one tap extends the streak and that a second tap the same day is
 * refused. The Store is both where the seed goes and where the test counts the user's rows in the
 * signs table, so each assertion pairs what the screen shows with what was stored.
 */
package com.obletor.uyees.feature.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {

    @Test
    public void aUserSignsInOnceADayAndTheStreakGrows() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13812000071", "Daily");
        // signed in yesterday
        JSONObject yesterday = new JSONObject(true);
        yesterday.put("userId", me.getLongValue("id"));
        yesterday.put("date", LocalDate.now().minusDays(1).toString());
        yesterday.put("streak", 1);
        yesterday.put("gold", 5);
        store.table("signs").insert(yesterday);
        // a user who allowed location and storage at an earlier start
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Stored before launch so the main activity starts already logged in as this user rather
        // than on a login screen.
        AppDriver.savedLogin(me);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.rb_store).performClick();
        // The condition never holds, so this simply lets the app run for the full limit of 300
        // before the next tap lands.
        AppDriver.runUntil(() -> false, 300);
        main.findViewById(R.id.ll_check_in).performClick();
        Activity checkIn = AppDriver.next("the check-in screen");
        TextView days = checkIn.findViewById(R.id.tv_day_count);
        // Waits for the screen to load the seeded row; the streak read back here is the 1 put in
        // above.
        AppDriver.waitUntil("yesterday's streak", () -> "1天".equals(days.getText().toString()));

        checkIn.findViewById(R.id.btn_submit).performClick();
        AppDriver.waitUntil("the sign-in", () -> "签到成功，获得10金豆".equals(ShadowToast.getTextOfLatestToast()));
        // Read only after the success toast has shown, by which point the count has moved from 1
        // to 2.
        assertEquals("2天", days.getText().toString());
        assertEquals(checkIn.getString(R.string.checked_in), ((TextView) checkIn.findViewById(R.id.btn_submit)).getText().toString());
        // Two rows: yesterday's seeded row plus the one today's sign-in added.
        assertEquals(2, store.table("signs").where(s -> s.getLongValue("userId") == me.getLongValue("id")).size());

        // a second sign-in the same day is refused
        AppDriver.runUntil(() -> false, 300);
        // The 300 run just above separates this tap from the first one before the repeat is tried.
        checkIn.findViewById(R.id.btn_submit).performClick();
        AppDriver.waitUntil("the refusal", () -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // Still two rows: the refusal writes nothing to the signs table.
        assertEquals(2, store.table("signs").where(s -> s.getLongValue("userId") == me.getLongValue("id")).size());
    }
}
