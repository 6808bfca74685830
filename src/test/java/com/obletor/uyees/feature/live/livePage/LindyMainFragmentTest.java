/*
 * Drives the home feed of APPMainActivity under Robolectric against a freshly reset server store,
 * with a saved login and granted permissions before each launch. The tests seed films, goods, hot
 * videos, a banner and a live room, either straight into the store or through other users' API
 * calls made with AppDriver.otherPhone. They then wait on the texts of the feed RecyclerView and
 * check which activity the next tap starts and which extras it carries. publishVideo publishes a
 * video as a given user and then sets its viewTimes in the store to fix its rank. tapRowWith walks
 * the list row by row to find a row by view id.
 */
package com.obletor.uyees.feature.live.livePage;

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
import com.obletor.uyees.feature.live.WatchLiveActivity;
import com.obletor.uyees.feature.movie.MovieDetailsActivity;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.other.WebShowActivity;
import com.obletor.uyees.feature.store.CommodityDetailsActivity;
import com.obletor.uyees.feature.video.VideoDetailsActivity;
import com.obletor.uyees.feature.video.videoPresentation.VideoPresentationActiviy;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.utils.SPUtils;
import com.youth.banner.Banner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class LindyMainFragmentTest {

    @Test
    public void theHomeFeedShowsTheServersFilmsAndGoods() {
        // The store is reset first, because every row this test relies on is created after this
        // point.
        StandIns standIns = AppDriver.reset();
        // The login is saved before launch, so the main screen starts signed in as this user.
        AppDriver.savedLogin(standIns.api().store().createUser("13800000011", "Bea"));

        // Called before launch, as in every test here that opens the main screen.
        BannerSteps.grantPermissions();
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        // Waits for the film name from the server's own data; the goods name is then asserted on
        // the same loaded list without a second wait.
        AppDriver.waitUntil("the home feed", () -> AppDriver.listTexts(feed).contains("追光者"));

        assertTrue(AppDriver.listTexts(feed).contains("剧组签名照"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfHotVideosAndAnAvatarOpensTheVideoScreen() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        // Views are 1,000,000,000 minus i, so video 1 gets 999,999,999 and video 12 gets
        // 999,999,988, which keeps the twelve in numeric order with 11 and 12 last.
        JSONObject uploader = store.createUser("13808000001", "Uploader");
        // twelve videos watched more than any other: ten fill the first page, two are left for the second
        for (int i = 1; i <= 12; i++) publishVideo(uploader, "翻页视频" + i, 1_000_000_000L - i);
        AppDriver.savedLogin(store.createUser("13808000002", "Reader"));

        BannerSteps.grantPermissions();
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        // Waits for more than ten items and reads the real count back into firstPage instead of
        // assuming an exact size.
        AppDriver.waitUntil("the first page", () -> feed.getAdapter().getItemCount() > 10);
        int firstPage = feed.getAdapter().getItemCount();
        // Scrolling to the last loaded position is what asks for the next page; the wait below
        // passes only once the count grows past firstPage.
        feed.scrollToPosition(firstPage - 1);
        AppDriver.waitUntil("the second page", () -> feed.getAdapter().getItemCount() > firstPage);
        List<String> texts = AppDriver.listTexts(feed);
        // Video 10 closes the first page, and 11 and 12 come only with the second, so all three
        // together prove both pages are in the list.
        assertTrue(texts.contains("翻页视频10") && texts.contains("翻页视频11") && texts.contains("翻页视频12"));

        // Passing null instead of a text taps a row by the avatar view id alone.
        AppDriver.tapInList(feed, R.id.civ_avatar, null);
        assertTrue(AppDriver.next("the video screen") instanceof VideoPresentationActiviy);
    }

    @Test
    public void eachKindOfBannerAndFeedItemOpensItsScreenWithTheItemsData() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        // the server's own first film and goods head the feed
        JSONObject film = store.table("films").first(f -> "追光者".equals(f.getString("name")));
        JSONObject goods = store.table("goods").first(g -> "剧组签名照".equals(g.getString("name")));
        JSONObject anchor = store.createUser("13808000011", "Anchor");
        // The anchor's audit is submitted and then approved directly in the store before the room
        // is started.
        AppDriver.otherPhone(anchor, "v3/api/user/audit/submit", "name", "李四", "mobile", "13808000011",
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, anchor.getLongValue("id"));
        long roomId = AppDriver.otherPhone(anchor, "v3/api/room/host/start", "title", "首页横幅直播", "locate", "北京",
                "lng", "116.4", "lat", "39.9").getJSONObject("data").getLongValue("id");
        // fastjson's JSONObject(true) keeps insertion order, so the banner row is stored with its
        // keys in the order they are put.
        JSONObject liveBanner = new JSONObject(true);
        // at "5" matches the at parameter of the banner list request made at tap time, and type 2
        // with an empty url points the banner at the room through targetId.
        liveBanner.put("at", "5");
        liveBanner.put("image", "http://media.example/banner/live.jpg");
        liveBanner.put("type", 2);
        liveBanner.put("url", "");
        liveBanner.put("targetId", String.valueOf(roomId));
        store.table("banners").insert(liveBanner);
        // 999,999,999 views puts this video near the top of the hot list; the final assertion only
        // requires the count not to drop below it.
        long videoId = publishVideo(anchor, "首页热门视频甲", 999_999_999L);
        // a viewer who has watched before (the first-watch hint loops its animation until tapped away)
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false);
        JSONObject viewer = store.createUser("13808000012", "Viewer");
        AppDriver.savedLogin(viewer);

        BannerSteps.grantPermissions();
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the home feed", () -> AppDriver.listTexts(feed).contains("首页热门视频甲"));

        // film and goods rows
        AppDriver.tapInList(feed, 0, "追光者");
        // A zero view id taps a row by its text; the film screen must receive the stored film's id
        // under movieID.
        Activity movie = AppDriver.next("the film screen");
        assertTrue(movie instanceof MovieDetailsActivity);
        assertEquals(film.getLongValue("id"), movie.getIntent().getExtras().getLong("movieID"));
        // The goods row passes the stored goods' id as commodityID.
        AppDriver.tapInList(feed, 0, "剧组签名照");
        Activity commodity = AppDriver.next("the goods screen");
        assertTrue(commodity instanceof CommodityDetailsActivity);
        assertEquals(goods.getLongValue("id"), commodity.getIntent().getExtras().getLong("commodityID"));
        // a course row is a web page
        tapRowWith(feed, R.id.iv_image_course);
        // The course row is found by its image view, since it has no known text, and opens a page
        // under the static site.
        Activity web = AppDriver.next("the web page");
        assertTrue(web instanceof WebShowActivity);
        assertTrue(web.getIntent().getExtras().getString("url").startsWith("http://app.example/static/"));
        // a hot video
        AppDriver.tapInList(feed, 0, "首页热门视频甲");
        Activity video = AppDriver.next("the video screen");
        assertTrue(video instanceof VideoDetailsActivity);
        // the live room's banner: the room is looked up, then watched
        feed.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        Banner banner = main.findViewById(R.id.mBanner);
        // The banner's index comes from the list the server returns to the viewer for plat 1 and
        // at 5, so the tap hits the live banner wherever the server places it.
        BannerSteps.tapBanner(banner, BannerSteps.indexOf(AppDriver.otherPhone(viewer, "v3/api/banner/list", "plat", "1", "at", "5"), liveBanner));
        Activity room = AppDriver.next("the live room");
        assertTrue(room instanceof WatchLiveActivity);
        // The room reaches WatchLiveActivity as a Parcelable LiveRoomEntity under liveRoomInfo.
        assertEquals(roomId, ((LiveRoomEntity) room.getIntent().getExtras().getParcelable("liveRoomInfo")).getId());
        assertTrue(store.table("videos").get(videoId).getLongValue("viewTimes") >= 999_999_999L);
    }

    /** Taps the first row of the list that holds a view with that id. */
    private static void tapRowWith(RecyclerView list, int viewId) {
        // Each position is scrolled to and the looper idled first, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && row.itemView.findViewById(viewId) != null) {
                row.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only after every adapter position has been checked without finding the view.
        throw new AssertionError("no such row");
    }

    private static long publishVideo(JSONObject user, String title, long views) {
        // The store is fetched here through StandIns.start() instead of being passed in by the
        // caller.
        Store store = StandIns.start().api().store();
        // Every video is filed under the class with this fixed name, which must exist in the
        // seeded store.
        long classId = store.table("videoClasses").first(c -> "唱歌".equals(c.getString("name"))).getLongValue("id");
        AppDriver.otherPhone(user, "v3/api/video/publish", "classId", String.valueOf(classId), "title", title,
                "urlKey", "video/" + title + ".mp4", "imgKey", "video/" + title + ".jpg");
        // Looks the video up by title and takes the first match, so titles need to be unique
        // within a test.
        JSONObject video = store.table("videos").first(v -> title.equals(v.getString("title")));
        // The view count is written onto the stored row after publishing, because the publish call
        // takes no view count.
        video.put("viewTimes", views);
        return video.getLongValue("id");
    }
}
