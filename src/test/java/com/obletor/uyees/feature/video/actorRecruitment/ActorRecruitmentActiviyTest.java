/*
 * Checks that the home feed's actor-recruitment shortcut opens ActorRecruitmentActiviy and that
 * each way out of it reaches the right screen. A film row and a film banner open
 * MovieDetailsActivity with the film's movieID, and a video banner opens VideoDetailsActivity with
 * that video. The store is seeded with a film, two banners and a published video before launch.
 * Banner pages are found by their position in the banner list API's answer, in the same order the
 * screen shows them.
 */
package com.obletor.uyees.feature.video.actorRecruitment;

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
import com.obletor.uyees.feature.movie.MovieDetailsActivity;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.video.VideoDetailsActivity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.utils.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        // The first argument matches at=2 in the banner/list calls below, which is how both
        // banners end up among the ones fetched for this screen.
        JSONObject banner = BannerSteps.addBanner(store, "2", 3, film.getString("id"));
        JSONObject user = store.createUser("13808000201", "Actor");
        // Publishing through the API gives the video the id that the second banner targets.
        long videoId = publishVideo(user, "招募横幅视频");
        JSONObject videoBanner = BannerSteps.addBanner(store, "2", 1, String.valueOf(videoId));
        AppDriver.savedLogin(user);
        BannerSteps.grantPermissions();

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        // More than one item means the feed has loaded beyond its first entry, so the shortcut row
        // can be tapped.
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

        // After the film screen was opened, scrolling to the top and idling the main looper lays
        // the banner header out again so mBanner can be found.
        films.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        BannerSteps.tapBanner(recruitment.findViewById(R.id.mBanner),
                BannerSteps.indexOf(AppDriver.otherPhone(user, "v3/api/banner/list", "plat", "1", "at", "2"), banner));
        Activity fromBanner = AppDriver.next("the film screen from the banner");
        assertTrue(fromBanner instanceof MovieDetailsActivity);
        assertEquals(film.getLongValue("id"), fromBanner.getIntent().getExtras().getLong("movieID"));

        // a video banner: the video is looked up, then shown
        BannerSteps.tapBanner(recruitment.findViewById(R.id.mBanner),
                BannerSteps.indexOf(AppDriver.otherPhone(user, "v3/api/banner/list", "plat", "1", "at", "2"), videoBanner));
        Activity video = AppDriver.next("the video screen from the banner");
        assertTrue(video instanceof VideoDetailsActivity);
        assertEquals(videoId, ((VideoEntity) video.getIntent().getExtras().getParcelable(ActivityUtils.VIDEO_INFO)).getId());
    }

    /** Another user publishes a video; returns its id. */
    private static long publishVideo(JSONObject user, String title) {
        Store store = StandIns.start().api().store();
        // The class is looked up by name and the new video is found again by its title, so the
        // title must be unique among videos for first() to return this one.
        long classId = store.table("videoClasses").first(c -> "唱歌".equals(c.getString("name"))).getLongValue("id");
        AppDriver.otherPhone(user, "v3/api/video/publish", "classId", String.valueOf(classId), "title", title,
                "urlKey", "video/banner.mp4", "imgKey", "video/banner.jpg");
        return store.table("videos").first(v -> title.equals(v.getString("title"))).getLongValue("id");
    }
}
