/*
 * Checks the stars-same shortcut on the home feed: the goods list in StartsSameActiviy opens
 * CommodityDetailsActivity for a seeded item, and its banners open either that item or a published
 * video. Goods, a goods banner and a video banner are seeded before launch. Each tap is checked
 * through the started activity's class and the id in its extras, and banner pages are chosen by
 * their position in the banner list fetched at at=4.
 */
package com.obletor.uyees.feature.video.starssame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.BannerSteps;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.store.CommodityDetailsActivity;
import com.obletor.uyees.feature.video.VideoDetailsActivity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.utils.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.Store;
import standin.StoreApi;

@RunWith(RobolectricTestRunner.class)
public class StartsSameActiviyTest {

    @Test
    public void theShortcutListsTheGoodsAndTheBannerAndAGoodsItemOpenTheGoodsScreen() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject goods = StoreApi.addGoods(store, "同款商品丁", 88, 10);
        // Created under at=4, the value the banner/list calls below use, so it is among this
        // screen's banners.
        JSONObject banner = BannerSteps.addBanner(store, "4", 4, goods.getString("id"));
        JSONObject user = store.createUser("13808000301", "Shopper");
        long videoId = publishVideo(user, "同款横幅视频");
        JSONObject videoBanner = BannerSteps.addBanner(store, "4", 1, String.valueOf(videoId));
        AppDriver.savedLogin(user);
        BannerSteps.grantPermissions();

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        // Waits for more than one feed item so the shortcut row is there to tap.
        AppDriver.waitUntil("the home feed", () -> feed.getAdapter().getItemCount() > 1);
        AppDriver.tapInList(feed, R.id.tv_stars_same, null);
        Activity starsSame = AppDriver.next("the stars-same screen");
        assertTrue(starsSame instanceof StartsSameActiviy);

        RecyclerView list = starsSame.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the goods in the list", () -> AppDriver.listTexts(list).contains("同款商品丁"));
        AppDriver.tapInList(list, 0, "同款商品丁");
        Activity fromList = AppDriver.next("the goods screen");
        assertTrue(fromList instanceof CommodityDetailsActivity);
        // The list and the banner must both hand over the seeded goods' id as commodityID.
        assertEquals(goods.getLongValue("id"), fromList.getIntent().getExtras().getLong("commodityID"));

        // The goods screen was opened on top; scrolling back and idling the main looper lays the
        // banner header out again before it is searched for.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        BannerSteps.tapBanner(starsSame.findViewById(R.id.mBanner),
                BannerSteps.indexOf(AppDriver.otherPhone(user, "v3/api/banner/list", "plat", "1", "at", "4"), banner));
        Activity fromBanner = AppDriver.next("the goods screen from the banner");
        assertTrue(fromBanner instanceof CommodityDetailsActivity);
        assertEquals(goods.getLongValue("id"), fromBanner.getIntent().getExtras().getLong("commodityID"));

        // a video banner: the video is looked up, then shown
        BannerSteps.tapBanner(starsSame.findViewById(R.id.mBanner),
                BannerSteps.indexOf(AppDriver.otherPhone(user, "v3/api/banner/list", "plat", "1", "at", "4"), videoBanner));
        Activity video = AppDriver.next("the video screen from the banner");
        assertTrue(video instanceof VideoDetailsActivity);
        // The video screen gets a VideoEntity under VIDEO_INFO, and its id must be the published
        // video's.
        assertEquals(videoId, ((VideoEntity) video.getIntent().getExtras().getParcelable(ActivityUtils.VIDEO_INFO)).getId());
    }

    /** Another user publishes a video; returns its id. */
    private static long publishVideo(JSONObject user, String title) {
        Store store = StandIns.start().api().store();
        // The class is found by name and the video by title after publishing, so the title must
        // not match an earlier video for first() to pick this one.
        long classId = store.table("videoClasses").first(c -> "唱歌".equals(c.getString("name"))).getLongValue("id");
        AppDriver.otherPhone(user, "v3/api/video/publish", "classId", String.valueOf(classId), "title", title,
                "urlKey", "video/banner.mp4", "imgKey", "video/banner.jpg");
        return store.table("videos").first(v -> title.equals(v.getString("title"))).getLongValue("id");
    }
}
