/*
 * Covers the settings screen against the API and MQTT broker: logging out, cancelling or keeping
 * the account, the version check from two places, and the cache, blacklist and about entries. Each
 * test resets the driver, creates users in the Store and saves a login before launching, so the
 * app starts signed in. Two helpers are shared: one waits for a dialog of a given type to be
 * showing, the other asks the main API directly whether a user's token is still accepted. That
 * second helper lets the tests check server state that the screens do not show.
 */
package com.obletor.uyees.feature.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.account.AccountCancellationActivity;
import com.obletor.uyees.feature.account.AccountSecurityActivity;
import com.obletor.uyees.feature.account.LoginActivity;
import com.obletor.uyees.feature.dialog.CancellationDialog;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.feature.user.BlacklistListActivity;
import com.obletor.uyees.service.MQTTService;
import com.obletor.uyees.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.MqttBroker;
import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void loggingOutEndsTheSessionOnTheServerAndTheDevice() {
        StandIns standIns = AppDriver.reset();
        JSONObject user = standIns.api().store().createUser("13807000041", "Leaver");
        AppDriver.savedLogin(user);
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.launch(APPMainActivity.class);
        // The main activity is launched and its MQTT connection awaited first, so the end of the
        // test can prove that logout drops a connection that really existed.
        AppDriver.waitUntil("the app's MQTT connection", () -> MqttBroker.isConnected(user.getString("no")));
        SettingActivity setting = AppDriver.launch(SettingActivity.class);

        setting.findViewById(R.id.tv_logout).performClick();
        // Logout asks for confirmation in a HintDialog; only its positive button ends the session.
        dialog(HintDialog.class).findViewById(R.id.btn_positive).performClick();
        Activity next = AppDriver.next("the login screen");

        assertTrue(next instanceof LoginActivity);
        // A non-zero envelope status means the server no longer accepts the saved token; it is
        // polled because the logout call completes asynchronously.
        AppDriver.waitUntil("the server to drop the token", () -> status(user, "v3/api/user/verifyToken") != 0);
        // Both the saved token and the saved user number are expected to be cleared to empty
        // strings on the device.
        assertEquals("", SPUtils.getInstance().getString(SPUtils.ACCESS_TOKEN));
        assertEquals("", SPUtils.getInstance().getString(SPUtils.NO));
        // Robolectric only records the stop request, so the test takes the stopped intent and
        // checks that it names MQTTService.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(MQTTService.class.getName(), stopped.getComponent().getClassName());
        // the system ends the service the app stopped
        Robolectric.buildService(MQTTService.class).create().destroy(); // its onDestroy releases the client
        // The connection is keyed by the user's no, the same key it was awaited on at the start.
        AppDriver.waitUntil("the broker to see the client go", () -> !MqttBroker.isConnected(user.getString("no")));
    }

    @Test
    public void cancellingTheAccountDeletesItAndReturnsToLogin() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject user = store.createUser("13807000042", "Quitter");
        AppDriver.savedLogin(user);
        SettingActivity setting = AppDriver.launch(SettingActivity.class);

        // Cancellation is reached by the route a user takes: settings, then account security, then
        // the cancellation screen.
        setting.findViewById(R.id.tv_account_protect).performClick();
        Activity security = AppDriver.next("account security");
        assertTrue(security instanceof AccountSecurityActivity);
        security.findViewById(R.id.tv_account_cancellation).performClick();
        Activity cancellation = AppDriver.next("account cancellation");
        assertTrue(cancellation instanceof AccountCancellationActivity);
        cancellation.findViewById(R.id.btn_cancellation).performClick();
        // In CancellationDialog tv_cancellation confirms; the keep test below taps tv_retain
        // instead.
        dialog(CancellationDialog.class).findViewById(R.id.tv_cancellation).performClick();
        Activity next = AppDriver.next("the login screen");

        assertTrue(next instanceof LoginActivity);
        // The success toast must already be the latest one by the time the login screen is up.
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // The Store marks the user deleted while still returning the record, and the old token is
        // rejected afterwards.
        assertTrue(store.user(user.getLongValue("id")).getBooleanValue("deleted"));
        assertNotEquals(0, status(user, "v3/api/user/verifyToken"));
        assertEquals("", SPUtils.getInstance().getString(SPUtils.ACCESS_TOKEN));
    }

    @Test
    public void keepingTheAccountInTheCancellationDialogChangesNothing() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject user = store.createUser("13807000046", "Stayer");
        AppDriver.savedLogin(user);
        // This test starts straight at the cancellation screen, since the route to it is covered
        // above.
        Activity cancellation = AppDriver.launch(AccountCancellationActivity.class);

        cancellation.findViewById(R.id.btn_cancellation).performClick();
        Dialog dialog = dialog(CancellationDialog.class);
        dialog.findViewById(R.id.tv_retain).performClick();

        // Keeping the account closes the dialog and leaves the cancellation screen, while the
        // checks below show that the record, the token's zero status and the saved token are
        // unchanged.
        assertTrue(cancellation.isFinishing());
        assertFalse(dialog.isShowing());
        assertFalse(store.user(user.getLongValue("id")).getBooleanValue("deleted"));
        assertEquals(0, status(user, "v3/api/user/verifyToken"));
        assertEquals(user.getString("accessToken"), SPUtils.getInstance().getString(SPUtils.ACCESS_TOKEN));
    }

    @Test
    public void theVersionCheckSaysCurrentWhenNothingNewerIsPublished() {
        StandIns standIns = AppDriver.reset();
        AppDriver.savedLogin(standIns.api().store().createUser("13807000043", "Checker"));
        SettingActivity setting = AppDriver.launch(SettingActivity.class);

        setting.findViewById(R.id.tv_check_for_updates).performClick();
        // The answer comes back asynchronously, so the test polls for any toast before reading its
        // text.
        AppDriver.waitUntil("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("当前版本为最新版本！", ShadowToast.getTextOfLatestToast());

        // The toast record is cleared so the second wait can only end on a toast raised by the
        // about page's button.
        ShadowToast.reset();
        setting.findViewById(R.id.tv_as_regards_app).performClick();
        Activity about = AppDriver.next("the about page");
        about.findViewById(R.id.btn_update).performClick();
        AppDriver.waitUntil("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("当前版本为最新版本！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cacheBlacklistAndAboutPage() throws IOException {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject user = store.createUser("13807000044", "Tidy");
        JSONObject pest = store.createUser("13807000045", "Pest");
        // The block is added through the API as the user before launch, so the blacklist is filled
        // from the server.
        AppDriver.otherPhone(user, "v3/api/user/block/add", "userId", pest.getString("id"));
        AppDriver.savedLogin(user);
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(Glide.getPhotoCacheDir(app), "picture.0");
        // 20 * 1024 = 20480 zero bytes in Glide's photo cache dir, which the screen reports as
        // 20.00KB; clearing drops it to 0.00KB at once, with no wait.
        Files.write(cached.toPath(), new byte[20 * 1024]);
        SettingActivity setting = AppDriver.launch(SettingActivity.class);

        TextView cache = setting.findViewById(R.id.tv_cache);
        assertEquals("20.00KB", cache.getText().toString());
        setting.findViewById(R.id.tv_clear_cache).performClick();
        assertEquals("0.00KB", cache.getText().toString());

        // Lets 300 ms pass after the clear before the next entry is tapped.
        AppDriver.runUntil(() -> false, 300);
        setting.findViewById(R.id.tv_blacklist).performClick();
        Activity blacklist = AppDriver.next("the blacklist");
        assertTrue(blacklist instanceof BlacklistListActivity);
        RecyclerView list = blacklist.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the blocked user", () -> AppDriver.listTexts(list).contains("Pest"));
        // Taps the relieve button in the list with no row text given; Pest is the only blocked
        // user here.
        AppDriver.tapInList(list, R.id.tv_relieve, null);
        dialog(HintDialog.class).findViewById(R.id.btn_positive).performClick();
        AppDriver.waitUntil("the row to go", () -> !AppDriver.listTexts(list).contains("Pest"));
        // The Store's blocks table must hold no row for this user afterwards, so the removal
        // reached the server.
        assertTrue(store.table("blocks").where(b -> b.getLongValue("userId") == user.getLongValue("id")).isEmpty());

        setting.findViewById(R.id.tv_as_regards_app).performClick();
        Activity about = AppDriver.next("the about page");
        assertEquals("版本：1.0", ((TextView) about.findViewById(R.id.tv_versions_name)).getText().toString());
    }

    /**
     * Polls the shown dialogs for the newest one that is of the given type and still showing;
     * reduce keeps the last match, so a newer dialog of the same type wins over an older one still
     * up. The one-element array carries the match out of the lambda, which cannot assign a local.
     */
    private static Dialog dialog(Class<? extends Dialog> type) {
        Dialog[] found = new Dialog[1];
        AppDriver.waitUntil("the dialog", () -> (found[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> type.isInstance(d) && d.isShowing()).reduce((a, b) -> b).orElse(null)) != null);
        return found[0];
    }

    /** The envelope status the main API gives that user's saved token for the call. */
    private static int status(JSONObject user, String path) {
        // Posts a form with app_platform set to android and the token in the UyeesAccessToken
        // header, then reads the envelope's status field; the tests treat 0 as an accepted token
        // and any other value as a rejected one.
        Request request = new Request.Builder().url("https://test.backend.example/" + path)
                .header("UyeesAccessToken", user.getString("accessToken"))
                .post(new FormBody.Builder().add("app_platform", "android").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string()).getIntValue("status");
        } catch (IOException e) {
            // A network failure fails the test instead of being read as a status.
            throw new AssertionError(e);
        }
    }
}
