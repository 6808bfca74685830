package com.obletor.uyees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void applicationRunsWithAppThemeAndKeepsTheActivityStack() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(R.style.AppTheme, RuntimeEnvironment.getApplication().getApplicationInfo().theme);

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(2, MyApplication.mActivityList.size());
        assertEquals(second.get(), MyApplication.mActivityList.get(1));
        assertTrue(!MyApplication.isBackstageRunning);

        second.pause().stop().destroy();
        first.pause().stop();
        assertEquals(1, MyApplication.mActivityList.size());
        assertTrue(MyApplication.isBackstageRunning);
    }
}
