// Stand-in for Umeng U-Share (com.umeng.socialize). Plain stand-in written for this project from its own call sites; no platform SDK behind it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sign-in entry point. No platform client exists here, so no sign-in ever succeeds:
 * getPlatformInfo calls onStart, then (posted to the main looper) onError with a
 * "platform not available" cause. deleteOauth has nothing to delete; a non-null listener gets
 * the same onError.
 */
public class UMShareAPI {

    /** Action codes passed to UMAuthListener (stand-in values). */
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_INFO = 2;

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, ACTION_GET_INFO, notAvailable(platform));
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, ACTION_DELETE, notAvailable(platform));
            }
        });
    }

    /** No platform activity is ever started, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops callbacks not yet delivered. */
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    static Throwable notAvailable(SHARE_MEDIA platform) {
        return new UnsupportedOperationException(
                "Platform " + platform + " is not available: U-Share stand-in, no platform client in this build");
    }
}
