/*
 * Drives real-name verification end to end under Robolectric and checks the store returned by
 * AppDriver.reset after each step. The first test logs a user in, fills the three photo slots from
 * a temporary folder, submits the form, then approves the audit through UserApi and checks that
 * the Mine screen's label changes and that going live reaches AnchorLiveActivity. The second test
 * first submits an audit from another client, then checks each validation toast in turn and that
 * the second submission is refused. Both tests set picture.selector.dir before launching anything
 * and clear it in finally, so a later test in the same JVM does not inherit the folder.
 */
package com.obletor.uyees.feature.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.dialog.VerifiedDialog;
import com.obletor.uyees.feature.live.AnchorLiveActivity;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.other.HintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.FileSites;
import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class RealNameAttestationActivityTest {

    @Test
    public void theIdPhotosAreUploadedAndOnceApprovedTheUserMayGoLive() throws Exception {
        // reset must come first: the user, the login and every later assertion use the store taken
        // from the StandIns it returns.
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject user = store.createUser("13807000061", "Real");
        // The login is saved before the launch, so the main screen opens as this user.
        AppDriver.savedLogin(user);
        Application app = RuntimeEnvironment.getApplication();
        // These permissions are granted before any screen opens, so no check on the way to going
        // live has to wait for a grant.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // One small file in a fresh temporary folder; the test expects each photo slot to pick it,
        // through the folder named by the property set just below.
        File pictures = Files.createTempDirectory("id-photos").toFile();
        Files.write(new File(pictures, "card.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3});
        System.setProperty("picture.selector.dir", pictures.getPath());
        try {
            APPMainActivity main = AppDriver.launch(APPMainActivity.class);
            ((RadioButton) main.findViewById(R.id.rb_store)).setChecked(true);
            // The condition is never true, so this simply runs the app for 300 ms and lets the tab
            // switch settle before the click.
            AppDriver.runUntil(() -> false, 300);
            main.findViewById(R.id.tv_person_real).performClick();
            // The personal option of the VerifiedDialog leads to the form checked on the next
            // lines.
            dialog(VerifiedDialog.class).findViewById(R.id.tv_personal).performClick();
            Activity form = AppDriver.next("the real-name form");
            assertTrue(form instanceof RealNameAttestationActivity);

            // Each pair is a slot's button and the placeholder layout it hides once a photo is in
            // the slot; the wait on the placeholder is how the test knows the pick finished.
            int[][] slots = {{R.id.ib_positive, R.id.ll_positive}, {R.id.ib_negative, R.id.ll_negative}, {R.id.ib_in_hand, R.id.ll_hand}};
            for (int[] slot : slots) {
                form.findViewById(slot[0]).performClick();
                AppDriver.waitUntil("the picked photo", () -> !form.findViewById(slot[1]).isShown());
                AppDriver.runUntil(() -> false, 300);
            }
            ((EditText) form.findViewById(R.id.et_real_name)).setText("张三");
            ((EditText) form.findViewById(R.id.et_phone_number)).setText("13807000061");
            ((EditText) form.findViewById(R.id.et_id_number)).setText("11010119900307851X");
            // Submitting shows a HintDialog, and the form is expected to finish only after its
            // positive button is pressed.
            form.findViewById(R.id.btn_submit).performClick();
            dialog(HintDialog.class).findViewById(R.id.btn_positive).performClick();
            assertTrue(form.isFinishing());

            // Right after submission the audit is pending with status 0, and each of the three
            // image keys must be among the keys FileSites holds for "uyees-security", which shows
            // all three photos were uploaded.
            JSONObject audit = store.table("audits").first(a -> a.getLongValue("userId") == user.getLongValue("id"));
            assertEquals(0, audit.getIntValue("status"));
            assertEquals("11010119900307851X", audit.getString("idno"));
            for (String key : new String[]{"idImageKey", "idBackKey", "photoKey"}) {
                assertTrue(key, FileSites.ossKeys("uyees-security").contains(audit.getString(key)));
            }
            // the Mine screen now tells the audit is pending
            AppDriver.runUntil(() -> false, 300);
            // Before approval, tapping the same entry again only shows the pending-attestation
            // toast.
            main.findViewById(R.id.tv_person_real).performClick();
            AppDriver.waitUntil("the pending notice", () -> main.getString(R.string.toast_hint_is_be_being_attestation).equals(ShadowToast.getTextOfLatestToast()));

            // Switching to the home tab and back is what makes the Mine screen show the approval;
            // the wait then polls until the label text changes.
            UserApi.approveAudit(store, user.getLongValue("id"));
            ((RadioButton) main.findViewById(R.id.rb_main_page)).setChecked(true);
            AppDriver.runUntil(() -> false, 300);
            ((RadioButton) main.findViewById(R.id.rb_store)).setChecked(true);
            TextView real = main.findViewById(R.id.tv_person_real);
            AppDriver.waitUntil("the verified label", () -> "已认证".equals(real.getText().toString()));

            // the real-name gate of going live lets the user through
            // the centre button of the bottom bar (the Mine page has a view of the same id)
            ViewGroup bar = (ViewGroup) main.findViewById(R.id.rg_navigation_bottom).getParent();
            // Only direct children of the bar are checked, and each child whose id matches is
            // clicked.
            for (int i = 0; i < bar.getChildCount(); i++) {
                if (bar.getChildAt(i).getId() == R.id.ll_live) bar.getChildAt(i).performClick();
            }
            Activity start = AppDriver.next("the start-live screen");
            start.findViewById(R.id.btn_start_live).performClick();
            // Every started Intent is drained into the list on each poll, because other starts can
            // come first and each getNextStartedActivity call removes one from the queue.
            List<Intent> started = new ArrayList<>();
            AppDriver.waitUntil("the anchor screen", () -> {
                Intent i;
                while ((i = shadowOf(app).getNextStartedActivity()) != null) started.add(i);
                return started.stream().anyMatch(s -> s.getComponent() != null
                        && AnchorLiveActivity.class.getName().equals(s.getComponent().getClassName()));
            });
            // Starting the live must leave the user's room marked playing; the live is then ended
            // through the host/end API from a separate client.
            JSONObject room = store.table("rooms").first(r -> r.getLongValue("userId") == user.getLongValue("id"));
            assertTrue(room.getBooleanValue("playing"));
            AppDriver.otherPhone(user, "v3/api/room/host/end", "id", room.getString("id"));
        } finally {
            // Cleared in finally, so the property is gone even when an assertion fails.
            System.clearProperty("picture.selector.dir");
        }
    }

    @Test
    public void missingPhotosAndWrongFieldsAreNamedAndASecondAuditIsRefused() throws Exception {
        StandIns standIns = AppDriver.reset();
        JSONObject user = standIns.api().store().createUser("13807000062", "Twice");
        AppDriver.otherPhone(user, "v3/api/user/audit/submit", "name", "赵六", "mobile", "13807000062",
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        AppDriver.savedLogin(user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = Files.createTempDirectory("id-photos").toFile();
        Files.write(new File(pictures, "card.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 7, 8, 9});
        System.setProperty("picture.selector.dir", pictures.getPath());
        try {
            Activity form = AppDriver.launch(RealNameAttestationActivity.class);
            // With nothing filled in, the first check to fail is the missing front photo.
            form.findViewById(R.id.btn_submit).performClick();
            assertEquals("请添加身份证正面照片", ShadowToast.getTextOfLatestToast());
            AppDriver.runUntil(() -> false, 300);
            // The same three-slot fill as in the first test, so the rows below get past the photo
            // checks.
            int[][] slots = {{R.id.ib_positive, R.id.ll_positive}, {R.id.ib_negative, R.id.ll_negative}, {R.id.ib_in_hand, R.id.ll_hand}};
            for (int[] slot : slots) {
                form.findViewById(slot[0]).performClick();
                AppDriver.waitUntil("the picked photo", () -> !form.findViewById(slot[1]).isShown());
                AppDriver.runUntil(() -> false, 300);
            }
            // Each row is name, phone, ID number and the expected toast. Row two has an empty
            // phone and the five-character ID "12345", yet expects the ID toast, so the ID is
            // checked before the phone. Row three pairs the three-digit phone "123" with a full
            // 18-character ID and gets the phone toast.
            String[][] steps = {
                    {"", "", "", "请填写真实姓名"},
                    {"赵六", "", "12345", "请填写正确身份证号"},
                    {"赵六", "123", "110101199001011234", "请填写正确的手机号码"}};
            for (String[] step : steps) {
                ((EditText) form.findViewById(R.id.et_real_name)).setText(step[0]);
                ((EditText) form.findViewById(R.id.et_phone_number)).setText(step[1]);
                ((EditText) form.findViewById(R.id.et_id_number)).setText(step[2]);
                form.findViewById(R.id.btn_submit).performClick();
                assertEquals(step[3], ShadowToast.getTextOfLatestToast());
                AppDriver.runUntil(() -> false, 300);
            }

            ((EditText) form.findViewById(R.id.et_phone_number)).setText("13807000062");
            // Without this reset, the phone toast left by the last row would satisfy the wait
            // below at once.
            ShadowToast.reset();
            form.findViewById(R.id.btn_submit).performClick();
            AppDriver.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
            assertEquals("认证审核中，请勿重复提交", ShadowToast.getTextOfLatestToast());
            // The refused submission must not add a row: the user still has exactly the one audit
            // sent from the other client.
            assertEquals(1, standIns.api().store().table("audits").where(a -> a.getLongValue("userId") == user.getLongValue("id")).size());
        } finally {
            System.clearProperty("picture.selector.dir");
        }
    }

    /**
     * Polls until a dialog of the given class is showing and returns the one last in the shown
     * list; the one-slot array lets the lambda hand its find back.
     */
    private static Dialog dialog(Class<? extends Dialog> type) {
        Dialog[] found = new Dialog[1];
        AppDriver.waitUntil("the dialog", () -> (found[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> type.isInstance(d) && d.isShowing()).reduce((a, b) -> b).orElse(null)) != null);
        return found[0];
    }
}
