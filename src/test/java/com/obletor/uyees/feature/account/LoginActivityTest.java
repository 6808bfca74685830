package com.obletor.uyees.feature.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import com.obletor.uyees.AppDriver;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandIns standIns;

    @Before
    public void setUp() {
        standIns = AppDriver.reset();
    }

    @Test
    public void logsInWithPhoneAndTheCodeTheServerSent() {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone_number)).setText("13800000002");
        login.findViewById(R.id.btn_get_verify_code).performClick();
        AppDriver.waitUntil("the code", () -> UserApi.lastSmsCode(standIns.api().store(), "13800000002") != null);

        ((EditText) login.findViewById(R.id.et_verify_code)).setText(UserApi.lastSmsCode(standIns.api().store(), "13800000002"));
        login.findViewById(R.id.btn_login).performClick();
        Activity next = AppDriver.next("the main screen");

        assertTrue(next instanceof APPMainActivity);
        assertEquals(login.getString(R.string.phone_login_login_success), ShadowToast.getTextOfLatestToast());
        assertEquals("13800000002", MyApplication.loginUserPhone);
        assertEquals(standIns.api().store().userByNo(MyApplication.loginUserNO).getString("accessToken"),
                SPUtils.getInstance().getString(SPUtils.ACCESS_TOKEN));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone_number)).setText("13800000003");
        login.findViewById(R.id.btn_get_verify_code).performClick();
        AppDriver.waitUntil("the code", () -> UserApi.lastSmsCode(standIns.api().store(), "13800000003") != null);

        // Any six digits other than the sent code: 111111 if the sent code is 000000, otherwise
        // 000000.
        String wrong = "000000".equals(UserApi.lastSmsCode(standIns.api().store(), "13800000003")) ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(wrong);
        login.findViewById(R.id.btn_login).performClick();
        AppDriver.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);

        // After the refusal, no user number is recorded and the stored token stays empty.
        assertTrue(MyApplication.loginUserNO == 0);
        assertEquals("", SPUtils.getInstance().getString(SPUtils.ACCESS_TOKEN));
    }

    @Test
    public void aThirdPartySignInThatTheServiceRefusesLeavesTheUserOnLogin() {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        // For each button, the toasts are reset, the button is tapped, and the test waits for the
        // answer toast. It then runs 300 ms more, so one button's toast cannot be read as the next
        // button's.
        for (int button : new int[]{R.id.ib_wachat, R.id.ib_qq, R.id.ib_sina}) {
            ShadowToast.reset();
            login.findViewById(button).performClick();
            AppDriver.waitUntil("the sign-in answer", () -> ShadowToast.getLatestToast() != null);
            assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
            AppDriver.runUntil(() -> false, 300);
        }

        assertFalse(login.isFinishing());
        // None of the refused sign-ins started another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", SPUtils.getInstance().getString(SPUtils.ACCESS_TOKEN));
        assertTrue(MyApplication.loginUserNO == 0);
    }

    @Test
    public void theAgreementLinkShowsTheRegistrationAgreementFromTheServer() {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        login.findViewById(R.id.tv_agreement_right).performClick();
        Activity agreement = AppDriver.next("the agreement screen");
        assertTrue(agreement instanceof LoginAgreementActivity);

        WebView web = agreement.findViewById(R.id.mWebView);
        // The shadow records the last loadDataWithBaseURL call. The test waits until the screen
        // has loaded the server's text, then checks that the text contains the agreement's title.
        AppDriver.waitUntil("the agreement text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户注册协议"));
    }
}
