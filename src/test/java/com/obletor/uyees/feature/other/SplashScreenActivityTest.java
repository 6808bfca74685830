package com.obletor.uyees.feature.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.account.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private StandIns standIns;

    @Before
    public void setUp() {
        standIns = AppDriver.reset();
    }

    @Test
    public void withoutSavedLoginTheSplashEndsOnLogin() {
        AppDriver.launch(SplashScreenActivity.class);
        Activity next = AppDriver.next("the screen after the splash");
        assertTrue(next.getClass().getName(), next instanceof LoginActivity);
    }

    @Test
    public void withAValidSavedLoginTheSplashOpensTheMainScreen() {
        JSONObject user = standIns.api().store().createUser("13800000001", "Ann");
        AppDriver.savedLogin(user);

        AppDriver.launch(SplashScreenActivity.class);
        Activity next = AppDriver.next("the screen after the splash");
        assertTrue(next instanceof APPMainActivity);
        assertEquals(4, ((RadioGroup) next.findViewById(R.id.rg_navigation_bottom)).getChildCount());
    }
}
