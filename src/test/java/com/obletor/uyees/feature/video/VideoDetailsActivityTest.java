/*
 * Exercises the video page opened from the home hot list. Covered are liking, following,
 * commenting, gifting, swiping to the next hot video, and buying a ringtone for oneself or for a
 * friend. Also covered are the refusals for an empty comment, a failed share and too little gold.
 * publish seeds each video with a high view count, and openFromHome drives the main screen to that
 * video's page. In both ringtone tests the flow ends in a RuntimeException with the message "auth
 * first!". The test catches it and then checks what happened before it: the purchase record, the
 * gold and the downloaded file. PhoneBook supplies one row to the friend picker.
 */
package com.obletor.uyees.feature.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.menu.TopUpActivity;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.other.HintDialog;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import standin.FileSites;
import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {

    /**
     * The video screens leave their window before they are destroyed: the system removes a destroyed screen's
     * window at once, so the pager (whose lists onDestroy empties) is never laid out again.
     */
    @After
    public void closeVideoWindows() {
        // A copy is iterated, so the loop is unaffected if the activity list changes while windows
        // are removed.
        for (Activity a : new ArrayList<>(MyApplication.mActivityList)) {
            // removeViewImmediate detaches the decor view synchronously, so no later layout pass
            // reaches the emptied pager.
            if (a instanceof VideoDetailsActivity) a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
        }
    }

    /** A video the uploader publishes from their own phone, in the first leaf class. */
    private static void publish(Store store, JSONObject uploader, String title, String urlKey) {
        long classId = store.table("videoClasses").first(c -> c.getIntValue("type") == 1 && c.getLongValue("parentId") != 0).getLongValue("id");
        AppDriver.otherPhone(uploader, "v3/api/video/publish", "classId", String.valueOf(classId), "title", title,
                "urlKey", urlKey, "imgKey", "video/sample.jpg", "locate", "北京");
        // The view count is raised in the store after publishing, and the home hot list then picks
        // the video up.
        store.table("videos").first(v -> title.equals(v.getString("title"))).put("viewTimes", 100000L);
    }

    /** From the home hot list to the video's own page. */
    private static VideoDetailsActivity openFromHome(String title) {
        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        // The home feed loads after launch, so the title is awaited before its row is tapped.
        AppDriver.waitUntil("the hot video on the home feed", () -> AppDriver.listTexts(feed).contains(title));
        AppDriver.tapInList(feed, 0, title);
        VideoDetailsActivity details = (VideoDetailsActivity) AppDriver.next("the video page");
        // The page's title fills in only after the video's details load.
        AppDriver.waitUntil("the video's details", () -> title.equals(((TextView) details.findViewById(R.id.tv_title)).getText().toString()));
        return details;
    }

    @Test
    public void aViewerWatchesAHotVideoLikesFollowsAndComments() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject uploader = store.createUser("13811000001", "Singer");
        publish(store, uploader, "雨后彩虹", "video/rainbow.mp4");
        // With 100000 views for the second video and 99999 for this one, the second comes first in
        // the hot list and this one follows. That order is what the swipe at the end relies on.
        store.table("videos").first(v -> "雨后彩虹".equals(v.getString("title"))).put("viewTimes", 99999L);
        publish(store, uploader, "雨中唱歌", "video/sing.mp4");
        JSONObject viewer = store.createUser("13811000002", "Fan");
        AppDriver.savedLogin(viewer);

        VideoDetailsActivity details = openFromHome("雨中唱歌");
        // The uploader's nick is shown with an @ prefix.
        assertTrue(AppDriver.visibleTexts(details).contains("@Singer"));
        long videoId = store.table("videos").first(v -> "雨中唱歌".equals(v.getString("title"))).getLongValue("id");

        details.findViewById(R.id.iv_click_praise).performClick();
        // The like count must read 1, and exactly one like row must exist for this video.
        AppDriver.waitUntil("the like", () -> "1".equals(((TextView) details.findViewById(R.id.tv_click_praise)).getText().toString()));
        assertEquals(1, store.table("videoLikes").where(l -> l.getLongValue("videoId") == videoId).size());
        // Lets the like settle before the follow tap.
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
        // The new comment is awaited in the list, then checked in the store.
        AppDriver.waitUntil("the comment in the list", () -> AppDriver.listTexts(list).contains("唱得真好"));
        assertTrue(store.table("videoComments").first(c -> "唱得真好".equals(c.getString("content"))) != null);

        // Gold is given only now, right before the gift dialog opens.
        store.money(viewer).put("gold", 1000L);
        details.findViewById(R.id.ib_gift).performClick();
        Dialog gifts = ShadowDialog.getLatestDialog();
        // The gift list is built after the gifts load, so both the list view and its first bound
        // row are awaited.
        AppDriver.waitUntil("the gifts", () -> gifts.findViewById(R.id.mRecyclerView) != null
                && ((RecyclerView) gifts.findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(0) != null);
        ((RecyclerView) gifts.findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.runUntil(() -> false, 300);
        gifts.findViewById(R.id.btn_send).performClick();
        // The sent gift shows on the page as a line with the same prefix that the gift's comment
        // in the store carries.
        AppDriver.waitUntil("the gift's line on the video", () -> AppDriver.visibleTexts(details).stream().anyMatch(t -> t.startsWith("送出了")));
        assertTrue(store.table("giftRecords").first(g -> g.getLongValue("videoId") == videoId && g.getLongValue("senderId") == viewer.getLongValue("id")) != null);
        AppDriver.waitUntil("the gift's comment", () -> store.table("videoComments").first(c -> c.getLongValue("videoId") == videoId
                && c.getString("content").startsWith("送出了")) != null);

        // a swipe up: the next hot video
        VerticalViewPager pager = details.findViewById(R.id.mVerticalViewPager);
        // Moving the pager one item forward plays the part of a swipe up.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        AppDriver.waitUntil("the next video", () -> "雨后彩虹".equals(((TextView) details.findViewById(R.id.tv_title)).getText().toString()));
        // Lets the next video's work finish before the windows are closed in closeVideoWindows.
        AppDriver.runUntil(() -> false, 500);
    }

    /** The phone's call log and contacts: one friend who called. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"小明", "13811000099"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type, inserts, deletes or updates are served. Only query returns data.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aRingtoneForAFriendIsBoughtAndDownloadedToTheSdksRefusalToo() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        // A 2048-byte file is put under the video's urlKey before publishing, so the download has
        // content whose length is checked at the end.
        FileSites.ossPut("uyees-media", "video/friend_ring.mp4", new byte[2048], "video/mp4");
        publish(store, store.createUser("13811000007", "Drummer"), "鼓点来电", "video/friend_ring.mp4");
        JSONObject buyer = store.createUser("13811000008", "Friendly");
        store.money(buyer).put("gold", 50L);
        AppDriver.savedLogin(buyer);
        // The same provider answers both the call log and contacts authorities, so each query sees
        // the same friend.
        Robolectric.setupContentProvider(PhoneBook.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS);

        VideoDetailsActivity details = openFromHome("鼓点来电");
        AppDriver.runUntil(() -> false, 300);
        details.findViewById(R.id.ib_ringtone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.runUntil(() -> false, 300);
        dialog.findViewById(R.id.ll_friend).performClick();
        Activity contacts = AppDriver.next("the contacts");
        RecyclerView often = contacts.findViewById(R.id.mRecyclerView);
        // The picker's row shows the name with the number in full-width parentheses.
        AppDriver.waitUntil("the friend who called", () -> AppDriver.listTexts(often).contains("小明（13811000099）"));
        AppDriver.tapInList(often, 0, "小明（13811000099）");
        AppDriver.runUntil(() -> false, 300);
        contacts.findViewById(R.id.btn_save).performClick();
        // Stays null unless the refusal is thrown, either during result delivery or while the loop
        // runs.
        RuntimeException refused = null;
        try {
            // Robolectric does not return results by itself. Passing the contacts screen's own
            // starting intent lets the page's request be matched, together with the result code
            // and data the screen set on save.
            shadowOf(details).receiveResult(contacts.getIntent(), shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
            AppDriver.runUntil(() -> false, 5000);
        } catch (RuntimeException e) {
            refused = e;
        }
        assertNotNull("the SDK's licence check refuses", refused);
        assertEquals("auth first!", refused.getMessage());
        // The top stack frame being setFriendRing tells this path apart from setDefaultRing in the
        // last test.
        assertEquals("the chosen friend's ring", "setFriendRing", refused.getStackTrace()[0].getMethodName());
        assertTrue(store.table("rings").first(r -> r.getLongValue("buyerId") == buyer.getLongValue("id")) != null);
        // Despite the refusal, the full 2048 bytes are on external storage. The urlKey
        // video/friend_ring.mp4 becomes uyees/Ringtone/friend_ring.mp4.
        assertEquals(2048, new File(Environment.getExternalStorageDirectory(), "uyees/Ringtone/friend_ring.mp4").length());
    }

    @Test
    public void anEmptyCommentAFailedShareAndTooLittleGoldAreTold() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        publish(store, store.createUser("13811000005", "Mime"), "默剧片段", "video/mime.mp4");
        // This user is given no gold, unlike the ringtone buyers, so the ringtone tap below ends
        // in a HintDialog.
        AppDriver.savedLogin(store.createUser("13811000006", "Poor"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        VideoDetailsActivity details = openFromHome("默剧片段");
        details.findViewById(R.id.tv_comment).performClick();
        Activity comments = AppDriver.next("the comment list");
        // No text is typed, and the refusal toast is read straight after the click, without
        // waiting.
        comments.findViewById(R.id.btn_send).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());

        AppDriver.runUntil(() -> false, 300);
        details.findViewById(R.id.iv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        AppDriver.runUntil(() -> false, 300);
        ((RecyclerView) share.findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.waitUntil("the share's answer", () -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        // Dismissed so that the next latest dialog is the one opened by the ringtone tap.
        share.dismiss();

        AppDriver.runUntil(() -> false, 300);
        details.findViewById(R.id.ib_ringtone).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HintDialog);
        // The hint's positive button leads to the top-up screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertTrue(AppDriver.next("the top-up screen") instanceof TopUpActivity);
    }

    @Test
    public void buyingAVideoAsRingtoneRecordsItDownloadsItAndTheSdkRefusesWithoutItsLicence() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject uploader = store.createUser("13811000003", "Dancer");
        FileSites.ossPut("uyees-media", "video/ring_dance.mp4", new byte[4096], "video/mp4");
        publish(store, uploader, "铃声舞蹈", "video/ring_dance.mp4");
        JSONObject buyer = store.createUser("13811000004", "Buyer");
        // Starts the buyer at 80 gold. The check below expects 30, so one purchase here takes 50.
        store.money(buyer).put("gold", 80L);
        AppDriver.savedLogin(buyer);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        VideoDetailsActivity details = openFromHome("铃声舞蹈");
        AppDriver.runUntil(() -> false, 300);
        details.findViewById(R.id.ib_ringtone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The ringtone tap opens the choice dialog whose default option is used next.
        assertTrue(dialog instanceof SetRingtoneDialog);
        AppDriver.runUntil(() -> false, 300);
        RuntimeException refused = null;
        try {
            // The refusal is expected from setDefaultRing, either on this click or while the loop
            // runs up to 5000.
            dialog.findViewById(R.id.ll_default).performClick();
            AppDriver.runUntil(() -> false, 5000);
        } catch (RuntimeException e) {
            refused = e;
        }
        assertNotNull("the SDK's licence check refuses", refused);
        assertEquals("auth first!", refused.getMessage());
        assertEquals("setDefaultRing", refused.getStackTrace()[0].getMethodName());
        long me = buyer.getLongValue("id");
        assertTrue(store.table("rings").first(r -> r.getLongValue("buyerId") == me && "铃声舞蹈".equals(r.getString("videoTitle"))) != null);
        assertEquals(30L, store.money(buyer).getLongValue("gold"));
        // The urlKey video/ring_dance.mp4 lands as uyees/Ringtone/ring_dance.mp4, and all 4096
        // bytes must arrive.
        File file = new File(Environment.getExternalStorageDirectory(), "uyees/Ringtone/ring_dance.mp4");
        assertEquals(4096, file.length());
        // getShownDialogs lists every dialog shown, so a progress dialog that was already
        // dismissed still counts.
        assertTrue("the download's progress was shown", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
    }
}
