// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lidroid.mutils.MUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open activities (followed through the application's lifecycle callbacks from the
 * first use of MUtils/UIManager on; an activity already open then is picked up at its next
 * lifecycle event) and closes them by class.
 */
public class UIManager {

    private static UIManager instance;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private UIManager() {
        Context c = MUtils.getMUtils().getContext();
        if (c instanceof Application) {
            ((Application) c).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    add(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    add(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    add(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    remove(activity);
                }
            });
        }
    }

    public static synchronized UIManager getInstance() {
        if (instance == null) {
            instance = new UIManager();
        }
        return instance;
    }

    /** Finishes every open activity of exactly this class and forgets it. */
    public void popActivity(Class<?> cls) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (activities) {
            for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
                Activity a = it.next().get();
                if (a == null) {
                    it.remove();
                } else if (a.getClass() == cls) {
                    it.remove();
                    toFinish.add(a);
                }
            }
        }
        for (Activity a : toFinish) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
    }

    private void add(Activity activity) {
        synchronized (activities) {
            for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
                Activity a = it.next().get();
                if (a == null) {
                    it.remove();
                } else if (a == activity) {
                    return;
                }
            }
            activities.add(new WeakReference<>(activity));
        }
    }

    private void remove(Activity activity) {
        synchronized (activities) {
            for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
                Activity a = it.next().get();
                if (a == null || a == activity) {
                    it.remove();
                }
            }
        }
    }
}
