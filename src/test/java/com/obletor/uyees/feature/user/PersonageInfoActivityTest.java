/*
 * Covers the profile editor reached from the Mine tab. The first test changes the nick, then the
 * signature, then the avatar, checking each change in the user's record. It then returns to the
 * Mine tab to see the new nick shown. The second test checks that an empty nick is refused while
 * the nick editor stays open. Each sub-editor is its own activity that finishes after a successful
 * save, so the test waits on isFinishing before reading the record.
 */
package com.obletor.uyees.feature.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;

import static org.junit.Assert.assertFalse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class PersonageInfoActivityTest {

    @Test
    public void aUserChangesNickSignatureAndAvatarAndTheMineTabShowsThem() throws Exception {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13812000011", "OldNick");
        AppDriver.savedLogin(me);
        // A temp directory holding one small picture file is named through the
        // picture.selector.dir system property. The finally block clears that property so it does
        // not carry into later tests.
        File pictures = Files.createTempDirectory("picks").toFile();
        Files.write(new File(pictures, "me.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        System.setProperty("picture.selector.dir", pictures.getPath());
        // Camera, audio and storage permissions are granted up front, as for a user who has
        // already allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        try {
            APPMainActivity main = AppDriver.launch(APPMainActivity.class);
            main.findViewById(R.id.rb_store).performClick();
            AppDriver.runUntil(() -> false, 300);
            main.findViewById(R.id.ib_edit).performClick();
            Activity info = AppDriver.next("the profile editor");

            info.findViewById(R.id.ll_nick).performClick();
            Activity nick = AppDriver.next("the nick editor");
            ((EditText) nick.findViewById(R.id.et_short_text)).setText("NewNick");
            nick.findViewById(R.id.tv_submit).performClick();
            // The nick editor finishes itself after the save, so its finishing marks the point
            // from which the record can be checked.
            AppDriver.waitUntil("the nick saved", nick::isFinishing);
            assertEquals("编辑昵称成功！", ShadowToast.getTextOfLatestToast());
            assertEquals("NewNick", me.getString("nick"));
            // Robolectric does not deliver an activity result to the caller by itself. The nick
            // editor's starting intent is therefore handed back to the profile screen with
            // RESULT_OK, so it can react before the next edit.
            shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, null);

            info.findViewById(R.id.ll_signature).performClick();
            Activity sign = AppDriver.next("the signature editor");
            ((EditText) sign.findViewById(R.id.et_long_text)).setText("今天也要开心");
            sign.findViewById(R.id.tv_submit).performClick();
            AppDriver.waitUntil("the signature saved", sign::isFinishing);
            assertEquals("今天也要开心", me.getString("sign"));

            // Lets the signature save settle before the avatar row is tapped.
            AppDriver.runUntil(() -> false, 300);
            info.findViewById(R.id.ll_avatar).performClick();
            Activity avatar = AppDriver.next("the avatar editor");
            avatar.findViewById(R.id.tv_change_avatar).performClick();
            // The avatar editor also finishes only after its upload completes.
            AppDriver.waitUntil("the avatar uploaded", avatar::isFinishing);
            assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
            // The stored thumb key contains the user's no, which ties the uploaded avatar to this
            // user.
            assertTrue(me.getString("thumb").contains("thumb_u_headimg" + me.getString("no")));

            // back on the Mine tab (shown again) the new nick is there
            main.findViewById(R.id.rb_main_page).performClick();
            // The home tab is shown in between so that the Mine tab is shown anew. The nick is
            // then awaited rather than read at once.
            AppDriver.runUntil(() -> false, 300);
            main.findViewById(R.id.rb_store).performClick();
            TextView shown = main.findViewById(R.id.tv_nick);
            AppDriver.waitUntil("the new nick on the Mine tab", () -> "NewNick".equals(shown.getText().toString()));
        } finally {
            // Runs even when an assertion fails, so the property never leaks out of this test.
            System.clearProperty("picture.selector.dir");
        }
    }

    @Test
    public void anEmptyNickIsRefusedOnTheSpot() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13812000012", "KeepMe");
        AppDriver.savedLogin(me);

        // Opens the profile editor directly, without the main screen.
        Activity info = AppDriver.launch(PersonageInfoActivity.class);
        info.findViewById(R.id.ll_nick).performClick();
        Activity nick = AppDriver.next("the nick editor");
        ((EditText) nick.findViewById(R.id.et_short_text)).setText("");
        nick.findViewById(R.id.tv_submit).performClick();
        // No wait comes before this check, so the refusal toast must appear synchronously on the
        // click, before any request is made.
        assertEquals("请填写正确的信息", ShadowToast.getTextOfLatestToast());
        // The editor stays open, and the stored nick keeps its old value.
        assertFalse(nick.isFinishing());
        assertEquals("KeepMe", me.getString("nick"));
        AppDriver.runUntil(() -> false, 300); // ButterKnife re-arms its click guard on the next frame
    }
}
