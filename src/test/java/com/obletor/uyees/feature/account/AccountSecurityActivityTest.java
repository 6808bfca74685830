package com.obletor.uyees.feature.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.user.PersonageInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {

    @Test
    public void bindingAPhoneNumberWithItsCode() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        // Because the mobile number is empty, the security screen starts by showing the not-bound
        // label.
        JSONObject user = store.createUser("", "NoPhone");
        AppDriver.savedLogin(user);
        AccountSecurityActivity security = AppDriver.launch(AccountSecurityActivity.class);
        TextView state = security.findViewById(R.id.tv_bind_phone);
        assertEquals(security.getString(R.string.account_security_no_bind), state.getText().toString());

        security.findViewById(R.id.ll_bind_phone).performClick();
        Activity bind = AppDriver.next("the bind screen");
        assertTrue(bind instanceof BindPhoneActivity);
        String code = askCode(bind, standIns, "13807000051");
        ((EditText) bind.findViewById(R.id.et_verify_code)).setText(code);
        bind.findViewById(R.id.btn_affirm).performClick();
        // The result code and result intent are read only after the bind screen is finishing, when
        // its result has already been set.
        AppDriver.waitUntil("the bind screen to close", bind::isFinishing);
        // the system hands the result back to the screen that asked
        shadowOf(security).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());

        assertEquals(bind.getString(R.string.common_bind_success), ShadowToast.getTextOfLatestToast());
        assertEquals(security.getString(R.string.account_security_already_bind), state.getText().toString());
        assertEquals("13807000051", store.user(user.getLongValue("id")).getString("mobile"));
        // The app also keeps the bound number in this static field, and the assertion checks it.
        assertEquals("13807000051", MyApplication.loginUserPhone);
        // A freshly launched profile screen must show the new number, which shows the binding
        // reached the login state as well as the store.
        Activity info = AppDriver.launch(PersonageInfoActivity.class);
        assertTrue(AppDriver.visibleTexts(info).contains("13807000051"));
    }

    @Test
    public void anEmptyNumberAWrongCodeAndATakenNumberAreRefused() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        store.createUser("13807000053", "Owner");
        JSONObject user = store.createUser("", "NoPhone2");
        AppDriver.savedLogin(user);
        Activity bind = AppDriver.launch(BindPhoneActivity.class);

        // The first tap is made with both fields empty. The expected toast asks for the phone
        // number.
        bind.findViewById(R.id.btn_affirm).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Gives the app 300 ms, so the previous toast and work settle before the next step.
        AppDriver.runUntil(() -> false, 300);

        // The wrong code is any six digits other than the real one: 111111 if the sent code is
        // 000000, otherwise 000000.
        String code = askCode(bind, standIns, "13807000052");
        ((EditText) bind.findViewById(R.id.et_verify_code)).setText("000000".equals(code) ? "111111" : "000000");
        // Resetting the toasts lets waitUntil see only the toast that this tap produces.
        ShadowToast.reset();
        bind.findViewById(R.id.btn_affirm).performClick();
        AppDriver.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) bind.findViewById(R.id.et_phone_number)).setText("13807000053");
        // This is the number of the user created as "Owner" above. The code field still holds the
        // wrong code, and the expected refusal is still the taken-number message.
        ShadowToast.reset();
        AppDriver.runUntil(() -> false, 300);
        bind.findViewById(R.id.btn_affirm).performClick();
        AppDriver.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("该手机号已绑定其他账号", ShadowToast.getTextOfLatestToast());

        // None of the refusals closed the screen or changed the user's stored mobile from empty.
        assertFalse(bind.isFinishing());
        assertEquals("", store.user(user.getLongValue("id")).getString("mobile"));
    }

    private static String askCode(Activity bind, StandIns standIns, String phone) {
        ((EditText) bind.findViewById(R.id.et_phone_number)).setText(phone);
        bind.findViewById(R.id.btn_get_verify_code).performClick();
        AppDriver.waitUntil("the code", () -> UserApi.lastSmsCode(standIns.api().store(), phone) != null);
        AppDriver.runUntil(() -> false, 300);
        return UserApi.lastSmsCode(standIns.api().store(), phone);
    }
}
