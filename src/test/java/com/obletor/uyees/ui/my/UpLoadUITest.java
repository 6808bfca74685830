package com.obletor.uyees.ui.my;

import static com.obletor.uyees.ui.LegacySteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.FileSites;
import standin.StandIns;
import standin.Store;

/** Upload: the video is compressed by the app's ffmpeg and posted with its cover; the city is the location's fallback. */
@RunWith(RobolectricTestRunner.class)
public class UpLoadUITest {

    @Test
    public void compressesAVideoAndPostsItWithItsCover() throws Exception {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        String phone = "13816000901";
        JSONObject me = store.createUser(phone, "上传用户");
        me.put("legacyPassword", "secret12");
        logIn(phone);
        Application app = RuntimeEnvironment.getApplication();

        // the phone's video (two seconds made by ffmpeg), the ffmpeg binary the app runs, the device's sdcard
        File dir = Files.createTempDirectory("upload").toFile();
        File clip = new File(dir, "clip.mp4");
        // Makes a 320x240, 10 fps, two-second test pattern with a sine tone, and the test fails
        // unless ffmpeg exits with 0.
        Process make = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=10",
                "-f", "lavfi", "-i", "sine=duration=2", "-shortest", clip.getAbsolutePath()).inheritIO().start();
        assertEquals(0, make.waitFor());
        File ffmpeg = new File(app.getFilesDir(), "ffmpeg");
        ffmpeg.getParentFile().mkdirs();
        // The link is made only when nothing exists at that path, and an existing file there is
        // kept.
        if (!ffmpeg.exists()) Files.createSymbolicLink(ffmpeg.toPath(), Paths.get("/usr/bin/ffmpeg"));
        // The shadow player reports a 2000 ms duration with no preparation delay for this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Bitmap frame = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        // The same bitmap is registered at times 0 and 1, so frame grabs near the start return a
        // cover.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.getAbsolutePath()), 0, frame);
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.getAbsolutePath()), 1, frame);
        File sdcard = new File("mnt/sdcard"); // the screen writes to "mnt/sdcard/..." (the device's root is the working folder)
        // made records whether the test created the folder, so the cleanup removes folders only in
        // that case.
        boolean made = sdcard.mkdirs();
        try {
            Activity upload = AppDriver.open(new Intent(app, UpLoadUI.class).putExtra("videoUrl", clip.getAbsolutePath()));
            // With no location fix, the city stays empty, and the stored video's locate is
            // expected to be "" as well.
            assertEquals("", ((TextView) upload.findViewById(R.id.tv_location)).getText().toString()); // no fix: no city
            AppDriver.waitUntil("the compression", () -> "压缩视频成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, upload.findViewById(R.id.v_minelikedownload_rl).getVisibility());
            // The compressed copy is expected as clip1.mp4, and its size is kept to compare with
            // the uploaded object.
            File compressed = new File(sdcard, "clip1.mp4");
            assertTrue(compressed.length() > 0);
            long size = compressed.length();

            upload.findViewById(R.id.upload).performClick();
            assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
            ((EditText) upload.findViewById(R.id.et_title)).setText("我的上传");
            AppDriver.runUntil(() -> false, 300);
            upload.findViewById(R.id.upload).performClick();
            assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
            ((EditText) upload.findViewById(R.id.et_describ)).setText("测试描述");
            // "测试描述" has four characters, so the counter shows 4.
            assertEquals("4", ((TextView) upload.findViewById(R.id.tv_num)).getText().toString());
            AppDriver.runUntil(() -> false, 300);
            upload.findViewById(R.id.upload).performClick();
            AppDriver.waitUntil("the upload", upload::isFinishing);
            assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
            JSONObject video = store.table("videos").first(v -> "我的上传".equals(v.getString("title")));
            assertNotNull(video);
            assertEquals("测试描述", video.getString("describ"));
            assertEquals(me.getLongValue("id"), video.getLongValue("userId"));
            assertEquals("", video.getString("locate"));
            // The storage key is the part of the url from "legacy/" on, and the object in the
            // uyees-media bucket must be as long as the compressed file.
            String key = video.getString("url").substring(video.getString("url").indexOf("legacy/"));
            assertEquals(size, FileSites.ossObject("uyees-media", key).length);
            assertTrue(video.getString("img").endsWith(".jpg"));
            assertTrue(!compressed.exists()); // the copy is deleted after the upload
        } finally {
            // Runs even when an assertion fails, removing the copy and then mnt/sdcard and mnt if
            // the test made them.
            new File(sdcard, "clip1.mp4").delete();
            if (made) {
                sdcard.delete();
                sdcard.getParentFile().delete();
            }
        }
    }
}
