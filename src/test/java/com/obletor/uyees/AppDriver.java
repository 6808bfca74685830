package com.obletor.uyees;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.model.im.MQTTUtils;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.SPUtils;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandIns;

/**
 * Drives the app as a user and the system would: starts the server stand-ins, launches screens, lets the main
 * looper run while the network answers, and opens each activity the app starts.
 */
public final class AppDriver {

    /** The screens opened since the last reset, closed by the next one (as the system would at process end). */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private static final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private static int serviceStarts;
    private static MqttService paho;

    private AppDriver() {
    }

    /** Starts the stand-ins and clears what the app keeps (saved login, open activities), as on a fresh install. */
    public static StandIns reset() {
        StandIns standIns = StandIns.start();
        endServices();
        if (!opened.isEmpty()) {
            // answers still on their way land now, while the earlier test's screens are still open
            long end = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < end) {
                try {
                    runUntil(() -> false, end - System.currentTimeMillis());
                } catch (RuntimeException lateWork) {
                    // the earlier test's connections answering after its end: not this test's concern
                }
            }
        }
        for (ActivityController<? extends Activity> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a closed screen's late work fails: not this test's concern
            }
        }
        opened.clear();
        endServices(); // and those that the late answers started
        try {
            LoadingUtils.dismissDialog();
        } catch (RuntimeException e) {
            setStatic(LoadingUtils.class, "mLoadingDialog", null); // shown on an earlier test's looper
        }
        // ButterKnife re-enables clicks on the main looper after each one; a test that ended right after a tap left that undone
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // what an earlier test's screens started is not this test's
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        while (shadowOf(app).getNextStartedService() != null) ;
        // the earlier process's Paho service and the broadcast receivers of its MQTT clients end with it, so that the
        // late callbacks of a released client (a connect answer after its disconnect) can't reach this test's app
        if (paho != null) {
            try {
                paho.onDestroy();
            } catch (RuntimeException ignored) {
                // as above
            }
        }
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        Object receivers = getField(broadcasts, "mReceivers");
        synchronized (receivers) {
            ((java.util.Map<?, ?>) receivers).clear();
            ((java.util.Map<?, ?>) getField(broadcasts, "mActions")).clear();
            ((List<?>) getField(broadcasts, "mPendingBroadcasts")).clear();
        }
        // the Paho MQTT service, which the app's MQTT client binds to
        paho = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), paho.onBind(new Intent(app, MqttService.class)));
        MyApplication.mActivityList.clear();
        SPUtils.getInstance().clear();
        MyApplication.initLoginUserInfo();
        return standIns;
    }

    /**
     * Ends the services the app started and its MQTT session, which end with its process, whoever opened them: a
     * session left open while an earlier test's late answers land could be dropped and connect again.
     */
    private static void endServices() {
        for (ServiceController<? extends Service> c : services) {
            try {
                c.destroy();
            } catch (RuntimeException ignored) {
                // a stopped service's late work fails: not this test's concern
            }
        }
        services.clear();
        try {
            java.lang.reflect.Field mqtt = MQTTUtils.class.getDeclaredField("INSTANCE");
            mqtt.setAccessible(true);
            if (mqtt.get(null) != null) MQTTUtils.getInstance().releaseResource();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object getField(Object owner, String field) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void setStatic(Class<?> type, String field, Object value) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A login the device saved earlier, read as the app starts (what the splash screen then verifies). */
    public static void savedLogin(JSONObject user) {
        SPUtils.getInstance().putLoginUserInfo(JSON.parseObject(user.toJSONString(), UserEntity.class));
        MyApplication.initLoginUserInfo();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return track(Robolectric.buildActivity(type)).setup().get();
    }

    private static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    /** Runs the main looper (and its clock) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        if (!runUntil(condition, 20000)) {
            Activity top = MyApplication.mActivityList.isEmpty() ? null : MyApplication.mActivityList.get(MyApplication.mActivityList.size() - 1);
            throw new AssertionError("timed out waiting for " + what + (top == null ? "" : "; on screen: " + visibleTexts(top))
                    + "; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Runs the main looper (and its clock), and the services the app starts, until the condition holds or the
     * time (ms) is up; tells which.
     */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            runStartedServices();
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

    @SuppressWarnings("unchecked")
    private static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() == null || MqttService.class.getName().equals(intent.getComponent().getClassName())) {
                continue; // Paho's service is bound, see reset()
            }
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                services.add(Robolectric.buildService(type, intent).create().startCommand(0, ++serviceStarts));
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until every request the app has sent is answered and its answer handled. */
    public static void answered() {
        OkHttpClient app = (OkHttpClient) getField(com.obletor.uyees.model.network.RetrofitManager.getInstance(), "mOkHttpClient");
        waitUntil("the app's answers", () -> app.dispatcher().runningCallsCount() == 0);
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
            Activity activity = track(Robolectric.buildActivity(type, intent)).setup().get();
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

    /** The texts of every TextView in a view tree, shown or not. */
    public static List<String> allTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(allTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The texts of a list's rows, scrolling to each row in turn as a user would. */
    public static List<String> listTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) collect(row.itemView, texts);
        }
        return texts;
    }

    /** Taps the first row of the list that holds a view with that id (on that view), or that shows the text. */
    public static void tapInList(RecyclerView list, int viewId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row == null) continue;
            View target = viewId != 0 ? row.itemView.findViewById(viewId) : null;
            List<String> texts = new ArrayList<>();
            collect(row.itemView, texts);
            if (target != null || (text != null && texts.contains(text))) {
                (target != null ? target : row.itemView).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row with " + (text != null ? text : "that view"));
    }

    /** A call to the main API from another user's phone (form POST with that user's login token). */
    public static JSONObject otherPhone(JSONObject user, String path, String... params) {
        FormBody.Builder form = new FormBody.Builder().add("app_platform", "android").add("app_ver", "1");
        for (int i = 0; i + 1 < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url("https://test.backend.example/" + path)
                .header("UyeesAccessToken", user.getString("accessToken")).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject envelope = JSON.parseObject(response.body().string());
            if (envelope.getIntValue("status") != 0) throw new AssertionError(path + ": " + envelope);
            return envelope;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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
