package com.obletor.uyees.feature.live.livePage;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class LindyMainFragmentTest {

    @Test
    public void theHomeFeedShowsTheServersFilmsAndGoods() {
        StandIns standIns = AppDriver.reset();
        AppDriver.savedLogin(standIns.api().store().createUser("13800000011", "Bea"));

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the home feed", () -> AppDriver.listTexts(feed).contains("追光者"));

        assertTrue(AppDriver.listTexts(feed).contains("剧组签名照"));
    }
}
