package com.obletor.uyees;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obletor.uyees.feature.other.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of the program (README): brings up the server stand-ins, launches the launcher activity under
 * Robolectric, opens each activity the app starts, and prints the screen it settles on with its visible texts.
 * Not a test of its own (surefire runs it only when named: mvn -B test -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppDriver.reset();
        Activity screen = AppDriver.launch(SplashScreenActivity.class);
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
