/*
 * Background thread that computes caller info from a ThemeType6's phoneNumber, stores it in
 * phoneComming, then sends message 0 so MyHandler writes it into contactArea on the handler's
 * thread.
 */
package com.velrario.linggan.sdk.service.theme;

import com.velrario.linggan.sdk.d.a;

import java.lang.ref.WeakReference;

class GetPhoneNoInfo extends Thread {
    WeakReference<ThemeType6> weakReference = null;

    public GetPhoneNoInfo(ThemeType6 themeType6) {
        weakReference = new WeakReference<ThemeType6>(themeType6);
    }

    @Override
    public void run() {
        super.run();

        ThemeType6 themeType6 = weakReference.get();
        if (themeType6 == null)
            return;
        try {
            themeType6.phoneComming = a.b(themeType6.phoneNumber);
            // 0: update the caller info
            themeType6.hander.sendEmptyMessage(0);
        } catch (Exception e) {
            // Any exception is only printed, and contactArea then keeps its earlier text.
            e.printStackTrace();
        }
    }
}
