/*
 * Robolectric tests of resume editing. The first test goes from PersonageInfoActivity into the
 * resume editor. It saves the profession, speciality and experience, picks a label, and adds an
 * album picture. It checks that the user's JSON and the albums table change and that
 * UserDetailsActivity shows the label, then deletes the picture again. A temporary directory
 * holding a four-byte p1.jpg is exposed through the picture.selector.dir system property, which
 * the finally block clears. The second test checks that a five-digit contact number is refused and
 * that a fourth label is refused.
 */
package com.obletor.uyees.feature.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;

import static org.junit.Assert.assertFalse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class EditResumeActivityTest {

    @Test
    public void aUserEditsTheirResumeLabelsAndAlbumAndTheirProfileShowsThem() throws Exception {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13812000021", "Actor");
        AppDriver.savedLogin(me);
        long myId = me.getLongValue("id");
        File pictures = Files.createTempDirectory("album").toFile();
        // p1.jpg is the only file in the directory, so the album's pick step below yields exactly
        // one picture.
        Files.write(new File(pictures, "p1.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        System.setProperty("picture.selector.dir", pictures.getPath());
        // Camera, audio and storage permissions are granted up front, so permission checks on the
        // resume and album screens pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        try {
            Activity info = AppDriver.launch(PersonageInfoActivity.class);
            info.findViewById(R.id.ll_my_resume).performClick();
            Activity resume = AppDriver.next("the resume editor");

            // profession through the text editor
            resume.findViewById(R.id.ll_profession).performClick();
            Activity job = AppDriver.next("the profession editor");
            ((EditText) job.findViewById(R.id.et_short_text)).setText("演员");
            job.findViewById(R.id.tv_submit).performClick();
            AppDriver.waitUntil("the profession saved", job::isFinishing);
            // The saved profession is read straight off me, the object createUser returned, so no
            // separate lookup is needed.
            assertEquals("演员", me.getString("job"));

            // speciality and experience, then the whole resume
            AppDriver.runUntil(() -> false, 300);
            ((EditText) resume.findViewById(R.id.tv_speciality)).setText("唱歌跳舞");
            ((EditText) resume.findViewById(R.id.tv_experience)).setText("话剧三年");
            resume.findViewById(R.id.tv_submit).performClick();
            // Speciality is stored as "skills" and experience as "experience"; both are waited for
            // because the save runs in the background.
            AppDriver.waitUntil("the resume saved", () -> "话剧三年".equals(me.getString("experience")) && "唱歌跳舞".equals(me.getString("skills")));
            assertEquals(2, me.getIntValue("gender")); // no gender picked: the code sends 2

            // labels
            AppDriver.runUntil(() -> false, 300);
            resume.findViewById(R.id.ll_user_label).performClick();
            Activity labels = AppDriver.next("the labels");
            RecyclerView tags = labels.findViewById(R.id.mRecyclerView);
            AppDriver.waitUntil("the system labels", () -> tags.getAdapter().getItemCount() > 0);
            AppDriver.tapInList(tags, 0, "歌手");
            labels.findViewById(R.id.tv_submit).performClick();
            AppDriver.waitUntil("the labels saved", labels::isFinishing);
            assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
            // One tapped label, "歌手", is stored as the user's "tags" string.
            assertEquals("歌手", me.getString("tags"));

            // album: add a picture, save, then remove it again
            AppDriver.runUntil(() -> false, 300);
            resume.findViewById(R.id.ll_add_photo).performClick();
            Activity album = AppDriver.next("the album");
            RecyclerView photos = album.findViewById(R.id.mRecyclerView);
            // An empty album lists one item, the add button; after one picked picture the count
            // becomes 2.
            AppDriver.waitUntil("the album's add button", () -> photos.getAdapter().getItemCount() == 1);
            photos.findViewHolderForAdapterPosition(0).itemView.performClick();
            AppDriver.waitUntil("the picked picture", () -> photos.getAdapter().getItemCount() == 2);
            album.findViewById(R.id.tv_submit).performClick();
            AppDriver.waitUntil("the album saved", () -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
            // Saving the album stores exactly one albums row for this user.
            assertEquals(1, store.table("albums").where(a -> a.getLongValue("userId") == myId).size());

            // the profile others see shows the labels and the picture
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class);
            intent.putExtra("userID", myId);
            Activity details = AppDriver.open(intent);
            TextView prof = details.findViewById(R.id.tv_prefessional);
            // The profile's tv_prefessional view shows the labels, not the job "演员".
            AppDriver.waitUntil("the labels on the profile", () -> "歌手".equals(prof.getText().toString()));

            // a fresh album screen lists the stored picture; long press, delete, confirm
            album.finish();
            AppDriver.runUntil(() -> false, 300);
            resume.findViewById(R.id.ll_add_photo).performClick();
            Activity album2 = AppDriver.next("the album again");
            RecyclerView photos2 = album2.findViewById(R.id.mRecyclerView);
            AppDriver.waitUntil("the stored picture", () -> photos2.getAdapter().getItemCount() == 2);
            // The long press reveals the delete control, and tapping iv_delete opens an
            // AlertDialog that must be confirmed with its positive button before anything is
            // removed.
            photos2.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            AppDriver.runUntil(() -> false, 300);
            AppDriver.tapInList(photos2, R.id.iv_delete, null);
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppDriver.waitUntil("the picture removed", () -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
            // The confirmed delete leaves no albums row for the user.
            assertEquals(0, store.table("albums").where(a -> a.getLongValue("userId") == myId).size());
        } finally {
            System.clearProperty("picture.selector.dir");
        }
    }

    @Test
    public void aBadContactNumberAndAFourthLabelAreRefused() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13812000022", "Picky");
        AppDriver.savedLogin(me);

        Activity resume = AppDriver.launch(EditResumeActivity.class);
        resume.findViewById(R.id.ll_contact).performClick();
        Activity contact = AppDriver.next("the contact editor");
        ((EditText) contact.findViewById(R.id.et_short_text)).setText("12345");
        contact.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(contact.isFinishing());
        contact.finish();

        AppDriver.runUntil(() -> false, 300);
        resume.findViewById(R.id.ll_user_label).performClick();
        Activity labels = AppDriver.next("the labels");
        RecyclerView tags = labels.findViewById(R.id.mRecyclerView);
        // More than three system labels are needed so that four distinct ones can be tapped.
        AppDriver.waitUntil("the system labels", () -> tags.getAdapter().getItemCount() > 3);
        // Each of four labels is tapped with a pause; the fourth is refused with the three-label
        // limit toast.
        for (String name : new String[]{"模特", "演员", "歌手", "舞蹈"}) {
            AppDriver.tapInList(tags, 0, name);
            AppDriver.runUntil(() -> false, 300);
        }
        assertEquals("最多可以选择3个标签", ShadowToast.getTextOfLatestToast());
        // The refused number was never saved, so "contact" is still null or empty.
        assertTrue(me.getString("contact") == null || me.getString("contact").isEmpty());
    }
}
