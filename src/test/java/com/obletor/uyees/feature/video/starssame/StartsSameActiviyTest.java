package com.obletor.uyees.feature.video.starssame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.store.CommodityDetailsActivity;
import com.obletor.uyees.feature.video.VideoDetailsActivity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.youth.banner.Banner;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        JSONObject banner = addBanner(store, "4", 4, goods.getString("id"));
        JSONObject user = store.createUser("13808000301", "Shopper");
        long videoId = publishVideo(user, "同款横幅视频");
        JSONObject videoBanner = addBanner(store, "4", 1, String.valueOf(videoId));
        AppDriver.savedLogin(user);
        grantPermissions();

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the home feed", () -> feed.getAdapter().getItemCount() > 1);
        AppDriver.tapInList(feed, R.id.tv_stars_same, null);
        Activity starsSame = AppDriver.next("the stars-same screen");
        assertTrue(starsSame instanceof StartsSameActiviy);

        RecyclerView list = starsSame.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the goods in the list", () -> AppDriver.listTexts(list).contains("同款商品丁"));
        AppDriver.tapInList(list, 0, "同款商品丁");
        Activity fromList = AppDriver.next("the goods screen");
        assertTrue(fromList instanceof CommodityDetailsActivity);
        assertEquals(goods.getLongValue("id"), fromList.getIntent().getExtras().getLong("commodityID"));

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        tapBanner(starsSame.findViewById(R.id.mBanner),
                indexOf(AppDriver.otherPhone(user, "v3/api/banner/list", "plat", "1", "at", "4"), banner));
        Activity fromBanner = AppDriver.next("the goods screen from the banner");
        assertTrue(fromBanner instanceof CommodityDetailsActivity);
        assertEquals(goods.getLongValue("id"), fromBanner.getIntent().getExtras().getLong("commodityID"));

        // a video banner: the video is looked up, then shown
        tapBanner(starsSame.findViewById(R.id.mBanner),
                indexOf(AppDriver.otherPhone(user, "v3/api/banner/list", "plat", "1", "at", "4"), videoBanner));
        Activity video = AppDriver.next("the video screen from the banner");
        assertTrue(video instanceof VideoDetailsActivity);
        assertEquals(videoId, ((VideoEntity) video.getIntent().getExtras().getParcelable(ActivityUtils.VIDEO_INFO)).getId());
    }

    /** Another user publishes a video; returns its id. */
    private static long publishVideo(JSONObject user, String title) {
        Store store = StandIns.start().api().store();
        long classId = store.table("videoClasses").first(c -> "唱歌".equals(c.getString("name"))).getLongValue("id");
        AppDriver.otherPhone(user, "v3/api/video/publish", "classId", String.valueOf(classId), "title", title,
                "urlKey", "video/banner.mp4", "imgKey", "video/banner.jpg");
        return store.table("videos").first(v -> title.equals(v.getString("title"))).getLongValue("id");
    }

    /** A user who allowed the app's permissions before. */
    private static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The back office puts a banner on a screen (at; type 3 film, 4 goods, ...). */
    private static JSONObject addBanner(Store store, String at, int type, String targetId) {
        JSONObject b = new JSONObject(true);
        b.put("at", at);
        b.put("image", "http://media.example/banner/test.jpg");
        b.put("type", type);
        b.put("url", "");
        b.put("targetId", targetId);
        return store.table("banners").insert(b);
    }

    private static int indexOf(JSONObject envelope, JSONObject banner) {
        JSONArray list = envelope.getJSONArray("data");
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getLongValue("id") == banner.getLongValue("id")) return i;
        }
        throw new AssertionError("banner not listed");
    }

    /** Swipes the banner to that page and taps the page shown. */
    private static void tapBanner(Banner banner, int page) {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        banner.stopAutoPlay(); // the finger holds the paging
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (position.getInt(child.getLayoutParams()) == page) {
                    child.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no banner page " + page + " of " + pager.getAdapter().getCount() + " shown");
    }
}
