/*
 * Tests the app-update flow that appears when the main activity starts and a newer version has
 * been published. The first test uploads APK bytes, publishes version 2 pointing at them, and
 * allows package installs. It then taps update, answers the storage request by hand, waits for the
 * install intent and compares the saved file byte for byte. The second test publishes a forced
 * version 3 and checks that its dialog cannot be closed. Each test removes its version row in
 * finally, even when an assertion fails.
 */
package com.obletor.uyees.feature.other;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.dialog.APPUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import standin.FileSites;
import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class APPMainActivityTest {

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        // 200 KiB of random bytes drawn from seed 7, so the content is the same on every run.
        byte[] apk = new byte[200 * 1024];
        new Random(7).nextBytes(apk);
        FileSites.ossPut("uyees-media", "app/uyees-2.0.apk", apk, "application/vnd.android.package-archive");
        // This differs from the forced test's call in its number 2, name and notes, and in the 0
        // where that test passes 1.
        JSONObject version = UserApi.publishVersion(store, "1", 2, "2.0", 0, "修复问题", Store.mediaUrl("app/uyees-2.0.apk"));
        try {
            AppDriver.savedLogin(store.createUser("13807000021", "Updater"));
            Application app = RuntimeEnvironment.getApplication();
            // Allows package installs, so the hand-off to the installer is not blocked.
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            APPMainActivity main = AppDriver.launch(APPMainActivity.class);
            Dialog dialog = updateDialog();
            dialog.findViewById(R.id.btn_positive).performClick();
            // the user allows the storage the download asks for
            ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            // The test grants the permissions and calls the result method itself. The new int
            // array is all zeros, which is PERMISSION_GRANTED for each entry; for two permissions
            // it is {0, 0}.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

            Intent[] install = new Intent[1];
            // Drains every started activity and keeps the last ACTION_VIEW intent, since other
            // activities may be started before the installer.
            AppDriver.waitUntil("the installer", () -> {
                Intent i;
                while ((i = shadowOf(app).getNextStartedActivity()) != null) {
                    if (Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
                }
                return install[0] != null;
            });
            assertFalse(dialog.isShowing());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertEquals("com.obletor.uyees.provider", install[0].getData().getAuthority());
            // The download is expected under uyees/Ringtone on external storage, with the APK's
            // own file name.
            File file = new File(Environment.getExternalStorageDirectory(), "uyees/Ringtone/uyees-2.0.apk");
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        } finally {
            // Removed in finally so a failed assertion does not leave this version published.
            store.table("versions").remove(version.getLongValue("id"));
        }
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject version = UserApi.publishVersion(store, "1", 3, "3.0", 1, "必须更新", Store.mediaUrl("app/uyees-3.0.apk"));
        try {
            AppDriver.savedLogin(store.createUser("13807000022", "Forced"));
            AppDriver.launch(APPMainActivity.class);
            Dialog dialog = updateDialog();
            // A forced update hides the negative button, is not cancelable, and stays showing
            // after a back press and a 300 pause.
            assertFalse(dialog.findViewById(R.id.btn_negative).isShown());
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.onBackPressed();
            AppDriver.runUntil(() -> false, 300);
            assertTrue(dialog.isShowing());
        } finally {
            // Removed in finally, just as in the first test.
            store.table("versions").remove(version.getLongValue("id"));
        }
    }

    /**
     * Polls the shown dialogs for a showing APPUpdateDialog; the one-slot array lets the lambda
     * hand the match back.
     */
    private static Dialog updateDialog() {
        Dialog[] found = new Dialog[1];
        AppDriver.waitUntil("the update dialog", () -> (found[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof APPUpdateDialog && d.isShowing()).findFirst().orElse(null)) != null);
        return found[0];
    }
}
