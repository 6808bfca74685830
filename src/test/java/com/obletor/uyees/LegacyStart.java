package com.obletor.uyees;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obletor.uyees.ui.NavigUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The second start command (README): the old generation from its own first screen. Brings up the server stand-ins,
 * launches ui.NavigUI under Robolectric, opens each activity the app starts, and prints the screen it settles on
 * with its visible texts (LoginUI). Not a test of its own (surefire runs it only when named: mvn -B test -Dtest=LegacyStart).
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyStart {

    @Test
    public void start() {
        AppDriver.reset();
        Activity screen = AppDriver.launch(NavigUI.class);
        Intent[] started = new Intent[1];
        while (AppDriver.runUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000)) {
            screen = AppDriver.open(started[0]);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppDriver.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
    }
}
