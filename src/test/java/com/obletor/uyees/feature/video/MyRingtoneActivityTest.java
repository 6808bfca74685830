/*
 * Checks the ringtone list reached from the Mine tab. A buyer who bought one video as a ringtone
 * finds it under the menu entry, and tapping its row opens that video's page. Because a video page
 * is opened, it reuses the window clean-up of VideoDetailsActivityTest after each test. It also
 * provides mineMenu, which MyVideoActivityTest calls to reach the Mine tab.
 */
package com.obletor.uyees.feature.video;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.mine.MineFragment;
import com.obletor.uyees.feature.other.APPMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class MyRingtoneActivityTest {

    /** The video screens leave their window before they are destroyed, as in VideoDetailsActivityTest. */
    @After
    public void closeVideoWindows() {
        // A fresh instance is made only to call the clean-up. That method reads the static
        // MyApplication.mActivityList, not any instance state.
        new VideoDetailsActivityTest().closeVideoWindows();
    }

    /** The Mine tab's menu list. */
    static RecyclerView mineMenu(APPMainActivity main) {
        main.findViewById(R.id.rb_store).performClick();
        AppDriver.runUntil(() -> false, 300);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView().findViewById(R.id.mRecyclerView);
        }
        throw new AssertionError("no Mine tab");
    }

    @Test
    public void theRingtonesABuyerBoughtAreListedAndOpenTheirVideo() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject uploader = store.createUser("13811000011", "Comic");
        // Picks the first video class of type 1 that has a nonzero parentId, and publishes into
        // it.
        long classId = store.table("videoClasses").first(c -> c.getIntValue("type") == 1 && c.getLongValue("parentId") != 0).getLongValue("id");
        AppDriver.otherPhone(uploader, "v3/api/video/publish", "classId", String.valueOf(classId), "title", "搞笑来电",
                "urlKey", "video/comic.mp4", "imgKey", "video/comic.png");
        long videoId = store.table("videos").first(v -> "搞笑来电".equals(v.getString("title"))).getLongValue("id");
        JSONObject buyer = store.createUser("13811000012", "Collector");
        // Gold is given before the purchase request so that it can be paid. In
        // VideoDetailsActivityTest a buyer's 80 gold falls to 30 on one purchase.
        store.money(buyer).put("gold", 60L);
        AppDriver.otherPhone(buyer, "v3/api/video/ring/add", "videoId", String.valueOf(videoId));
        AppDriver.savedLogin(buyer);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        RecyclerView menu = mineMenu(main);
        AppDriver.tapInList(menu, 0, "视频铃声");
        MyRingtoneActivity rings = (MyRingtoneActivity) AppDriver.next("my ringtones");
        RecyclerView list = rings.findViewById(R.id.mRecyclerView);
        // Waits on the adapter holding exactly one item, so a duplicated ringtone would time out
        // here.
        AppDriver.waitUntil("the bought ringtone", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        AppDriver.listTexts(list);
        // The first row's item view is clicked directly, which opens the bought video's page.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoDetailsActivity details = (VideoDetailsActivity) AppDriver.next("the ringtone's video");
        AppDriver.waitUntil("the video's details", () -> "搞笑来电".equals(((TextView) details.findViewById(R.id.tv_title)).getText().toString()));
        // The store holds exactly one ring bought by this buyer.
        assertEquals(1, store.table("rings").where(r -> r.getLongValue("buyerId") == buyer.getLongValue("id")).size());
    }
}
