package com.obletor.uyees.feature.video.actorRecruitment;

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
import com.obletor.uyees.feature.movie.MovieDetailsActivity;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.video.VideoDetailsActivity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.youth.banner.Banner;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.FilmStoreApi;
import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class ActorRecruitmentActiviyTest {

    @Test
    public void theShortcutListsTheFilmsAndTheBannerAndAFilmOpenTheFilmScreen() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject film = FilmStoreApi.addFilm(store, "招募电影丙", "2099-12-31");
        JSONObject banner = addBanner(store, "2", 3, film.getString("id"));
        JSONObject user = store.createUser("13808000201", "Actor");
        long videoId = publishVideo(user, "招募横幅视频");
        JSONObject videoBanner = addBanner(store, "2", 1, String.valueOf(videoId));
        AppDriver.savedLogin(user);
        grantPermissions();

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the home feed", () -> feed.getAdapter().getItemCount() > 1);
        AppDriver.tapInList(feed, R.id.tv_actor_recruitment, null);
        Activity recruitment = AppDriver.next("the actor recruitment screen");
        assertTrue(recruitment instanceof ActorRecruitmentActiviy);

        RecyclerView films = recruitment.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the film in the list", () -> AppDriver.listTexts(films).contains("招募电影丙"));
        AppDriver.tapInList(films, 0, "招募电影丙");
        Activity fromList = AppDriver.next("the film screen");
        assertTrue(fromList instanceof MovieDetailsActivity);
        assertEquals(film.getLongValue("id"), fromList.getIntent().getExtras().getLong("movieID"));

        films.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        tapBanner(recruitment.findViewById(R.id.mBanner),
                indexOf(AppDriver.otherPhone(user, "v3/api/banner/list", "plat", "1", "at", "2"), banner));
        Activity fromBanner = AppDriver.next("the film screen from the banner");
        assertTrue(fromBanner instanceof MovieDetailsActivity);
        assertEquals(film.getLongValue("id"), fromBanner.getIntent().getExtras().getLong("movieID"));

        // a video banner: the video is looked up, then shown
        tapBanner(recruitment.findViewById(R.id.mBanner),
                indexOf(AppDriver.otherPhone(user, "v3/api/banner/list", "plat", "1", "at", "2"), videoBanner));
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
