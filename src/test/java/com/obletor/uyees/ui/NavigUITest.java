/*
 * Walks the old sign-in flow against the app's in-memory server. It opens the login screen through
 * NavigUI and registers a phone with an SMS code read back from the server store. It then logs in
 * with phone and password and checks the three tabs and the "my" screen. A second test checks that
 * a wrong password is answered with the server's toast and leaves the login screen open. Both
 * tests start from AppDriver.reset, and the LegacySteps helpers do the typing, tapping and waiting
 * for the next screen.
 */
package com.obletor.uyees.ui;

import static com.obletor.uyees.ui.LegacySteps.logIn;
import static com.obletor.uyees.ui.LegacySteps.openLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.ui.login.LoginUI;
import com.obletor.uyees.ui.home.MainUI;
import com.obletor.uyees.ui.login.RegisterUI;
import com.obletor.uyees.ui.my.MyUI;
import com.obletor.uyees.ui.setting.SettingUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.UserApi;

/** The old generation's start: NavigUI, LoginUI, register with an SMS code, log in with phone and password, TabUI. */
@RunWith(RobolectricTestRunner.class)
public class NavigUITest {

    @Test
    public void registersThenLogsInWithPhoneAndPasswordAndReachesTheTabs() {
        StandIns standIns = AppDriver.reset();
        String phone = "13815000001";
        // The same LoginUI instance is kept because the final login is done on it after the
        // register screen closes.
        LoginUI login = openLogin();

        login.findViewById(R.id.iv_regist_login).performClick();
        Activity register = AppDriver.next("the register screen");
        assertTrue(register instanceof RegisterUI);
        ((EditText) register.findViewById(R.id.et_register_phone)).setText(phone);
        ((EditText) register.findViewById(R.id.et_register_pwd)).setText("secret12");
        register.findViewById(R.id.btn_get_code).performClick();
        // The SMS code is read from the server store, not from the screen. waitUntil polls because
        // the code request is answered later.
        AppDriver.waitUntil("the code", () -> UserApi.lastSmsCode(standIns.api().store(), phone) != null);
        ((EditText) register.findViewById(R.id.et_register_code)).setText(UserApi.lastSmsCode(standIns.api().store(), phone));
        AppDriver.runUntil(() -> false, 300);
        register.findViewById(R.id.btn_regist).performClick();
        // Successful registration is detected by the register screen finishing; only then is its
        // toast checked.
        AppDriver.waitUntil("the registration", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // logIn returns the activity the app started, or null when only a toast came back.
        Activity tabs = logIn(login, phone, "secret12");
        assertTrue(tabs instanceof TabUI);
        TabHost tabHost = ((TabUI) tabs).getTabHost();
        assertTab(tabHost, "main", "首页", MainUI.class);
        assertTab(tabHost, "my", "我的", MyUI.class);
        assertTab(tabHost, "setting", "设置", SettingUI.class);
        // The first tab, "main", must be the selected one straight after login.
        assertEquals("main", tabHost.getCurrentTabTag());
        assertTrue(login.isFinishing());
        // The session table is searched for a user with this phone. This proves the login created
        // a legacy session for the account just registered, and that the stored password is the
        // one typed at registration.
        JSONObject user = standIns.api().store().table("legacySessions").all().stream()
                .map(s -> standIns.api().store().user(s.getLongValue("userId")))
                .filter(u -> phone.equals(u.getString("mobile"))).findFirst().orElse(null);
        assertNotNull(user);
        assertEquals("secret12", user.getString("legacyPassword"));

        // my centre, the tab's screen, shows the user the legacy user centre answers with
        ShadowTabHost.ShadowTabSpec my = Shadow.extract(shadowOf(tabHost).getSpecByTag("my"));
        // Robolectric's TabHost starts no content, so the "my" tab's screen is opened from its
        // intent by hand.
        Activity myUI = AppDriver.open(my.getContentAsIntent());
        TextView name = myUI.findViewById(R.id.tv_user_name);
        // The name is waited for because it arrives with the user centre's answer. The expected
        // name comes from that answer, not from anything typed in this test.
        AppDriver.waitUntil("the user centre", () -> "用户0001".equals(name.getText().toString()));
        // The id line shows "ID:" followed by the user's no field.
        assertEquals("ID:" + user.getLongValue("no"), ((TextView) myUI.findViewById(R.id.tv_user_id)).getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        StandIns standIns = AppDriver.reset();
        // The account gets the legacy password right12 directly in the store, skipping
        // registration.
        standIns.api().store().createUser("13815000002", "老用户").put("legacyPassword", "right12");
        LoginUI login = openLogin();

        // null means the app started no screen and answered only with a toast.
        assertNull(logIn(login, "13815000002", "wrong12"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());
    }

    /** The tab exists with its label and hosts the screen (Robolectric's TabHost keeps the specs, it starts no content). */
    private static void assertTab(TabHost tabHost, String tag, String label, Class<?> screen) {
        // Shadow.extract reaches Robolectric's record of the tab spec, which keeps the label and
        // the content intent.
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowOf(tabHost).getSpecByTag(tag));
        assertEquals(label, spec.getIndicatorLabel());
        // Only the component's class name is compared, so any extras on the tab's intent do not
        // affect the check.
        assertEquals(screen.getName(), spec.getContentAsIntent().getComponent().getClassName());
    }
}
