/*
 * Checks the My videos screen. An uploader with two published videos sees those two and not a
 * third video from another user, and one row shows a view count. The uploader then deletes one
 * video through a delete control and a confirmation dialog. The Mine tab is reached through
 * MyRingtoneActivityTest.mineMenu before the video entry is tapped. Afterwards the store keeps one
 * of the uploader's videos and the other user's video untouched.
 */
package com.obletor.uyees.feature.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class MyVideoActivityTest {

    @Test
    public void anUploaderSeesTheirVideosAndDeletesOne() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13811000021", "Maker");
        long classId = store.table("videoClasses").first(c -> c.getIntValue("type") == 1 && c.getLongValue("parentId") != 0).getLongValue("id");
        for (String title : new String[]{"第一支", "第二支"}) {
            AppDriver.otherPhone(me, "v3/api/video/publish", "classId", String.valueOf(classId), "title", title,
                    "urlKey", "video/" + title.hashCode() + ".mp4", "imgKey", "video/cover.png");
        }
        // Setting 7 views on the second video gives the list a known count to find as text.
        store.table("videos").first(v -> "第二支".equals(v.getString("title"))).put("viewTimes", 7L);
        JSONObject other = store.createUser("13811000022", "Other");
        AppDriver.otherPhone(other, "v3/api/video/publish", "classId", String.valueOf(classId), "title", "别人的",
                "urlKey", "video/other.mp4", "imgKey", "video/cover.png");
        AppDriver.savedLogin(me);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        // Called only to switch to the Mine tab and let it settle. The returned list is not
        // needed.
        MyRingtoneActivityTest.mineMenu(main);
        main.findViewById(R.id.ll_video).performClick();
        MyVideoActivity videos = (MyVideoActivity) AppDriver.next("my videos");
        RecyclerView list = videos.findViewById(R.id.mRecyclerView);
        // Two items means the other user's video is left out of this list.
        AppDriver.waitUntil("my two videos", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        assertTrue(AppDriver.listTexts(list).contains("7"));

        videos.findViewById(R.id.tv_submit).performClick();
        AppDriver.runUntil(() -> false, 300);
        AppDriver.tapInList(list, R.id.iv_delete, null);
        // Captured right after the delete tap, so the latest dialog is the confirmation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppDriver.runUntil(() -> false, 300);
        confirm.findViewById(R.id.btn_positive).performClick();
        AppDriver.waitUntil("the video gone from the list", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // Only one of the uploader's videos remains in the store, and the next line checks the
        // other user's video is still there.
        assertEquals(1, store.table("videos").where(v -> v.getLongValue("userId") == me.getLongValue("id")).size());
        assertTrue(store.table("videos").first(v -> "别人的".equals(v.getString("title"))) != null);
    }
}
