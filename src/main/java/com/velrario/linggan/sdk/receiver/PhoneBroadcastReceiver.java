/*
 * Handles every broadcast it receives the same way: it calls e.a with the context, logs, and
 * starts PhoneService, and only then checks the action.
 */
package com.velrario.linggan.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velrario.linggan.sdk.a.e;
import com.velrario.linggan.sdk.service.PhoneService;

public class PhoneBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        e.a(context);
        Log.d("bobowa", "PhoneBroadcastReceiver");

        // The RUN action string is set on the intent, but setClass makes the intent explicit, so
        // PhoneService is chosen by its class.
        Intent myIntent = new Intent("android.intent.action.RUN");
        myIntent.setClass(context, PhoneService.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This start runs before the action checks, so PhoneService is started for screen off,
        // user present and any other action alike.
        context.startService(myIntent);

        if (action.equals(Intent.ACTION_SCREEN_OFF)) {
            return;
        }
        if (action.equals(Intent.ACTION_USER_PRESENT)) {
            // user has left keyguard
            return;
        }
    }

}
