/*
 * Puts the home page fragment into the main screen. It then checks that two of the fragment's
 * controls each open their own screen: the posts button opens the posts list, and the search word
 * opens search.
 */
package com.obletor.uyees.feature.other;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obletor.uyees.AppDriver;
import com.obletor.uyees.BannerSteps;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.dynamic.DynamicListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class MainPageFragmentTest {

    @Test
    public void theTitleBarsPostsButtonAndSearchWordOpenTheirScreens() {
        StandIns standIns = AppDriver.reset();
        AppDriver.savedLogin(standIns.api().store().createUser("13800000061", "Pia"));
        BannerSteps.grantPermissions();
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        MainPageFragment page = new MainPageFragment();
        // commitNow attaches the fragment synchronously, so getView on the next line returns its
        // inflated view instead of null.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, page).commitNow();
        View bar = page.getView();

        bar.findViewById(R.id.iv_video_statistics_btn).performClick();
        assertTrue(AppDriver.next("the posts") instanceof DynamicListActivity);
        // Lets the first launch settle before the second tap.
        AppDriver.runUntil(() -> false, 300);
        bar.findViewById(R.id.tv_search).performClick();
        assertTrue(AppDriver.next("the search screen") instanceof SearchActivity);
    }
}
