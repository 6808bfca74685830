package com.obletor.uyees.feature.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.dialog.VerifiedDialog;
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

import standin.FileSites;
import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class FirmAttestationActivityTest {

    @Test
    public void theCompanyPapersAreUploadedAndEachValueGoesUnderItsOwnName() throws Exception {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject user = store.createUser("13807000071", "Firm");
        AppDriver.savedLogin(user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = Files.createTempDirectory("firm-papers").toFile();
        // Puts a six-byte file named licence.jpg in the directory; it is the only picture there.
        Files.write(new File(pictures, "licence.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 4, 5, 6});
        System.setProperty("picture.selector.dir", pictures.getPath());
        try {
            APPMainActivity main = AppDriver.launch(APPMainActivity.class);
            ((RadioButton) main.findViewById(R.id.rb_store)).setChecked(true);
            AppDriver.runUntil(() -> false, 300);
            main.findViewById(R.id.tv_person_real).performClick();
            dialog(VerifiedDialog.class).findViewById(R.id.tv_firm).performClick();
            Activity form = AppDriver.next("the company form");
            assertTrue(form instanceof FirmAttestationActivity);

            // Each pair is the view to tap and its placeholder image. A picked picture is
            // recognised when the placeholder is no longer shown. The last ids are used as they
            // stand.
            int[][] slots = {{R.id.vv_business_picture, R.id.iv_business_picture}, {R.id.vv_legal_IDCard_positive, R.id.iv_legal_IDCard_positive},
                    {R.id.vv_legal_IDCard_reverse, R.id.iv_legal_IDCard_reverse}, {R.id.vv_legal_IDCard_inhan, R.id.iv_legal_IDCard_inhand}};
            for (int[] slot : slots) {
                form.findViewById(slot[0]).performClick();
                AppDriver.waitUntil("the picked paper", () -> !form.findViewById(slot[1]).isShown());
                AppDriver.runUntil(() -> false, 300);
            }
            ((EditText) form.findViewById(R.id.et_legal_name)).setText("李四");
            ((EditText) form.findViewById(R.id.et_legal_code)).setText("91110000MA01ABCD2X");
            ((EditText) form.findViewById(R.id.et_legal_address)).setText("北京市朝阳区");
            ((EditText) form.findViewById(R.id.et_legal_phone)).setText("13807000072");
            form.findViewById(R.id.tv_commit).performClick();
            // Confirming the hint dialog must finish the form at once, which the next assertion
            // checks without waiting.
            dialog(HintDialog.class).findViewById(R.id.btn_positive).performClick();
            assertTrue(form.isFinishing());

            // first returns the first audit row of this user; if there is none, the reads below
            // fail.
            JSONObject audit = store.table("audits").first(a -> a.getLongValue("userId") == user.getLongValue("id"));
            assertEquals(2, audit.getIntValue("kind"));
            assertEquals("13807000072", audit.getString("mobile"));
            assertEquals("91110000MA01ABCD2X", audit.getString("businessLicenseNo"));
            for (String key : new String[]{"businessLicenseKey", "idImageKey", "idBackKey", "photoKey"}) {
                assertTrue(key, FileSites.ossKeys("uyees-security").contains(audit.getString(key)));
            }

            // After approval, the test switches away from the tab and back, so the page is shown
            // again. The label is then polled until it shows the verified text.
            UserApi.approveAudit(store, user.getLongValue("id"));
            ((RadioButton) main.findViewById(R.id.rb_main_page)).setChecked(true);
            AppDriver.runUntil(() -> false, 300);
            ((RadioButton) main.findViewById(R.id.rb_store)).setChecked(true);
            TextView real = main.findViewById(R.id.tv_person_real);
            AppDriver.waitUntil("the verified label", () -> "已认证".equals(real.getText().toString()));
        } finally {
            System.clearProperty("picture.selector.dir");
        }
    }

    @Test
    public void missingFieldsAndPapersAreNamed() {
        StandIns standIns = AppDriver.reset();
        JSONObject user = standIns.api().store().createUser("13807000073", "Hasty");
        AppDriver.savedLogin(user);
        FirmAttestationActivity form = AppDriver.launch(FirmAttestationActivity.class);
        // Each step fills one field, given as "id name=value", then taps commit and expects the
        // toast for the next missing item. The first step fills nothing. The last step expects the
        // business-licence message because no papers were picked. A step such as
        // "et_legal_name=王五" splits into the id name and the text, so values must contain no "=".
        String[][] steps = {
                {"", "请填写法人姓名"},
                {"et_legal_name=王五", "请填写正确的社会统一信用代码"},
                {"et_legal_code=91110000MA01ABCD2X", "请填写公司地址"},
                {"et_legal_address=上海", "请填写正确联系方式"},
                {"et_legal_phone=13807000074", "请添加营业执照"}};
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                String[] kv = step[0].split("=");
                ((EditText) form.findViewById(form.getResources().getIdentifier(kv[0], "id", form.getPackageName()))).setText(kv[1]);
            }
            form.findViewById(R.id.tv_commit).performClick();
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
            AppDriver.runUntil(() -> false, 300);
        }
        // No validation failure may create an audit for this user.
        assertTrue(standIns.api().store().table("audits").where(a -> a.getLongValue("userId") == user.getLongValue("id")).isEmpty());
    }

    /**
     * Polls until a showing dialog of the given type exists. reduce keeps the last match in shown
     * order, which is the newest. The one-element array carries that match out of the lambda.
     */
    private static Dialog dialog(Class<? extends Dialog> type) {
        Dialog[] found = new Dialog[1];
        AppDriver.waitUntil("the dialog", () -> (found[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> type.isInstance(d) && d.isShowing()).reduce((a, b) -> b).orElse(null)) != null);
        return found[0];
    }
}
