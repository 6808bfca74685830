package com.obletor.uyees;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obletor.uyees.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandIns;

/**
 * Drives the app as a user and the system would: starts the server stand-ins, launches screens, lets the main
 * looper run while the network answers, and opens each activity the app starts.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Starts the stand-ins and clears what the app keeps (saved login, open activities), as on a fresh install. */
    public static StandIns reset() {
        StandIns standIns = StandIns.start();
        MyApplication.mActivityList.clear();
        SPUtils.getInstance().clear();
        MyApplication.initLoginUserInfo();
        return standIns;
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Runs the main looper (and its clock) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        if (!runUntil(condition, 20000)) throw new AssertionError("timed out waiting for " + what);
    }

    /** Runs the main looper (and its clock) until the condition holds or the time (ms) is up; tells which. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Waits for the app to start an activity, and opens it as the system would. */
    public static Activity next(String what) {
        Intent[] started = new Intent[1];
        waitUntil(what, () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    /** Opens the activity of the intent the app started. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        assertNotNull(intent.getComponent());
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a user sees on the screen. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) texts.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
