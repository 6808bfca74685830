/*
 * Checks a post's comment screen: the earlier comment and the count show, an empty send stores
 * nothing, and a new comment shows in the list and in the store, with the post's count on the list
 * screen following. The comment screen is opened from an Intent copied through a Parcel, so its
 * extras have to survive marshalling as they would between processes. Permissions and list-row
 * lookup come from DynamicListActivityTest.
 */
package com.obletor.uyees.feature.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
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
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;
import standin.Store;
import standin.Table;

@RunWith(RobolectricTestRunner.class)
public class DynamicCommentListActivityTest {

    /** Opens the screen the app starts with its extras passed through a Parcel, as between processes on a phone. */
    private static Activity nextInItsOwnCopy(String what) {
        // Unlike InviteDialogTest.next, the first started Intent is taken even if it has no
        // component.
        Intent[] started = new Intent[1];
        AppDriver.waitUntil(what, () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Parcel parcel = Parcel.obtain();
        try {
            // After writing, the position must go back to 0 before the copy is read; the finally
            // recycles the Parcel even when opening fails.
            started[0].writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return AppDriver.open(Intent.CREATOR.createFromParcel(parcel));
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void aReaderSeesThePostsCommentsAddsOneAndTheListCountFollows() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject poster = store.createUser("13811000061", "Director");
        AppDriver.otherPhone(poster, "v3/api/dynamic/add", "content", "新戏开机", "imgKey", "", "locate", " ");
        long postId = store.table("dynamics").first(d -> "新戏开机".equals(d.getString("content"))).getLongValue("id");
        JSONObject fan = store.createUser("13811000062", "FirstFan");
        AppDriver.otherPhone(fan, "v3/api/comment/add", "dynamicId", String.valueOf(postId), "content", "期待上映");
        JSONObject me = store.createUser("13811000063", "Reader");
        AppDriver.savedLogin(me);
        DynamicListActivityTest.permissionsGranted();

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.ib_search).performClick();
        Activity list = AppDriver.next("the posts");
        RecyclerView posts = list.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the post", () -> AppDriver.listTexts(posts).contains("新戏开机"));
        DynamicListActivityTest.row(posts, "新戏开机").findViewById(R.id.ll_comment).performClick();
        Activity comments = nextInItsOwnCopy("the post's comments");
        RecyclerView rows = comments.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the earlier comment", () -> AppDriver.listTexts(rows).contains("期待上映"));
        // The count line reflects the one comment posted before the app opened.
        assertEquals("共1条评论", ((TextView) comments.findViewById(R.id.tv_count)).getText().toString());

        Table stored = store.table("dynamicComments");
        comments.findViewById(R.id.btn_send).performClick();
        AppDriver.runUntil(() -> false, 500);
        // The first send has an empty message box; after 500 ms of running, the store still holds
        // exactly one comment for the post.
        assertEquals("an empty comment is not sent", 1, stored.where(c -> c.getLongValue("dynamicId") == postId).size());
        ((EditText) comments.findViewById(R.id.et_message)).setText("导演加油");
        comments.findViewById(R.id.btn_send).performClick();
        // Once the comment shows in the list, the count line must reflect two comments.
        AppDriver.waitUntil("my comment in the list", () -> AppDriver.listTexts(rows).contains("导演加油"));
        assertEquals("共2条评论", ((TextView) comments.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(stored.first(c -> "导演加油".equals(c.getString("content")) && c.getLongValue("userId") == me.getLongValue("id")) != null);
        // The list screen stays open behind the comments, and its row for the post must come to
        // show "2".
        AppDriver.waitUntil("the post's count on the list", () ->
                "2".equals(((TextView) DynamicListActivityTest.row(posts, "新戏开机").findViewById(R.id.comment_count)).getText().toString()));
    }
}
