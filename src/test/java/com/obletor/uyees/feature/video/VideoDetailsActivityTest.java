package com.obletor.uyees.feature.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {

    /** A video the uploader publishes from their own phone, in the first leaf class. */
    private static void publish(Store store, JSONObject uploader, String title) {
        long classId = store.table("videoClasses").first(c -> c.getIntValue("type") == 1 && c.getLongValue("parentId") != 0).getLongValue("id");
        AppDriver.otherPhone(uploader, "v3/api/video/publish", "classId", String.valueOf(classId), "title", title,
                "urlKey", "video/sample_video.mp4", "imgKey", "video/sample.jpg", "locate", "北京");
    }

    /** From the home hot list to the video's own page. */
    private static VideoDetailsActivity openFromHome(String title) {
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the hot video on the home feed", () -> AppDriver.listTexts(feed).contains(title));
        AppDriver.tapInList(feed, 0, title);
        VideoDetailsActivity details = (VideoDetailsActivity) AppDriver.next("the video page");
        AppDriver.waitUntil("the video's details", () -> title.equals(((TextView) details.findViewById(R.id.tv_title)).getText().toString()));
        return details;
    }

    @Test
    public void aViewerWatchesAHotVideoLikesFollowsAndComments() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject uploader = store.createUser("13811000001", "Singer");
        publish(store, uploader, "雨中唱歌");
        JSONObject viewer = store.createUser("13811000002", "Fan");
        AppDriver.savedLogin(viewer);

        VideoDetailsActivity details = openFromHome("雨中唱歌");
        assertTrue(AppDriver.visibleTexts(details).contains("@Singer"));
        long videoId = store.table("videos").first(v -> "雨中唱歌".equals(v.getString("title"))).getLongValue("id");

        details.findViewById(R.id.iv_click_praise).performClick();
        AppDriver.waitUntil("the like", () -> "1".equals(((TextView) details.findViewById(R.id.tv_click_praise)).getText().toString()));
        assertEquals(1, store.table("videoLikes").where(l -> l.getLongValue("videoId") == videoId).size());
        AppDriver.runUntil(() -> false, 300);
        details.findViewById(R.id.iv_focus).performClick();
        AppDriver.waitUntil("the follow", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.table("follows").first(f -> f.getLongValue("userId") == viewer.getLongValue("id")
                && f.getLongValue("targetId") == uploader.getLongValue("id")) != null);
        AppDriver.runUntil(() -> false, 300);

        details.findViewById(R.id.tv_comment).performClick();
        Activity comments = AppDriver.next("the comment list");
        ((EditText) comments.findViewById(R.id.et_message)).setText("唱得真好");
        comments.findViewById(R.id.btn_send).performClick();
        RecyclerView list = comments.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the comment in the list", () -> AppDriver.listTexts(list).contains("唱得真好"));
        assertTrue(store.table("videoComments").first(c -> "唱得真好".equals(c.getString("content"))) != null);
    }
}
