/*
 * Drives two upload flows through the app's screens, both ending in VideoTailoringActivity: one
 * starts from the start-live screen's upload button, the other from the resume reached through the
 * Mine tab and the profile editor. videoOnThePhone prepares the picked file, sets the
 * picture.selector.dir system property to its folder, and registers the file with Robolectric's
 * ShadowMediaMetadataRetriever; the @After method clears the property again. Each test resets
 * AppDriver, saves a login, grants permissions, and clicks through the screens in order with
 * AppDriver.next. It pauses between screens, then checks the store and app state once the cutter
 * finishes.
 */
package com.obletor.uyees.feature.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.FileSites;
import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class VideoTailoringActivityTest {

    @After
    public void pickFromTheDefaultFolderAgain() {
        // Clearing a property that was never set does nothing, so this also holds for a test that
        // never calls videoOnThePhone.
        System.clearProperty("picture.selector.dir");
    }

    /** A small MP4 on the phone, in a folder of its own that the picker then shows. */
    public static File videoOnThePhone(String name) throws IOException {
        // A fresh temp folder per call holds only this one file, so nothing from another test's
        // folder is listed alongside it.
        File folder = Files.createTempDirectory("picks").toFile();
        File video = new File(folder, name);
        Request request = new Request.Builder().url("http://media.example/sample_video.mp4").build();
        // The whole response body is read into memory and written as the file; the first test
        // later compares the uploaded object against exactly these bytes.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Files.write(video.toPath(), response.body().bytes());
        }
        System.setProperty("picture.selector.dir", folder.getPath());
        // what the phone's media framework reads from it: a 4 s 320x240 video and its middle frame
        String path = video.getAbsolutePath();
        // Metadata and the frame are keyed by the absolute path, so the retriever has to be given
        // that same path string. Durations are in milliseconds and frame times in microseconds:
        // 2000000L µs is 2000 ms, half of the 4000 ms duration.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addFrame(path, 2000000L, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        return video;
    }

    /** The centre button of the bottom bar (the Mine tab has a view of the same id). */
    static View liveButton(APPMainActivity main) {
        // findViewById returns the first match in a subtree, so starting from the bottom bar's
        // parent rather than the whole activity reaches the bar's ll_live before the other view
        // with that id.
        return ((View) main.findViewById(R.id.rg_navigation_bottom).getParent()).findViewById(R.id.ll_live);
    }

    @Test
    public void aProfileVideoPickedOnTheStartLiveScreenIsUploadedAndSaved() throws IOException {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13811000031", "Actor");
        AppDriver.savedLogin(me);
        File video = videoOnThePhone("clip.mp4");
        // Granted on the shadow application so the screens' permission checks pass without a
        // request dialog stopping the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        liveButton(main).performClick();
        Activity startLive = AppDriver.next("the start-live screen");
        // A condition that is never true makes runUntil use up its whole 300 budget, letting the
        // start-live screen settle before the button is clicked.
        AppDriver.runUntil(() -> false, 300);
        startLive.findViewById(R.id.btn_upload_video).performClick();
        VideoTailoringActivity tailoring = (VideoTailoringActivity) AppDriver.next("the video cutter");
        AppDriver.runUntil(() -> false, 300);
        // tv_right confirms the cut; the save counts as done once the cutter is finishing, which
        // waitUntil polls for.
        tailoring.findViewById(R.id.tv_right).performClick();
        AppDriver.waitUntil("the saved profile video", tailoring::isFinishing);

        String key = store.user(me.getLongValue("id")).getString("video");
        // Keeps the text after the last '/', e.g. a stored value ending in '/video/x.mp4' gives
        // 'x.mp4'; with no '/' lastIndexOf is -1 and the whole value is kept.
        key = key.substring(key.lastIndexOf('/') + 1);
        assertArrayEquals(Files.readAllBytes(video.toPath()), FileSites.ossObject("uyees-media", key));
        // MyApplication.video must hold the URL that Store.mediaUrl builds for the same key.
        assertEquals(Store.mediaUrl(key), MyApplication.video);
    }

    @Test
    public void aResumeVideoIsUploadedAndTheResumeThenShowsIt() throws IOException {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13811000032", "Lead");
        AppDriver.savedLogin(me);
        videoOnThePhone("showreel.mp4");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        MyRingtoneActivityTest.mineMenu(main);
        main.findViewById(R.id.ib_edit).performClick();
        Activity info = AppDriver.next("my profile");
        AppDriver.runUntil(() -> false, 300);
        info.findViewById(R.id.ll_my_resume).performClick();
        Activity resume = AppDriver.next("my resume");
        // Checked before the upload so the VISIBLE check after it shows the change came from this
        // flow.
        assertEquals(View.GONE, resume.findViewById(R.id.rl_video).getVisibility());
        AppDriver.runUntil(() -> false, 300);
        resume.findViewById(R.id.ll_video_info).performClick();
        VideoTailoringActivity tailoring = (VideoTailoringActivity) AppDriver.next("the video cutter");
        AppDriver.runUntil(() -> false, 300);
        tailoring.findViewById(R.id.tv_right).performClick();
        AppDriver.waitUntil("the saved resume video", tailoring::isFinishing);

        // back on the resume
        Instrumentation phone = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming by hand replays coming back from the cutter, so the resume screen's
        // onResume work runs before rl_video is read again.
        phone.callActivityOnPause(resume);
        phone.callActivityOnResume(resume);
        assertEquals(View.VISIBLE, resume.findViewById(R.id.rl_video).getVisibility());
        String url = store.user(me.getLongValue("id")).getString("video");
        // Only presence is checked here; the byte-for-byte comparison is done in the start-live
        // test.
        assertNotNull(FileSites.ossObject("uyees-media", url.substring(url.lastIndexOf('/') + 1)));
    }
}
