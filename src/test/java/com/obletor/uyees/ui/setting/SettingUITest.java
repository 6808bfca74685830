package com.obletor.uyees.ui.setting;

import static com.obletor.uyees.ui.LegacySteps.logIn;
import static com.obletor.uyees.ui.LegacySteps.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.ui.TabUI;
import com.obletor.uyees.ui.home.WebChange;
import com.obletor.uyees.ui.login.LoginUI;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.Store;
import standin.UserApi;

/** The old settings: safety, version check, cache, about and feedback pages, change password, log out; bind a phone. */
@RunWith(RobolectricTestRunner.class)
public class SettingUITest {

    @Test
    public void settingsShowSafetyVersionCachePagesThenChangeThePassword() throws Exception {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        String phone = "13816000201";
        TabUI tabs = logIn(store, phone);
        // logIn returns only the tabs, so the user is found through legacySessions by its mobile.
        // get() throws if no session matches.
        JSONObject user = store.table("legacySessions").all().stream().map(s -> store.user(s.getLongValue("userId")))
                .filter(u -> phone.equals(u.getString("mobile"))).findFirst().get();
        Activity setting = openTab(tabs, "setting");
        assertTrue(setting instanceof SettingUI);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_change_pwd).getVisibility());

        setting.findViewById(R.id.ll_safe).performClick();
        Activity safe = AppDriver.next("the safety screen");
        assertTrue(safe instanceof SafeUI);
        assertEquals("已绑定", ((TextView) safe.findViewById(R.id.tv_is_band)).getText().toString());
        assertEquals("高", ((TextView) safe.findViewById(R.id.tv_safe)).getText().toString());

        // the version check: the server's last version is the installed one
        String installed = setting.getPackageManager().getPackageInfo(setting.getPackageName(), 0).versionName;
        // The published version is "V" plus the installed versionName, so the app finds it equal
        // and shows "版本一致".
        UserApi.publishVersion(store, "1", 99, "V" + installed, 0, "当前版本", "http://media.example/app.apk");
        AppDriver.runUntil(() -> false, 300);
        setting.findViewById(R.id.ll_up_data).performClick();
        AppDriver.waitUntil("the version dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog()).contains("版本一致"));

        // the cache
        AppDriver.runUntil(() -> false, 300);
        setting.findViewById(R.id.ll_cache).performClick();
        // The confirm dialog is read right after the click, with no wait.
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认清除系统缓存吗", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the clearing before the label is read as 0MB.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("清除缓存(0MB)", ((TextView) setting.findViewById(R.id.tv_cache)).getText().toString());

        // the about and feedback pages of the server
        AppDriver.runUntil(() -> false, 300);
        setting.findViewById(R.id.ll_about_us).performClick();
        Activity about = AppDriver.next("the about page");
        assertTrue(about instanceof WebChange);
        assertEquals("关于我们", about.getTitle().toString());
        assertEquals("http://service.example:7828/aboutUs/aboutUs.do", shadowOf((WebView) about.findViewById(R.id.wv_web)).getLastLoadedUrl());
        AppDriver.runUntil(() -> false, 300);
        setting.findViewById(R.id.ll_give_advice).performClick();
        Activity advice = AppDriver.next("the feedback page");
        assertEquals("意见反馈", advice.getTitle().toString());
        // The feedback url carries the session value from getC() as its c parameter.
        assertEquals("http://service.example:7828//feedBack/toFeedBack.do?c=" + MyApplication.getInstance().getC(),
                shadowOf((WebView) advice.findViewById(R.id.wv_web)).getLastLoadedUrl());

        // change the password: the app asks for a new login
        AppDriver.runUntil(() -> false, 300);
        setting.findViewById(R.id.ll_change_psd).performClick();
        Activity change = AppDriver.next("the change password screen");
        ((EditText) change.findViewById(R.id.et_old_pwd)).setText("secret12");
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("newer123");
        ((EditText) change.findViewById(R.id.et_conf_pwd)).setText("newer123");
        change.findViewById(R.id.btn_ok).performClick();
        Activity login = AppDriver.next("the login screen");
        assertTrue(login instanceof LoginUI);
        assertEquals("修改成功，请重新登陆", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        // The Store's user record itself must now hold the new password.
        assertEquals("newer123", user.getString("legacyPassword"));
    }

    @Test
    public void logsOutAndChangePasswordChecksItsFieldsAndTheOldPassword() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        TabUI tabs = logIn(store, "13816000202");
        Activity setting = openTab(tabs, "setting");

        // ChangePwdUI is started directly, so the settings screen stays under it for the logout
        // later.
        Activity change = AppDriver.open(new Intent(setting, ChangePwdUI.class));
        change.findViewById(R.id.btn_ok).performClick();
        // The form checks in order: empty old password, a new password outside 6-12 ("abc12" has 5
        // characters), then a mismatched confirmation. Each is asserted right after its click.
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_old_pwd)).setText("wrong12");
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("abc12");
        AppDriver.runUntil(() -> false, 300);
        change.findViewById(R.id.btn_ok).performClick();
        assertEquals("密码长度为6-12位", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("abc123");
        ((EditText) change.findViewById(R.id.et_conf_pwd)).setText("abc124");
        AppDriver.runUntil(() -> false, 300);
        change.findViewById(R.id.btn_ok).performClick();
        assertEquals("两次输入的新密码不同", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_conf_pwd)).setText("abc123");
        AppDriver.runUntil(() -> false, 300);
        // Clearing old toasts makes the wait below catch only the server's refusal of "wrong12".
        ShadowToast.reset();
        change.findViewById(R.id.btn_ok).performClick();
        AppDriver.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());

        AppDriver.runUntil(() -> false, 300);
        setting.findViewById(R.id.ll_exit).performClick();
        Activity login = AppDriver.next("the login screen");
        assertTrue(login instanceof LoginUI);
        // Logging out empties getC(), opens the login screen and finishes the tab screen.
        assertEquals("", MyApplication.getInstance().getC());
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void bindsAPhoneWithAnSmsCode() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        logIn(store, "13816000203");
        JSONObject user = store.table("legacySessions").all().stream().map(s -> store.user(s.getLongValue("userId")))
                .filter(u -> "13816000203".equals(u.getString("mobile"))).findFirst().get();
        String phone = "13816000204";
        Activity band = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), BandPhoneUI.class));
        ((EditText) band.findViewById(R.id.et_phone)).setText(phone);
        band.findViewById(R.id.btn_get_code).performClick();
        // The wait lasts until the Store has an SMS code for the new number, and that code is then
        // typed in.
        AppDriver.waitUntil("the code", () -> UserApi.lastSmsCode(store, phone) != null);
        ((EditText) band.findViewById(R.id.et_code)).setText(UserApi.lastSmsCode(store, phone));
        ((EditText) band.findViewById(R.id.et_pwd)).setText("bound12");
        AppDriver.runUntil(() -> false, 300);
        band.findViewById(R.id.btn_ok).performClick();
        // Binding changes both the mobile and the password on the same user record.
        AppDriver.waitUntil("the binding", () -> phone.equals(user.getString("mobile")));
        assertEquals("bound12", user.getString("legacyPassword"));
        // The wait runs its 500 limit so that the app's user bean can show the new mobile.
        AppDriver.runUntil(() -> false, 500);
        assertEquals(phone, MyApplication.getInstance().getUserBean().getData().getUser().getMobile());
    }

    /**
     * Collects every text under the dialog's decor view, which the version-dialog wait searches.
     */
    private static java.util.List<String> texts(Dialog dialog) {
        return AppDriver.allTexts(dialog.getWindow().getDecorView());
    }
}
