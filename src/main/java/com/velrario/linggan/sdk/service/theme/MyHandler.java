/*
 * Handler that applies results for ThemeType6 on its looper thread. Message 1 calls closeVideo,
 * message 0 copies phoneComming into contactArea, and other codes are ignored.
 */
package com.velrario.linggan.sdk.service.theme;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class MyHandler extends Handler {
    /**
     * The reference is weak so queued messages do not keep the ThemeType6 alive, and each case
     * skips its work once that object is collected.
     */
    WeakReference<ThemeType6> reference = null;

    public MyHandler(ThemeType6 themeType6) {
        reference = new WeakReference<ThemeType6>(themeType6);
    }

    @Override
    public void handleMessage(Message msg) {
        ThemeType6 themeType6 = reference.get();
        switch (msg.what) {
            case 1: // close video
                if (themeType6 != null)
                    themeType6.closeVideo();
                break;
            case 0: // update caller info
                if (themeType6 != null)
                    themeType6.contactArea.setText(themeType6.phoneComming);
                break;
            default:
                break;
        }
    }
}
