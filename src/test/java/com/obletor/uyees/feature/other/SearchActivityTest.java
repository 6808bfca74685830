/*
 * Exercises the search screen against store data, with one test for found users and videos and one
 * for an empty keyword and a refused follow. Each test seeds users, and sometimes follows, a block
 * or a video, saves a login and opens search from the home screen. The helpers then type a keyword
 * and tap the search label, returning the results list. In the first test a follow and an unfollow
 * from that list must show in the row's text and toast and be written to or removed from the
 * follows table. In the second, an empty keyword keeps the results hidden, and a block stops the
 * follow.
 */
package com.obletor.uyees.feature.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aKeywordFindsUsersAndVideosAndTheResultsFollowAndUnfollow() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject star = store.createUser("13808000101", "寻星者甲");
        // With i running 2, 3 and 4, three other users each follow the star before the viewer logs
        // in.
        for (int i = 2; i <= 4; i++) {
            AppDriver.otherPhone(store.createUser("1380800010" + i, "粉丝" + i), "v3/api/focus/add", "userId", star.getString("id"));
        }
        publishVideo(star, "寻星者甲的舞蹈");
        JSONObject me = store.createUser("13808000105", "Seeker");
        AppDriver.savedLogin(me);

        Activity search = openSearch();
        RecyclerView recommend = search.findViewById(R.id.rv_recommend);
        // The recommended list loads on its own when the screen opens, before any keyword is
        // typed.
        AppDriver.waitUntil("the recommended users", () -> AppDriver.listTexts(recommend).contains("寻星者甲"));

        // The keyword matches the front of both the star's nick and the video's title, so both
        // must appear in the one results list.
        RecyclerView result = search(search, "寻星者");
        AppDriver.waitUntil("the results", () -> AppDriver.listTexts(result).contains("寻星者甲的舞蹈"));
        assertTrue(AppDriver.listTexts(result).contains("寻星者甲"));

        // Taps the follow control in a result row; the row's label then turns to 已关注 and a follows
        // row is written.
        AppDriver.tapInList(result, R.id.tv_attention, null);
        AppDriver.waitUntil("the follow", () -> AppDriver.listTexts(result).contains("已关注"));
        assertEquals("添加关注成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(follow(store, me, star));

        // A pause separates the follow from the unfollow tap on the same control.
        AppDriver.runUntil(() -> false, 300);
        AppDriver.tapInList(result, R.id.tv_attention, null);
        // Unfollowing removes the follows row, so follow returns null afterwards.
        AppDriver.waitUntil("the unfollow", () -> "取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppDriver.listTexts(result).contains("关注"));
        assertNull(follow(store, me, star));
    }

    @Test
    public void anEmptyKeywordShowsNoResultsAndARefusedFollowIsToldToTheUser() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13808000111", "Seeker2");
        JSONObject shy = store.createUser("13808000112", "避星者乙");
        // The other user blocks the viewer first, which is what makes the later follow fail.
        AppDriver.otherPhone(shy, "v3/api/user/block/add", "userId", me.getString("id"));
        AppDriver.savedLogin(me);
        Activity search = openSearch();

        // An empty keyword leaves the results list hidden and empty, and the default content stays
        // visible.
        RecyclerView result = search(search, "");
        // The condition never holds, so this only gives any stray request a second to land before
        // the checks.
        AppDriver.runUntil(() -> false, 1000);
        assertEquals(View.GONE, result.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_default_content).getVisibility());
        assertTrue(((BaseQuickAdapter<?, ?>) result.getAdapter()).getData().isEmpty());

        search(search, "避星者");
        AppDriver.waitUntil("the result", () -> AppDriver.listTexts(result).contains("避星者乙"));
        AppDriver.tapInList(result, R.id.tv_attention, null);
        // The refusal is only told through a toast; no follows row is written and the row is not
        // marked as followed.
        AppDriver.waitUntil("the refusal", () -> "对方已将你拉黑，无法关注".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(follow(store, me, shy));
        List<String> texts = AppDriver.listTexts(result);
        assertTrue(!texts.contains("已关注"));
    }

    /** From the home tab's search box. */
    private static Activity openSearch() {
        // a user who allowed the app's permissions before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.et_search).performClick();
        Activity search = AppDriver.next("the search screen");
        // The failure message carries the class that actually opened.
        assertTrue(search.getClass().getName(), search instanceof SearchActivity);
        return search;
    }

    /** Types the keyword into the field and taps the search label. */
    private static RecyclerView search(Activity search, String keyword) {
        EditText field = search.findViewById(R.id.et_search);
        // Focus is set both on the view and in the shadow activity, so code that reads the
        // activity's current focus during the search gets the field.
        field.requestFocus();
        shadowOf(search).setCurrentFocus(field);
        field.setText(keyword);
        // Tapping the label starts the search, and the results list is then read from the same
        // screen each time.
        search.findViewById(R.id.tv_search).performClick();
        return search.findViewById(R.id.rv_result);
    }

    private static JSONObject follow(Store store, JSONObject from, JSONObject to) {
        // Returns the follows row from one user to the other, or null when there is none; the
        // asserts use that null to mean not following.
        return store.table("follows").first(f -> f.getLongValue("userId") == from.getLongValue("id")
                && f.getLongValue("targetId") == to.getLongValue("id"));
    }

    private static void publishVideo(JSONObject user, String title) {
        Store store = StandIns.start().api().store();
        // The video is filed under the class named 舞蹈, looked up by name in the seeded video
        // classes.
        long classId = store.table("videoClasses").first(c -> "舞蹈".equals(c.getString("name"))).getLongValue("id");
        AppDriver.otherPhone(user, "v3/api/video/publish", "classId", String.valueOf(classId), "title", title,
                "urlKey", "video/search.mp4", "imgKey", "video/search.jpg");
    }
}
