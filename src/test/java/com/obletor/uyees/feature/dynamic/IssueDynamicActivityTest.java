/*
 * Robolectric tests that drive the publish-post screen end to end, from the main screen through
 * the post list and its publish menu, against a Store that backs the app's API. Each test calls
 * AppDriver.reset, seeds a user, sets that user's real-name audit state through the API and the
 * Store, and logs the user in before launching APPMainActivity. The tests then tap through the UI
 * and wait on the app with AppDriver.runUntil and waitUntil. At the end they check the Store's
 * tables and the bytes held under uploaded file keys. The photo test points picture selection at a
 * temporary folder through a system property, which the @After hook clears.
 */
package com.obletor.uyees.feature.dynamic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.dialog.VerifiedDialog;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.video.VideoTailoringActivity;
import com.obletor.uyees.feature.video.VideoTailoringActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.FileSites;
import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class IssueDynamicActivityTest {

    /**
     * Runs after every test, failing ones included, so the folder property set by the photo test
     * never reaches a later test.
     */
    @After
    public void pickFromTheDefaultFolderAgain() {
        System.clearProperty("picture.selector.dir");
    }

    /** Hands the result of a finished screen back to the screen that started it, as the system does. */
    static void backTo(Activity caller, Activity finished) {
        // The finished screen's own intent, result code and result data are passed to the caller's
        // onActivityResult. The condition is never true, so runUntil simply runs the app for its
        // whole budget of 100, letting the caller act on the result.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppDriver.runUntil(() -> false, 100);
    }

    /** A view shown in one of the app's windows (a popup's too), the newest window first. */
    @SuppressWarnings("unchecked")
    static View inAWindow(int id) {
        try {
            // WindowManagerGlobal holds the root view of every window, popup windows included,
            // which an activity's findViewById cannot reach. Reflection fetches its singleton and
            // its private mViews list.
            Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = windows.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            // The list is copied so that windows added or removed during the search cannot disturb
            // the loop.
            List<View> roots = new ArrayList<>((List<View>) views.get(windows));
            // The loop walks from the end so that the newest window wins when several windows hold
            // the same id.
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = roots.get(i).findViewById(id);
                // isShown also checks every ancestor, so a match in a hidden window is skipped and
                // the search goes on.
                if (v != null && v.isShown()) return v;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as a missing class or field, becomes a test failure
            // instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aVerifiedUserPostsTextWithTwoPhotosAndSeesItListed() throws IOException {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13811000051", "Writer");
        // The audit is submitted through the API as another device would send it, then approved
        // directly in the Store, so the user counts as verified before the app starts.
        AppDriver.otherPhone(me, "v3/api/user/audit/submit", "name", "李四", "mobile", "13811000051",
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, me.getLongValue("id"));
        AppDriver.savedLogin(me);
        DynamicListActivityTest.permissionsGranted();
        // Audio permissions and an enabled GPS provider are set up in addition to those from
        // DynamicListActivityTest.permissionsGranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        File photos = Files.createTempDirectory("photos").toFile();
        // The two contents differ so that an upload can be matched to its file. The final
        // assertion expects the first dynamicFiles row to hold the bytes of the file whose name
        // sorts first.
        Files.write(new File(photos, "a_set.jpg").toPath(), "first photo".getBytes());
        Files.write(new File(photos, "b_set.jpg").toPath(), "second photo".getBytes());
        // Points picture selection at the temporary folder; the @After hook clears this property.
        System.setProperty("picture.selector.dir", photos.getPath());

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.ib_search).performClick();
        Activity list = AppDriver.next("the posts");
        // Gives the post list time to load before its publish button is tapped.
        AppDriver.runUntil(() -> false, 300);
        list.findViewById(R.id.ib_order_form).performClick();
        // The publish menu is a popup window, so it is found through inAWindow rather than through
        // the list activity.
        AppDriver.waitUntil("the publish menu", () -> inAWindow(R.id.ll_image) != null);
        inAWindow(R.id.ll_image).performClick();
        IssueDynamicActivity issue = (IssueDynamicActivity) AppDriver.next("the new post");

        // The first publish tap comes before any text or picture is added; the expected toast
        // shows that such a post is refused.
        issue.findViewById(R.id.tv_issue).performClick();
        assertEquals("不能发布空消息", ShadowToast.getTextOfLatestToast());
        RecyclerView pictures = issue.findViewById(R.id.recycleView);
        // Position 0 of the picture grid starts the pick. The wait for 3 items covers the two
        // photos in the folder plus one further cell.
        pictures.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.waitUntil("the two photos", () -> pictures.getAdapter().getItemCount() == 3);
        // The place picker is opened, then closed with its ib_order_form button. backTo delivers
        // its result by hand, because Robolectric does not pass results between activities itself.
        issue.findViewById(R.id.rl_address).performClick();
        Activity place = AppDriver.next("the place list");
        AppDriver.runUntil(() -> false, 300);
        place.findViewById(R.id.ib_order_form).performClick();
        backTo(issue, place);

        ((EditText) issue.findViewById(R.id.et_text)).setText("杀青啦，合个影");
        AppDriver.runUntil(() -> false, 1100);
        issue.findViewById(R.id.tv_issue).performClick();
        // A successful publish finishes the screen, so the test polls isFinishing and then checks
        // the latest toast.
        AppDriver.waitUntil("the post published", issue::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Returning the result to the list lets it react as it would after a real return; the wait
        // then looks for the new post's text among the list's rows.
        backTo(list, issue);
        RecyclerView posts = list.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the new post in the list", () -> AppDriver.listTexts(posts).contains("杀青啦，合个影"));

        // The Store must hold one dynamics row with the typed content and exactly two dynamicFiles
        // rows linked to it by dynamicId.
        JSONObject post = store.table("dynamics").first(d -> "杀青啦，合个影".equals(d.getString("content")));
        assertNotNull(post);
        List<JSONObject> files = store.table("dynamicFiles").where(f -> f.getLongValue("dynamicId") == post.getLongValue("id"));
        assertEquals(2, files.size());
        // The first file's key is read from the uyees-media bucket, and its bytes must equal those
        // written for the first photo.
        assertArrayEquals("first photo".getBytes(), FileSites.ossObject("uyees-media", files.get(0).getString("fileKey")));
    }

    @Test
    public void aVerifiedUserPostsOneVideoThroughTheCutter() throws IOException {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13811000052", "Vlogger");
        AppDriver.otherPhone(me, "v3/api/user/audit/submit", "name", "王五", "mobile", "13811000052",
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, me.getLongValue("id"));
        AppDriver.savedLogin(me);
        DynamicListActivityTest.permissionsGranted();
        // VideoTailoringActivityTest.videoOnThePhone supplies the video file; its bytes are
        // compared with the upload at the end.
        File video = VideoTailoringActivityTest.videoOnThePhone("trailer.mp4");

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.ib_search).performClick();
        Activity list = AppDriver.next("the posts");
        AppDriver.runUntil(() -> false, 300);
        list.findViewById(R.id.ib_order_form).performClick();
        AppDriver.waitUntil("the publish menu", () -> inAWindow(R.id.ll_video) != null);
        // The ll_video entry is tapped instead of ll_image, so the publish screen opens for a
        // video.
        inAWindow(R.id.ll_video).performClick();
        IssueDynamicActivity issue = (IssueDynamicActivity) AppDriver.next("the new post");
        AppDriver.runUntil(() -> false, 300);
        // iv_video opens VideoTailoringActivity. Its tv_right button finishes it, and backTo hands
        // the cut clip back to the publish screen.
        issue.findViewById(R.id.iv_video).performClick();
        VideoTailoringActivity cutter = (VideoTailoringActivity) AppDriver.next("the video cutter");
        AppDriver.runUntil(() -> false, 300);
        cutter.findViewById(R.id.tv_right).performClick();
        AppDriver.waitUntil("the cut video back", cutter::isFinishing);
        backTo(issue, cutter);

        ((EditText) issue.findViewById(R.id.et_text)).setText("新片预告");
        AppDriver.runUntil(() -> false, 300);
        issue.findViewById(R.id.tv_issue).performClick();
        AppDriver.waitUntil("the post published", issue::isFinishing);
        backTo(list, issue);
        RecyclerView posts = list.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the new post in the list", () -> AppDriver.listTexts(posts).contains("新片预告"));
        JSONObject post = store.table("dynamics").first(d -> "新片预告".equals(d.getString("content")));
        JSONObject file = store.table("dynamicFiles").first(f -> f.getLongValue("dynamicId") == post.getLongValue("id"));
        // The single file row must have type 1. The assertion also expects its uploaded bytes to
        // equal the source video's bytes.
        assertEquals(1, file.getIntValue("type"));
        assertArrayEquals(Files.readAllBytes(video.toPath()), FileSites.ossObject("uyees-media", file.getString("fileKey")));
    }

    @Test
    public void theRealNameGateStopsAnUnverifiedAndAnAuditingUser() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        // No audit is submitted for this user, so the first publish tap meets the unverified case.
        JSONObject me = store.createUser("13811000053", "NoName");
        AppDriver.savedLogin(me);
        DynamicListActivityTest.permissionsGranted();

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.ib_search).performClick();
        Activity list = AppDriver.next("the posts");
        AppDriver.runUntil(() -> false, 300);
        list.findViewById(R.id.ib_order_form).performClick();
        // The gate shows a VerifiedDialog, and its tv_content text is checked before the dialog is
        // dismissed.
        AppDriver.waitUntil("the real-name dialog", () -> ShadowDialog.getLatestDialog() instanceof VerifiedDialog);
        assertEquals("实名认证\n发布动态需要进行实名认证", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // The audit is now submitted but not approved, which leaves it pending for the second tap.
        AppDriver.otherPhone(me, "v3/api/user/audit/submit", "name", "赵六", "mobile", "13811000053",
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        AppDriver.runUntil(() -> false, 300);
        list.findViewById(R.id.ib_order_form).performClick();
        // In the pending case the tap only shows a toast; the null check proves the publish menu
        // never opened.
        AppDriver.waitUntil("the auditing hint", () -> "认证审核中，不能重复认证".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(inAWindow(R.id.ll_image));
    }
}
