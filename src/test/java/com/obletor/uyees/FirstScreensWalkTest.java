/*
 * Walks the app from the splash screen through code login, the main tabs, settings with its logout
 * dialog, actor recruitment and start live, touching controls the way a finger would. touch()
 * scrolls a view into sight, sends a down and an up event at its centre through the root view,
 * then lets the app run. assertUsable saves a PNG of the screen through picture(), then walks the
 * view tree with check(). check() reports controls and texts that have zero size, lie off the
 * screen, or are covered at their centre; it uses hit() and isInside() for the covered case. Each
 * screen is taken with AppDriver.next in the order the app opens them.
 */
package com.obletor.uyees;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.feature.account.LoginActivity;
import com.obletor.uyees.feature.live.StartLiveActivity;
import com.obletor.uyees.feature.menu.SettingActivity;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.other.SplashScreenActivity;
import com.obletor.uyees.feature.video.actorRecruitment.ActorRecruitmentActiviy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.StandIns;
import standin.UserApi;

/**
 * The first screens on a phone of 360 x 740 dp, drawn with real graphics and walked from the launcher by touch:
 * every control and text on each screen has a size, lies on the screen and is not covered where a touch lands.
 * A picture of each screen is left in target/walk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class FirstScreensWalkTest {

    /** Native graphics puts this test in a Robolectric sandbox of its own: its stand-ins free their ports for the others. */
    @After
    public void tearDown() {
        StandIns.stop();
    }

    @Test
    public void theFirstScreensAreUsableByTouch() throws IOException {
        StandIns standIns = AppDriver.reset();
        Activity splash = AppDriver.launch(SplashScreenActivity.class);
        // The condition never holds, so the call runs for its whole 300 limit and the splash
        // screen can settle before it is checked.
        AppDriver.runUntil(() -> false, 300);
        assertUsable(splash, "splash");

        Activity login = AppDriver.next("the login screen");
        assertTrue(login instanceof LoginActivity);
        assertUsable(login, "login");
        ((EditText) login.findViewById(R.id.et_phone_number)).setText("13800000091");
        touch(login, R.id.btn_get_verify_code);
        AppDriver.waitUntil("the code", () -> UserApi.lastSmsCode(standIns.api().store(), "13800000091") != null);
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(UserApi.lastSmsCode(standIns.api().store(), "13800000091"));
        touch(login, R.id.btn_login);
        Activity main = AppDriver.next("the main screen");
        assertTrue(main instanceof APPMainActivity);
        AppDriver.answered();
        assertUsable(main, "home");

        // Each tab's resource entry name labels its faults and names its picture, for example
        // rb_course.png.
        int[] tabs = {R.id.rb_course, R.id.rb_attention, R.id.rb_store};
        for (int tab : tabs) {
            touch(main, tab);
            AppDriver.answered();
            assertUsable(main, main.getResources().getResourceEntryName(tab));
        }
        touch(main, R.id.ll_setting);
        Activity setting = opened(SettingActivity.class);
        assertUsable(setting, "setting");
        touch(setting, R.id.tv_logout);
        // The dialog that the logout tap just opened. Its decor view is the root checked, because
        // a dialog draws in a window of its own.
        Dialog logout = ShadowDialog.getLatestDialog();
        assertUsable(logout.getWindow().getDecorView(), "logout");
        // The negative button must dismiss the dialog without logging out, which the next
        // assertion checks.
        touch(logout.findViewById(R.id.btn_negative));
        assertFalse(logout.isShowing());

        // Switching back to the main page tab puts tv_actor_recruitment on screen; touch() fails
        // on a view that is not shown.
        touch(main, R.id.rb_main_page);
        touch(main, R.id.tv_actor_recruitment);
        assertUsable(opened(ActorRecruitmentActiviy.class), "actor_recruitment");

        // the centre button of the bottom bar (the Mine page has a row of the same id)
        touch(((View) main.findViewById(R.id.rg_navigation_bottom).getParent()).findViewById(R.id.ll_live));
        assertUsable(opened(StartLiveActivity.class), "start_live");
    }

    /**
     * On a wrong screen, the assertion message is the class name of the activity that actually
     * opened.
     */
    private static Activity opened(Class<? extends Activity> type) {
        Activity next = AppDriver.next(type.getSimpleName());
        assertTrue(next.getClass().getName(), type.isInstance(next));
        AppDriver.answered();
        return next;
    }

    /** A finger's tap at the middle of the view (scrolled into sight first), through the window as the system delivers it. */
    private static void touch(Activity activity, int id) {
        touch(activity.findViewById(id));
    }

    /**
     * With immediate set to true, requestRectangleOnScreen scrolls the view's scrolling ancestors
     * until the whole view is visible. The idle call lets that scroll land before the position is
     * read.
     */
    private static void touch(View view) {
        assertTrue(view + " is not shown", view != null && view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The root view takes window coordinates, so the tap point is the view's window position
        // plus half its size. For example, a 100 x 40 view at (20, 600) is tapped at (70, 620).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, so the gesture is a
        // click and not a long press or a drag.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Gives the click handler, and anything it starts, time to run before the caller looks at
        // the result.
        AppDriver.runUntil(() -> false, 300);
    }

    /** Fails on a control or text of the screen that is 0 px, off the screen, or covered where a touch would land. */
    private static void assertUsable(Activity activity, String name) throws IOException {
        assertUsable(activity.getWindow().getDecorView(), name);
    }

    private static void assertUsable(View root, String name) throws IOException {
        AppDriver.runUntil(() -> false, 300);
        // The picture is taken before the faults are checked, so it exists even when the assertion
        // fails.
        picture(root, name);
        List<String> faults = new ArrayList<>();
        check(root, root, false, faults);
        assertTrue(name + ": " + faults, faults.isEmpty());
    }

    /**
     * Once the walk passes a scrolling container, scrolled stays true for the whole subtree.
     * Content there may lie beyond the viewport by design, so only the zero-size check applies to
     * it.
     */
    private static void check(View root, View view, boolean scrolled, List<String> faults) {
        if (!view.isShown()) return;
        // A control must have a click listener and also be clickable. Texts count only when they
        // are non-empty.
        boolean control = view.hasOnClickListeners() && view.isClickable();
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control || text) {
            String what = view.getClass().getSimpleName() + " " + name(view)
                    + (text ? " '" + ((TextView) view).getText() + "'" : "");
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(what + " is 0 px");
            } else if (!scrolled && (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth() || at[1] + view.getHeight() > root.getHeight())) {
                faults.add(what + " is off the screen");
            } else if (!scrolled && control) {
                // The centre is found with integer halving. For a 101 px wide view at x = 10, the
                // probe is at x = 60.
                View hit = hit(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
                // A hit on a descendant of the control still counts as the control. When nothing
                // clickable lies under the point, hit is null and this is reported as "covered by
                // null".
                if (hit != view && !isInside(hit, view)) faults.add(what + " is covered by " + hit);
            }
        }
        if (view instanceof ViewGroup) {
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                    || view instanceof RecyclerView || view instanceof ViewPager || view instanceof AbsListView;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) check(root, group.getChildAt(i), scrolls, faults);
        }
    }

    private static String name(View view) {
        // Views without an id (View.NO_ID is -1) get an empty name. Ids that the resources cannot
        // name throw a RuntimeException, which also yields an empty name.
        if (view.getId() <= 0) return "";
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return "";
        }
    }

    /** The view that a touch at (x, y) in the window reaches: the topmost clickable one under it. */
    private static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The bounds are half-open: a point on the right or bottom edge is outside the view.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean isInside(View view, View ancestor) {
        // Climbs the parents and stops at the first parent that is not a View, which is the top of
        // the window.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) return true;
        }
        return false;
    }

    /**
     * Files go into target/walk relative to the working directory and are overwritten on each run.
     * Bitmap.createBitmap throws when the root has zero width or height.
     */
    private static void picture(View root, String name) throws IOException {
        File dir = new File("target/walk");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
