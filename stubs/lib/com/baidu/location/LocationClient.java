// Stand-in for the Baidu Location SDK (com.baidu.location). Plain stand-in written for this project from its own call sites; no positioning service behind it.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Location requests. There is no positioning service here: start() delivers one result without
 * a fix (see {@link BDLocation}) to each registered listener, posted to the main looper;
 * stop() drops a result not yet delivered.
 */
public class LocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    private final Runnable deliverNoFix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(new BDLocation());
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        started = true;
        mainHandler.removeCallbacks(deliverNoFix);
        mainHandler.post(deliverNoFix);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(deliverNoFix);
    }

    public boolean isStarted() {
        return started;
    }
}
