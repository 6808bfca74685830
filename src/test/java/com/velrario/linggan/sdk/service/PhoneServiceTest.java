/*
 * Follows an incoming call from the phone-state broadcast to PhoneService. The broadcast is
 * expected to start the service. The service is then created with that intent, and the ringing
 * state is set on the shadow TelephonyManager. The test asserts that the service recorded RINGING
 * and added no view to its WindowManager.
 */
package com.velrario.linggan.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class PhoneServiceTest {

    @Test
    public void aRingingCallReachesThePhoneServiceWhichShowsNoRingWithoutALicence() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13814000002"));
        // Robolectric delivers the broadcast only when the main looper runs. Without this idle, no
        // service would be started yet and getNextStartedService would return null.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PhoneService.class.getName(), started.getComponent().getClassName());

        // The service is built from the same intent the receiver started, then runs create() and
        // startCommand with flags 0 and startId 1.
        PhoneService service = Robolectric.buildService(PhoneService.class, started).create().startCommand(0, 1).get();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING, "13814000002");
        // The call-state change reaches the service's listeners only after the looper is idled
        // again.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(TelephonyManager.CALL_STATE_RINGING, service.lastPhoneState);
        WindowManager windows = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        // An empty view list means nothing was added through the service's window manager, so no
        // ring overlay is showing.
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().isEmpty());
    }
}
