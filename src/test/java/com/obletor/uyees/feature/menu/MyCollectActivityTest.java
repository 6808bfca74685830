/*
 * A signed-in user opens their collections and removes one collected video, one goods item and one
 * post. An author publishes a video and a post, goods are added to the store, and the collector
 * favorites all three through three separate endpoints. On each of the three pages the test
 * deletes the item, waits for the user's rows in that favorites table to vanish, then checks the
 * list and the tab count. The video and goods deletions go through a confirm dialog; the post
 * deletion needs none.
 */
package com.obletor.uyees.feature.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.collection.CollectionDynamicFragment;
import com.obletor.uyees.feature.collection.CollectionProductFragment;
import com.obletor.uyees.feature.collection.CollectionVideoFragment;
import com.obletor.uyees.feature.other.APPMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Store;
import standin.StoreApi;

@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    @Test
    public void collectedVideosGoodsAndPostsAreListedAndRemoved() {
        Store store = AppDriver.reset().api().store();
        JSONObject author = store.createUser("13813000081", "Author");
        JSONObject user = store.createUser("13813000082", "Collector");
        // A leaf class is one that no other class names as its parent; the video is published
        // under such a class.
        JSONObject leaf = store.table("videoClasses").first(c ->
                store.table("videoClasses").first(k -> k.getLongValue("parentId") == c.getLongValue("id")) == null);
        AppDriver.otherPhone(author, "v3/api/video/publish", "classId", leaf.getString("id"), "title", "海边日落", "urlKey", "v1.mp4");
        JSONObject video = store.table("videos").first(v -> "海边日落".equals(v.getString("title")));
        JSONObject goods = StoreApi.addGoods(store, "围巾", 59, 9);
        AppDriver.otherPhone(author, "v3/api/dynamic/add", "content", "今天拍戏很开心");
        JSONObject post = store.table("dynamics").first(d -> "今天拍戏很开心".equals(d.getString("content")));
        // type 1 marks this favorite as a video.
        AppDriver.otherPhone(user, "v3/api/fav/add", "id", video.getString("id"), "type", "1");
        AppDriver.otherPhone(user, "v3/api/gfvas/add", "id", goods.getString("id"));
        AppDriver.otherPhone(user, "v3/api/dyfav/add", "id", post.getString("id"));
        AppDriver.savedLogin(user);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.rb_store).performClick();
        AppDriver.runUntil(() -> false, 300);
        main.findViewById(R.id.ll_collection).performClick();
        Activity collect = AppDriver.next("my collections");

        RecyclerView videos = list(collect, CollectionVideoFragment.class);
        AppDriver.waitUntil("the video", () -> AppDriver.listTexts(videos).contains("海边日落"));
        AppDriver.tapInList(videos, R.id.iv_delete, null);
        confirm();
        // The store is checked first, and the 300 pause lets the list refresh before it is
        // asserted.
        AppDriver.waitUntil("the video removed", () -> store.table("favs").where(f -> f.getLongValue("userId") == user.getLongValue("id")).isEmpty());
        AppDriver.runUntil(() -> false, 300);
        assertTrue(!AppDriver.listTexts(videos).contains("海边日落"));
        // The tab label carries the count, which must fall to zero after the delete.
        assertEquals("视频(0)", ((android.widget.TextView) collect.findViewById(R.id.rb_video)).getText().toString());

        collect.findViewById(R.id.rb_product).performClick();
        RecyclerView products = list(collect, CollectionProductFragment.class);
        AppDriver.waitUntil("the goods", () -> AppDriver.listTexts(products).contains("围巾"));
        AppDriver.tapInList(products, R.id.tv_delete, null);
        confirm();
        AppDriver.waitUntil("the goods removed", () -> store.table("goodsFavs").where(f -> f.getLongValue("userId") == user.getLongValue("id")).isEmpty());
        AppDriver.runUntil(() -> false, 300);
        assertTrue(!AppDriver.listTexts(products).contains("围巾"));
        assertEquals("商品(0)", ((android.widget.TextView) collect.findViewById(R.id.rb_product)).getText().toString());

        collect.findViewById(R.id.rb_dynamic).performClick();
        RecyclerView posts = list(collect, CollectionDynamicFragment.class);
        AppDriver.waitUntil("the post", () -> AppDriver.listTexts(posts).contains("今天拍戏很开心"));
        // Unlike the two pages above, the post is removed without a confirm dialog.
        AppDriver.tapInList(posts, R.id.tv_delete, null);
        AppDriver.waitUntil("the post removed", () -> store.table("dyfavs").where(f -> f.getLongValue("userId") == user.getLongValue("id")).isEmpty());
        AppDriver.runUntil(() -> false, 300);
        assertTrue(!AppDriver.listTexts(posts).contains("今天拍戏很开心"));
        assertEquals("动态(0)", ((android.widget.TextView) collect.findViewById(R.id.rb_dynamic)).getText().toString());
        // After the third tab the pager must be on index 2.
        assertEquals(2, ((android.support.v4.view.ViewPager) collect.findViewById(R.id.mViewPager)).getCurrentItem());
    }

    private static void confirm() {
        // Takes the most recent dialog, which must still be showing, and presses its positive
        // button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_positive).performClick();
    }

    /**
     * Returns the list of the first attached fragment of the given class; that fragment must
     * already have a view, and the test fails when none is attached.
     */
    private static RecyclerView list(Activity activity, Class<? extends Fragment> page) {
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.mRecyclerView);
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }
}
