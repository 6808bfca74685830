/*
 * Exercises the posts list and the nine-grid photo view. The first test likes, collects and
 * follows another user's post, checking that each lands in its store table, opens a photo, then
 * deletes the reader's own post from the Mine tab and checks that only that post leaves the store.
 * The second builds a NineGridImageView directly, lays it out 720 px wide with two and then five
 * images, and checks the sizes of the images it displays. Static helpers grant the home screen's
 * permissions, find a list row by its text and open the Mine tab; the comment test reuses the
 * first two.
 */
package com.obletor.uyees.feature.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.dynamic.ninegridview.NineGridImageView;
import com.obletor.uyees.feature.dynamic.ninegridview.NineGridImageViewAdapter;
import com.obletor.uyees.feature.mine.MineFragment;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.other.PictureShowActivity;
import com.obletor.uyees.model.entity.ImageInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIns;
import standin.Store;
import standin.Table;

@RunWith(RobolectricTestRunner.class)
public class DynamicListActivityTest {

    /** The permissions the home screen asks for, granted earlier on this phone. */
    static void permissionsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The list's row that shows the text (scrolled to). */
    static View row(RecyclerView list, String text) {
        // Each position is scrolled to and the main looper idled so its row is laid out; the first
        // row whose tv_content equals the text exactly is returned, and running out of rows
        // throws.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView content = holder == null ? null : holder.itemView.findViewById(R.id.tv_content);
            if (content != null && text.equals(content.getText().toString())) return holder.itemView;
        }
        throw new AssertionError("no row with " + text);
    }

    static View mineTab(APPMainActivity main) {
        // The tab is clicked and the app run for 300 ms, then the MineFragment is looked up among
        // the main screen's fragments and its view returned.
        main.findViewById(R.id.rb_store).performClick();
        AppDriver.runUntil(() -> false, 300);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no Mine tab");
    }

    private static int size(RecyclerView list) {
        // Counts the adapter's data rather than laid-out rows, so off-screen items count too; the
        // list must use a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void aUserLikesCollectsFollowsViewsPhotosAndDeletesTheirOwnPost() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject poster = store.createUser("13811000041", "Poster");
        AppDriver.otherPhone(poster, "v3/api/dynamic/add", "content", "今天拍戏很开心", "imgKey", "album_u41.png,", "locate", "横店");
        JSONObject me = store.createUser("13811000042", "Reader");
        AppDriver.otherPhone(me, "v3/api/dynamic/add", "content", "我的第一条动态", "imgKey", "", "locate", " ");
        AppDriver.savedLogin(me);
        permissionsGranted();
        long myId = me.getLongValue("id");
        long postId = store.table("dynamics").first(d -> "今天拍戏很开心".equals(d.getString("content"))).getLongValue("id");

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.ib_search).performClick();
        Activity all = AppDriver.next("the posts");
        RecyclerView list = all.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the other user's post", () -> AppDriver.listTexts(list).contains("今天拍戏很开心"));
        row(list, "今天拍戏很开心").findViewById(R.id.ll_like).performClick();
        // The like count is read back at once, so the row must update before the server has
        // answered; the store is checked after, with a wait.
        assertEquals("1", ((TextView) row(list, "今天拍戏很开心").findViewById(R.id.lick_count)).getText().toString());
        Table likes = store.table("dynamicLikes");
        AppDriver.waitUntil("the like on the server", () -> likes.first(l -> l.getLongValue("userId") == myId && l.getLongValue("dynamicId") == postId) != null);
        row(list, "今天拍戏很开心").findViewById(R.id.ll_collect).performClick();
        Table favs = store.table("dyfavs");
        AppDriver.waitUntil("the favourite on the server", () -> favs.first(f -> f.getLongValue("userId") == myId && f.getLongValue("dynamicId") == postId) != null);
        row(list, "今天拍戏很开心").findViewById(R.id.tv_focus).performClick();
        Table follows = store.table("follows");
        AppDriver.waitUntil("the follow", () -> follows.first(f -> f.getLongValue("userId") == myId && f.getLongValue("targetId") == poster.getLongValue("id")) != null);
        // Runs the app for 300 ms after the follow before the photo is tapped.
        AppDriver.runUntil(() -> false, 300);
        row(list, "今天拍戏很开心").findViewById(R.id.iv_cover_1).performClick();
        assertTrue(AppDriver.next("the photo") instanceof PictureShowActivity);

        mineTab(main).findViewById(R.id.ll_dynamic).performClick();
        Activity mine = AppDriver.next("my posts");
        assertTrue(AppDriver.visibleTexts(mine).contains("我的动态"));
        RecyclerView myList = mine.findViewById(R.id.mRecyclerView);
        // Exactly one item is expected in my posts, so the other user's post is not listed there.
        AppDriver.waitUntil("my post", () -> size(myList) == 1 && AppDriver.listTexts(myList).contains("我的第一条动态"));
        row(myList, "我的第一条动态").findViewById(R.id.tv_delete).performClick();
        // The confirmation is taken as the latest dialog right after the tap, before the app runs
        // again.
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppDriver.runUntil(() -> false, 300);
        confirm.findViewById(R.id.btn_positive).performClick();
        AppDriver.waitUntil("my post gone", () -> size(myList) == 0);
        // Only the deleted post is gone from the store; the other user's post stays.
        assertNull(store.table("dynamics").first(d -> "我的第一条动态".equals(d.getString("content"))));
        assertNotNull(store.table("dynamics").get(postId));
    }

    @Test
    public void theNineGridShowsTwoPhotosSideBySideThenFiveInAGrid() {
        List<ImageView> shown = new ArrayList<>();
        NineGridImageView<ImageInfoEntity> grid = new NineGridImageView<>(RuntimeEnvironment.getApplication());
        grid.setAdapter(new NineGridImageViewAdapter<ImageInfoEntity>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, ImageInfoEntity image, int type) {
                // Records every ImageView the grid asks the adapter to display, so the test sees
                // them in display order.
                shown.add(imageView);
            }

            @Override
            protected void onItemImageClick(Context context, int index, List<ImageInfoEntity> list, int blur) {
            }
        });
        grid.setImagesData(Arrays.asList(new ImageInfoEntity(), new ImageInfoEntity()), 0, 0);
        // The width is exactly 720 and the height unspecified, so the grid picks its own height.
        grid.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());

        assertEquals(2, shown.size());
        // With two images, each is wider than 300 px of the 720 and has a height.
        for (ImageView photo : shown) assertTrue(photo.getWidth() > 300 && photo.getHeight() > 0);

        // the same row, scrolled to a post with five photos: a grid of five, nothing of the two left
        shown.clear();
        grid.setImagesData(Arrays.asList(new ImageInfoEntity(), new ImageInfoEntity(), new ImageInfoEntity(),
                new ImageInfoEntity(), new ImageInfoEntity()), 0, 0);
        grid.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        // After the five-image data set, the grid has exactly five children, so none is left over
        // from the two-image layout.
        assertEquals(5, grid.getChildCount());
        assertEquals(5, shown.size());
        // Each of the five is wider than 100 px and narrower than 300 px.
        for (ImageView photo : shown) assertTrue(photo.getWidth() > 100 && photo.getWidth() < 300);
    }
}
