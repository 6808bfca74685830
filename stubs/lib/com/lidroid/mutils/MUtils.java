// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.lidroid.mutils.utils.Log;
import com.lidroid.mutils.utils.UIManager;

/**
 * Process-wide helper: a Handler on the main thread and the application context that the other
 * MUtils classes use (taken from the running process, so no init call is needed).
 */
public class MUtils {

    private static volatile MUtils mUtils;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;

    private MUtils() {
    }

    public static MUtils getMUtils() {
        boolean created = false;
        synchronized (MUtils.class) {
            if (mUtils == null) {
                mUtils = new MUtils();
                created = true;
            }
        }
        if (created) {
            // starts following activities (used by UIManager.popActivity)
            UIManager.getInstance();
        }
        return mUtils;
    }

    /** Handler bound to the main looper: posted Runnables run on the UI thread. */
    public Handler getHandler() {
        return handler;
    }

    /** Logs the device's model, Android version and screen metrics. */
    public void machineInformation() {
        StringBuilder sb = new StringBuilder();
        sb.append("brand=").append(Build.BRAND)
                .append(" model=").append(Build.MODEL)
                .append(" android=").append(Build.VERSION.RELEASE)
                .append(" sdk=").append(Build.VERSION.SDK_INT);
        Context c = getContext();
        if (c != null) {
            DisplayMetrics dm = c.getResources().getDisplayMetrics();
            sb.append(" screen=").append(dm.widthPixels).append('x').append(dm.heightPixels)
                    .append(" density=").append(dm.density);
        }
        Log.i("MUtils", sb.toString());
    }

    /** The application context, or null before the application exists. */
    public synchronized Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = (Context) app;
                }
            } catch (Exception e) {
                Log.e("MUtils", "no application context: " + e);
            }
        }
        return context;
    }
}
