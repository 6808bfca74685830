/*
 * Checks the home feed's video-display shortcut. VideoPresentationActiviy starts on the first
 * channel, and switching the channel tab filters the list to the other channel's video. A video
 * row opens VideoDetailsActivity, and the two banners open a web page and the video. Two videos
 * are published under different channels, and two banners go straight into the banners table: a
 * web banner and a video copy of it. tapTab and find locate a tab by its label in the view tree
 * and click it.
 */
package com.obletor.uyees.feature.video.videoPresentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.BannerSteps;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.other.WebShowActivity;
import com.obletor.uyees.feature.video.VideoDetailsActivity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.utils.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class VideoPresentationActiviyTest {

    @Test
    public void theChannelsFilterTheVideosAndAVideoAndTheBannerOpenTheirScreens() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject uploader = store.createUser("13808000501", "Dancer");
        publishVideo(uploader, "唱歌", "频道唱歌视频庚");
        long danceVideo = publishVideo(uploader, "舞蹈", "频道舞蹈视频庚");
        // JSONObject(true) keeps insertion order; the insert fills in an id on this object, which
        // is read back further down to fetch the stored row.
        JSONObject banner = new JSONObject(true);
        banner.put("at", "3");
        banner.put("image", "http://media.example/banner/test.jpg");
        banner.put("type", 0);
        banner.put("url", "http://app.example/static/service.html");
        banner.put("targetId", "");
        store.table("banners").insert(banner);
        JSONObject videoBanner = new JSONObject(true);
        // The copy drops the id so the insert gives the video banner its own row, then switches
        // type, clears url and points targetId at danceVideo.
        videoBanner.putAll(banner);
        videoBanner.remove("id");
        videoBanner.put("type", 1);
        videoBanner.put("url", "");
        videoBanner.put("targetId", String.valueOf(danceVideo));
        store.table("banners").insert(videoBanner);
        long videoId = danceVideo;
        JSONObject user = store.createUser("13808000502", "Watcher");
        AppDriver.savedLogin(user);
        BannerSteps.grantPermissions();

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the home feed", () -> feed.getAdapter().getItemCount() > 1);
        AppDriver.tapInList(feed, R.id.tv_video_display, null);
        Activity screen = AppDriver.next("the video presentation screen");
        assertTrue(screen instanceof VideoPresentationActiviy);

        // the first channel is chosen first
        RecyclerView videos = screen.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the first channel's video", () -> AppDriver.listTexts(videos).contains("频道唱歌视频庚"));
        // The other channel's video must be absent, showing the list is filtered by channel and
        // not just loaded.
        assertTrue(!AppDriver.listTexts(videos).contains("频道舞蹈视频庚"));

        // Lets the screen settle for the full 300 budget before the tab strip is searched.
        AppDriver.runUntil(() -> false, 300);
        tapTab(screen.findViewById(R.id.tab_video), "舞蹈");
        AppDriver.waitUntil("the other channel's video", () -> AppDriver.listTexts(videos).contains("频道舞蹈视频庚"));
        assertTrue(!AppDriver.listTexts(videos).contains("频道唱歌视频庚"));

        AppDriver.tapInList(videos, 0, "频道舞蹈视频庚");
        Activity details = AppDriver.next("the video screen");
        assertTrue(details instanceof VideoDetailsActivity);
        // The details screen receives the whole list plus a position, so the id is read from the
        // entry at that position.
        List<VideoEntity> handed = details.getIntent().getExtras().getParcelableArrayList(ActivityUtils.VIDEO_LIST);
        int position = details.getIntent().getExtras().getInt(ActivityUtils.POSITION);
        assertEquals(danceVideo, handed.get(position).getId());

        BannerSteps.tapBanner(screen.findViewById(R.id.mBanner),
                BannerSteps.indexOf(AppDriver.otherPhone(user, "v3/api/banner/list", "plat", "1", "at", "3"), store.table("banners").get(banner.getLongValue("id"))));
        Activity web = AppDriver.next("the banner's web page");
        assertTrue(web instanceof WebShowActivity);
        assertEquals("http://app.example/static/service.html", web.getIntent().getExtras().getString("url"));

        // a video banner: the video is looked up, then shown
        BannerSteps.tapBanner(screen.findViewById(R.id.mBanner),
                BannerSteps.indexOf(AppDriver.otherPhone(user, "v3/api/banner/list", "plat", "1", "at", "3"), videoBanner));
        Activity video = AppDriver.next("the video screen from the banner");
        // The message names the opened class and intent if a different screen was started.
        assertTrue(video.getClass().getName() + " " + video.getIntent(), video instanceof VideoDetailsActivity);
        assertEquals(videoId, ((VideoEntity) video.getIntent().getExtras().getParcelable(ActivityUtils.VIDEO_INFO)).getId());
    }

    /** Taps the channel tab that shows that name. */
    private static void tapTab(View tabs, String name) {
        View tab = find(tabs, name);
        // find returns null when no TextView in the tree shows the name.
        if (tab == null) throw new AssertionError("no tab " + name);
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        // Idling the main looper runs the tab switch's posted work before the caller waits on the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first in child order: the view itself is tested first, then each child's subtree, and
     * the first match is returned, so of two matching labels the earlier one wins.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static long publishVideo(JSONObject user, String channel, String title) {
        Store store = StandIns.start().api().store();
        // The channel name picks the video class, so each channel used here must exist in
        // videoClasses; the video is then found again by its title.
        long classId = store.table("videoClasses").first(c -> channel.equals(c.getString("name"))).getLongValue("id");
        AppDriver.otherPhone(user, "v3/api/video/publish", "classId", String.valueOf(classId), "title", title,
                "urlKey", "video/channel.mp4", "imgKey", "video/channel.jpg");
        return store.table("videos").first(v -> title.equals(v.getString("title"))).getLongValue("id");
    }
}
