package com.obletor.uyees.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TabHost;

import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.ui.login.LoginUI;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Store;

/** The steps the tests of the old generation's screens share: log in, open a tab, read a list. */
public final class LegacySteps {

    private LegacySteps() {
    }

    /** A new legacy account (password secret12) logs in on the login screen; the tab screen it reaches. */
    public static TabUI logIn(Store store, String phone) {
        store.createUser(phone, "旧版用户").put("legacyPassword", "secret12");
        return logIn(phone);
    }

    /** The legacy account (password secret12) logs in on the login screen; the tab screen it reaches. */
    public static TabUI logIn(String phone) {
        submit(AppDriver.launch(LoginUI.class), phone, "secret12");
        Activity tabs = AppDriver.next("the tabs");
        assertTrue(tabs instanceof TabUI);
        shadowOf(Looper.getMainLooper()).idle();
        return (TabUI) tabs;
    }

    /** NavigUI, as the second start command launches it, and the login screen it settles on. */
    public static LoginUI openLogin() {
        AppDriver.launch(NavigUI.class);
        Activity login = AppDriver.next("the login screen");
        assertTrue(login instanceof LoginUI);
        return (LoginUI) login;
    }

    /** Types phone and password and taps login; the screen the app then starts, or null when it starts none. */
    public static Activity logIn(LoginUI login, String phone, String password) {
        submit(login, phone, password);
        Intent[] started = new Intent[1];
        boolean any = AppDriver.runUntil(() -> ShadowToast.getLatestToast() != null
                || (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 20000);
        assertTrue("no answer to the login", any);
        shadowOf(Looper.getMainLooper()).idle();
        return started[0] == null ? null : AppDriver.open(started[0]);
    }

    private static void submit(LoginUI login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        AppDriver.runUntil(() -> false, 300);
        ShadowToast.reset();
        login.findViewById(R.id.bt_login).performClick();
    }

    /** The screen of a tab, opened as the TabHost would (Robolectric's TabHost starts no content). */
    public static Activity openTab(TabUI tabs, String tag) {
        TabHost tabHost = tabs.getTabHost();
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowOf(tabHost).getSpecByTag(tag));
        return AppDriver.open(spec.getContentAsIntent());
    }

    /** The texts of a list's rows as the adapter draws them. */
    public static List<String> rowTexts(AdapterView<?> list) {
        List<String> texts = new ArrayList<>();
        if (list.getAdapter() == null) return texts;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.addAll(AppDriver.allTexts(list.getAdapter().getView(i, null, (ViewGroup) list)));
        }
        return texts;
    }
}
