/*
 * Drives the old login screens under Robolectric against the store that AppDriver.reset hands
 * back: password recovery by SMS code, the checks on its fields and a code the server refuses, the
 * WeChat button, and the registration agreement page. Each test calls reset first so that users
 * and sessions from one test never reach the next. It then seeds users as JSON rows that the
 * screens read and write. Screens are reached by clicking through and collecting the started
 * activity with AppDriver.next, or by opening them directly with an intent. Results are checked
 * both in toasts and in the store rows.
 */
package com.obletor.uyees.ui.login;

import static com.obletor.uyees.ui.LegacySteps.logIn;
import static com.obletor.uyees.ui.LegacySteps.openLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.ui.TabUI;
import com.obletor.uyees.ui.home.WebChange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.StandIns;
import standin.Store;
import standin.UserApi;

/** The rest of the old login: find password, third-party login, the registration agreement. */
@RunWith(RobolectricTestRunner.class)
public class LoginUITest {

    @Test
    public void findsThePasswordWithAnSmsCodeThenLogsInWithTheNewOne() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        String phone = "13816000001";
        JSONObject user = store.createUser(phone, "忘密码");
        // The row object kept here is the one the store changes, which is why the new password can
        // be read back from it at the end.
        user.put("legacyPassword", "old123");
        LoginUI login = openLogin();

        login.findViewById(R.id.tv_login_find_pwd).performClick();
        Activity find = AppDriver.next("the find password screen");
        assertTrue(find instanceof FindPwdUI);
        ((EditText) find.findViewById(R.id.et_find_phone)).setText(phone);
        find.findViewById(R.id.btn_get_find_code).performClick();
        // The code is created on the server side, so the test waits until one is recorded for this
        // phone and types that value in.
        AppDriver.waitUntil("the code", () -> UserApi.lastSmsCode(store, phone) != null);
        ((EditText) find.findViewById(R.id.et_find_pwd_code)).setText(UserApi.lastSmsCode(store, phone));
        // The condition never holds, so this is a plain pause that lets pending work on the screen
        // run before the next tap.
        AppDriver.runUntil(() -> false, 300);
        find.findViewById(R.id.tv_next_find_pwd).performClick();
        Activity find2 = AppDriver.next("the new password screen");
        assertTrue(find2 instanceof FindPwd2UI);
        // Moving on to the second step finishes the first screen.
        assertTrue(find.isFinishing());
        ((EditText) find2.findViewById(R.id.et_new_pwd)).setText("new1234");
        ((EditText) find2.findViewById(R.id.et_conf_pwd)).setText("new1234");
        find2.findViewById(R.id.tv_find_pwd).performClick();
        // The second screen finishing is the sign that the change went through, so the toast and
        // the row are checked only after it.
        AppDriver.waitUntil("the new password", find2::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new1234", user.getString("legacyPassword"));

        // The original login screen stayed open under the flow, and the login through it with the
        // new password must end on the tab screen.
        assertTrue(logIn(login, phone, "new1234") instanceof TabUI);
    }

    @Test
    public void findPasswordChecksItsFieldsAndTheServerRefusesAWrongCode() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        String phone = "13816000002";
        JSONObject user = store.createUser(phone, "忘密码");
        user.put("legacyPassword", "old123");
        FindPwdUI find = AppDriver.launch(FindPwdUI.class);
        find.findViewById(R.id.btn_get_find_code).performClick();
        // With an empty phone field, the check happens on the phone before any request is sent.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) find.findViewById(R.id.et_find_phone)).setText("1381600");
        AppDriver.runUntil(() -> false, 300);
        find.findViewById(R.id.btn_get_find_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) find.findViewById(R.id.et_find_phone)).setText(phone);
        AppDriver.runUntil(() -> false, 300);
        // Asking for the next step before requesting a code is refused on the phone.
        find.findViewById(R.id.tv_next_find_pwd).performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        // No code was requested, so step two is opened directly with a made-up code in its extras,
        // ready to be refused by the server.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), FindPwd2UI.class);
        intent.putExtra("phone", phone).putExtra("code", "000000");
        Activity find2 = AppDriver.open(intent);
        find2.findViewById(R.id.tv_find_pwd).performClick();
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        ((EditText) find2.findViewById(R.id.et_new_pwd)).setText("new12");
        AppDriver.runUntil(() -> false, 300);
        find2.findViewById(R.id.tv_find_pwd).performClick();
        assertEquals("密码长度应为6-12位", ShadowToast.getTextOfLatestToast());
        ((EditText) find2.findViewById(R.id.et_new_pwd)).setText("new1234");
        ((EditText) find2.findViewById(R.id.et_conf_pwd)).setText("new1235");
        AppDriver.runUntil(() -> false, 300);
        find2.findViewById(R.id.tv_find_pwd).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) find2.findViewById(R.id.et_conf_pwd)).setText("new1234");
        AppDriver.runUntil(() -> false, 300);
        // The record of toasts is cleared so that the wait below ends only on the toast from the
        // server's answer, not on the earlier mismatch toast.
        ShadowToast.reset();
        find2.findViewById(R.id.tv_find_pwd).performClick();
        AppDriver.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("old123", user.getString("legacyPassword"));
        // A refused code leaves the screen open so the user can try again.
        assertTrue(!find2.isFinishing());
    }

    @Test
    public void thirdPartyLoginEndsAtTheSignInStandInAndTheAgreementOpensFromTheServer() throws Exception {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        LoginUI login = openLogin();
        // The session count taken before the tap shows afterwards that the WeChat button logged
        // nobody in.
        int sessions = store.table("legacySessions").all().size();
        login.findViewById(R.id.iv_third_login_weichat).performClick();
        assertEquals("映宝宝正在召唤微信", ShadowToast.getTextOfLatestToast());
        AppDriver.runUntil(() -> false, 1000);
        // After a second of waiting, no activity has been started by the button.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(sessions, store.table("legacySessions").all().size());
        assertTrue(!login.isFinishing());

        login.findViewById(R.id.iv_regist_login).performClick();
        Activity register = AppDriver.next("the register screen");
        // Ticking the agreement checkbox on the register screen is what opens the agreement page.
        register.findViewById(R.id.checkbox).performClick();
        Activity agreement = AppDriver.next("the agreement");
        assertTrue(agreement instanceof WebChange);
        assertEquals("注册协议", agreement.getTitle().toString());
        String url = shadowOf((WebView) agreement.findViewById(R.id.wv_web)).getLastLoadedUrl();
        assertEquals("http://service.example:7828/gvrp/gvrp.do", url);
        // This opens a real network connection to the URL loaded into the WebView, and the page
        // text must contain the agreement word.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("协议"));
        }
    }
}
