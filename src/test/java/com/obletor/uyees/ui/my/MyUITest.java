/*
 * Exercises the old user centre against a store that is reset for each test. It covers editing the
 * profile (nick, birthday, place, head picture), fans and follows with a follow-back, your own
 * videos and another user's, collections, lives, level, and authentication with two photo uploads.
 * Rows are seeded with the row helper and the user logs in by phone. Each screen below the my tab
 * is waited on until its data has loaded, then checked on screen and in the store. Gallery picks
 * are faked by answering the screen's result request with a file URI, and each upload is confirmed
 * by reading the object back through FileSites.
 */
package com.obletor.uyees.ui.my;

import static com.obletor.uyees.ui.LegacySteps.logIn;
import static com.obletor.uyees.ui.LegacySteps.openTab;
import static com.obletor.uyees.ui.LegacySteps.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.FileSites;
import standin.StandIns;
import standin.Store;

/** The old my centre: profile, fans and follows, another user's page, my videos, collections, level. */
@RunWith(RobolectricTestRunner.class)
public class MyUITest {

    @Test
    public void myCentreShowsAndEditsTheProfileFansFollowsVideosCollectionsAndLevel() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        String phone = "13816000501";
        JSONObject me = store.createUser(phone, "我自己");
        me.put("legacyPassword", "secret12");
        JSONObject fan = store.createUser("13816000502", "我的粉丝");
        JSONObject star = store.createUser("13816000503", "我关注的");
        store.table("follows").insert(row("userId", fan.getLongValue("id"), "targetId", me.getLongValue("id")));
        store.table("follows").insert(row("userId", me.getLongValue("id"), "targetId", star.getLongValue("id")));
        JSONObject mine = store.table("videos").insert(row("title", "我的小视频", "userId", me.getLongValue("id"), "img", "", "describ", ""));
        JSONObject his = store.table("videos").insert(row("title", "收藏的视频", "userId", star.getLongValue("id"), "img", "", "describ", ""));
        // This single fav row is the source of the collection count of 1.
        store.table("favs").insert(row("userId", me.getLongValue("id"), "type", 1, "targetId", his.getLongValue("id")));
        // A closed room anchored by this user is what the my lives list shows; here the anchor id
        // and view count are strings.
        store.table("legacyRooms").insert(row("roomId", "sdk-72", "anchorId", String.valueOf(me.getLongValue("id")), "anchorNick", "我自己",
                "anchorThumb", "", "title", "我昨天的直播", "viewNum", "3", "closed", true));

        Activity my = openTab(logIn(phone), "my");
        // The name appearing is the sign that the centre's data has loaded, so the counts are read
        // only after it.
        AppDriver.waitUntil("the user centre", () -> "我自己".equals(text(my, R.id.tv_user_name)));
        assertEquals("1", text(my, R.id.tv_fans_num));
        assertEquals("1", text(my, R.id.tv_attention_num));
        assertEquals("1", text(my, R.id.tv_collection_num));

        // the profile: a new nick
        my.findViewById(R.id.my_photo_name).performClick();
        Activity info = AppDriver.next("the profile");
        assertTrue(info instanceof UserInfo);
        AppDriver.waitUntil("the profile's data", () -> "我自己".equals(text(info, R.id.tv_nick)));
        info.findViewById(R.id.ll_nick).performClick();
        // The nick editor opens as a dialog, taken here as the latest one shown.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_nick)).setText("新名字");
        name.findViewById(R.id.tv_yes).performClick();
        AppDriver.waitUntil("the new nick", () -> "新名字".equals(text(info, R.id.tv_nick)));
        // The new nick reaches the user's row in the store as well as the screen.
        assertEquals("新名字", me.getString("nick"));

        // fans, and a fan's page
        AppDriver.runUntil(() -> false, 300);
        my.findViewById(R.id.my_fans).performClick();
        Activity fans = AppDriver.next("the fans");
        AdapterView<?> fanList = fans.findViewById(R.id.lv_fans);
        AppDriver.waitUntil("the fan", () -> rowTexts(fanList).contains("我的粉丝"));
        // The click goes to position 1 and id 1 with no view passed, the row where the only fan is
        // expected.
        fanList.performItemClick(null, 1, 1);
        Activity page = AppDriver.next("the fan's page");
        assertTrue(page instanceof PersonalUI);
        AppDriver.waitUntil("the fan's page data", () -> "我的粉丝".equals(text(page, R.id.tv_nick)));
        // The fan follows exactly one user, this one, and has not yet been followed back.
        assertEquals("＋关注", text(page, R.id.tv_is_follow));
        assertEquals("1关注", text(page, R.id.tv_follow));
        page.findViewById(R.id.tv_is_follow).performClick();
        AppDriver.waitUntil("the follow back", () -> "取消关注".equals(text(page, R.id.tv_is_follow)));
        // The follow-back adds exactly one follow row from this user to the fan.
        assertEquals(1, store.table("follows").where(f -> f.getLongValue("userId") == me.getLongValue("id")
                && f.getLongValue("targetId") == fan.getLongValue("id")).size());

        // follows
        AppDriver.runUntil(() -> false, 300);
        my.findViewById(R.id.my_guanzhu).performClick();
        Activity follows = AppDriver.next("the follows");
        AdapterView<?> followList = follows.findViewById(R.id.lv_attention);
        // The fan shows up in the follows list only because of the follow-back above, so that step
        // must run first.
        AppDriver.waitUntil("the follows list", () -> rowTexts(followList).contains("我关注的") && rowTexts(followList).contains("我的粉丝"));

        // my small videos: manage, pick one, delete
        AppDriver.runUntil(() -> false, 300);
        my.findViewById(R.id.my_small_radio).performClick();
        Activity videos = AppDriver.next("my videos");
        AdapterView<?> grid = videos.findViewById(R.id.gv_radio);
        AppDriver.waitUntil("my video", () -> rowTexts(grid).contains("我的小视频"));
        // The right-hand title button switches the grid to manage mode, the first cell tap selects
        // that video, and delete acts on the selection.
        videos.findViewById(R.id.tv_right).performClick();
        tapFirstCell(grid);
        AppDriver.runUntil(() -> false, 300);
        videos.findViewById(R.id.tv_delete).performClick();
        AppDriver.waitUntil("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting marks the video row with a deleted flag rather than removing it.
        assertTrue(mine.getBooleanValue("deleted"));

        // my lives
        AppDriver.runUntil(() -> false, 300);
        my.findViewById(R.id.my_live).performClick();
        Activity lives = AppDriver.next("my lives");
        assertEquals("我的直播", lives.getTitle().toString());
        AdapterView<?> liveList = lives.findViewById(R.id.lv_my_live);
        AppDriver.waitUntil("my live", () -> rowTexts(liveList).contains("我昨天的直播"));

        // collections
        AppDriver.runUntil(() -> false, 300);
        my.findViewById(R.id.my_collect).performClick();
        Activity collect = AppDriver.next("my collections");
        AdapterView<?> collected = collect.findViewById(R.id.gv_collect_radio);
        AppDriver.waitUntil("the collected video", () -> rowTexts(collected).contains("收藏的视频"));

        // level
        AppDriver.runUntil(() -> false, 300);
        my.findViewById(R.id.my_level).performClick();
        Activity level = AppDriver.next("my level");
        assertTrue(level instanceof MyLevelUI);
        // A user with no activity is expected to show VIP1 and a total of 1000.
        AppDriver.waitUntil("the level", () -> "VIP1".equals(text(level, R.id.tv_vip_now)));
        assertEquals("1000", text(level, R.id.tv_evperice_total));
    }

    @Test
    public void theProfileTakesABirthdayAndThePlaceAndAnotherUsersVideosOpen() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        String phone = "13816000511";
        JSONObject me = store.createUser(phone, "生日用户");
        me.put("legacyPassword", "secret12");
        JSONObject other = store.createUser("13816000512", "别人");
        store.table("videos").insert(row("title", "别人的视频", "userId", other.getLongValue("id"), "img", "", "describ", ""));
        Activity my = openTab(logIn(phone), "my");
        AppDriver.waitUntil("the user centre", () -> "生日用户".equals(text(my, R.id.tv_user_name)));
        my.findViewById(R.id.my_photo_name).performClick();
        Activity info = AppDriver.next("the profile");
        AppDriver.waitUntil("the profile's data", () -> "生日用户".equals(text(info, R.id.tv_nick)));

        // the birthday from the date popup
        info.findViewById(R.id.ll_age).performClick();
        // The date popup is a window, not a dialog, so it is taken from the window manager.
        View popup = popupView(info);
        ((android.widget.DatePicker) find(popup, android.widget.DatePicker.class)).updateDate(2000, 0, 15);
        // The first button in the popup is the one that confirms the date.
        find(popup, android.widget.Button.class).performClick();
        AppDriver.waitUntil("the birthday", () -> "2000-01-15".equals(me.getString("birthday")));
        // The age shown depends on the current date, so only the age suffix is checked.
        assertTrue(text(info, R.id.tv_birthday).endsWith("岁"));

        // the place: the location stand-in has no fix, so the code's fallback (no province, no city) is saved
        AppDriver.runUntil(() -> false, 300);
        info.findViewById(R.id.ll_address).performClick();
        Activity place = AppDriver.next("the place");
        assertEquals("所在地", place.getTitle().toString());
        place.findViewById(R.id.ll_location).performClick();
        AppDriver.waitUntil("the place saved", place::isFinishing);
        assertEquals("", me.getString("prov"));
        assertEquals("", me.getString("city"));

        // another user's page and all his videos
        Activity page = AppDriver.open(new android.content.Intent(info, PersonalUI.class).putExtra("userId", String.valueOf(other.getLongValue("id"))));
        AppDriver.waitUntil("his page", () -> "别人".equals(text(page, R.id.tv_nick)));
        // The other user has one seeded video, which gives the count of 1 works.
        assertEquals("1个作品", text(page, R.id.tv_radio_num));
        page.findViewById(R.id.tv_more_video).performClick();
        Activity his = AppDriver.next("his videos");
        assertTrue(his instanceof OtherSmallRadioUI);
        assertEquals("别人的小视频", his.getTitle().toString());
        AdapterView<?> grid = his.findViewById(R.id.gv_radio);
        AppDriver.waitUntil("his video", () -> rowTexts(grid).contains("别人的视频"));
    }

    @Test
    public void aHeadPictureFromTheGalleryIsUploaded() throws Exception {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        String phone = "13816000521";
        JSONObject me = store.createUser(phone, "换头像");
        me.put("legacyPassword", "secret12");
        Activity my = openTab(logIn(phone), "my");
        AppDriver.waitUntil("the user centre", () -> "换头像".equals(text(my, R.id.tv_user_name)));
        my.findViewById(R.id.my_photo_name).performClick();
        Activity info = AppDriver.next("the profile");

        // the phone has a gallery app and no crop app
        android.content.Intent pick = new android.content.Intent(android.content.Intent.ACTION_PICK);
        // Only this pick intent with an image type is registered, so the gallery is the only app
        // that resolves anything.
        pick.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        android.content.pm.ResolveInfo gallery = new android.content.pm.ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(info.getPackageManager()).addResolveInfoForIntent(pick, gallery);
        // With checking on, starting an intent that no app resolves fails as it does on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        java.io.File picture = java.io.File.createTempFile("head", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // A blank 40 by 40 JPEG is enough for the upload to carry a non-empty file.
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }

        info.findViewById(R.id.ll_head).performClick();
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(info).getNextStartedActivityForResult();
            assertEquals(android.content.Intent.ACTION_PICK, asked.intent.getAction());
            shadowOf(info).receiveResult(asked.intent, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        } finally {
            // The check is turned off again even when an assertion above fails, so the setting
            // does not carry into the rest of the run.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
        AppDriver.waitUntil("the new head", () -> me.getString("thumb") != null && me.getString("thumb").contains("legacy/head/"));
        // The stored thumb holds more than the key, so everything from legacy/ onward is taken as
        // the object key in the bucket.
        String key = me.getString("thumb").substring(me.getString("thumb").indexOf("legacy/"));
        // A non-empty object under that key shows the picture was uploaded, not just the field
        // changed.
        assertTrue(FileSites.ossObject("uyees-media", key).length > 0);
    }

    @Test
    public void authenticationShowsTheCountsAndSendsThePortraitAndTheIdCard() throws Exception {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        String phone = "13816000531";
        JSONObject me = store.createUser(phone, "要认证");
        me.put("legacyPassword", "secret12");
        // The 88 coins received are what the authentication screen shows as its coin count.
        store.money(me).put("coinReceived", 88L);
        Activity my = openTab(logIn(phone), "my");
        AppDriver.waitUntil("the user centre", () -> "要认证".equals(text(my, R.id.tv_user_name)));
        my.findViewById(R.id.my_photo_name).performClick();
        Activity info = AppDriver.next("the profile");
        info.findViewById(R.id.ll_authentic).performClick();
        Activity auth = AppDriver.next("the authentication");
        assertTrue(auth instanceof AuthenticationUI);
        AppDriver.waitUntil("the counts", () -> "映币88".equals(text(auth, R.id.tv_coin)));
        assertEquals("粉丝0", text(auth, R.id.tv_fans));
        // With the fans route picked and zero fans, submitting brings up a refusal dialog instead
        // of a new screen.
        auth.findViewById(R.id.rl_fans).performClick();
        AppDriver.runUntil(() -> false, 300);
        auth.findViewById(R.id.btn_authentication).performClick();
        AppDriver.waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        // The refusal text is read from the dialog's content view after the wait has found it.
        assertEquals("您的粉丝数未达到认证标准", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        // The personal route has no such threshold here, so submitting opens the personal
        // authentication screen.
        auth.findViewById(R.id.rl_person).performClick();
        AppDriver.runUntil(() -> false, 300);
        auth.findViewById(R.id.btn_authentication).performClick();
        Activity person = AppDriver.next("the personal authentication");
        assertTrue(person instanceof PersionAuthenUI);

        person.findViewById(R.id.btn_sunchuan).performClick();
        // The phone field is checked first, before the photos.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) person.findViewById(R.id.et_phone)).setText(phone);
        AppDriver.runUntil(() -> false, 300);
        person.findViewById(R.id.btn_sunchuan).performClick();
        // With a phone filled in, the next check is for the portrait.
        assertEquals("请选择本人免冠照片", ShadowToast.getTextOfLatestToast());
        // Two different fill colours give two different files for the two slots.
        java.io.File portrait = picture(0xFF3366CC);
        java.io.File idCard = picture(0xFFCC9933);
        pickFromGallery(person, R.id.fl_person_photo, portrait);
        AppDriver.runUntil(() -> false, 300);
        pickFromGallery(person, R.id.fl_idcard_photo, idCard);
        AppDriver.runUntil(() -> false, 300);
        person.findViewById(R.id.btn_sunchuan).performClick();
        // The screen finishing marks a successful submission, and the audit row is read only after
        // it.
        AppDriver.waitUntil("the submission", person::isFinishing);
        JSONObject audit = store.table("audits").first(a -> a.getLongValue("userId") == me.getLongValue("id"));
        assertEquals(phone, audit.getString("mobile"));
        // Submitting also flags the user as under review.
        assertTrue(me.getBooleanValue("isFactAuditing"));
        // the portrait went up as the photo, the ID card as the ID image
        assertTrue(FileSites.ossObject("uyees-media", audit.getString("photoKey")).length > 0);
        assertTrue(FileSites.ossObject("uyees-media", audit.getString("idImageKey")).length > 0);
    }

    private static java.io.File picture(int colour) throws java.io.IOException {
        // Each call makes a new temp file, so the two pictures never share a path.
        java.io.File file = java.io.File.createTempFile("picture", ".jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        // The whole bitmap is filled with one colour, and the file is saved as JPEG at quality 90.
        bitmap.eraseColor(colour);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps the slot, picks the album in the dialog and returns the picture as the gallery app would. */
    private static void pickFromGallery(Activity screen, int slot, java.io.File picture) {
        screen.findViewById(slot).performClick();
        // The photo option in the dialog that the slot tap opens is the gallery choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        // This takes the request the screen queued, with its request code, so the result is
        // delivered to the right slot.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // The result carries a file URI to the picture, as a gallery app would return it.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
    }

    /** The content of the popup the screen shows last (the window manager holds it). */
    private static View popupView(Activity screen) {
        // A popup adds its view through the window manager, so the last view added is the latest
        // popup; an empty list makes get(-1) throw.
        org.robolectric.shadows.ShadowWindowManagerImpl wm = org.robolectric.shadow.api.Shadow.extract(screen.getWindowManager());
        List<View> views = wm.getViews();
        return views.get(views.size() - 1);
    }

    private static View find(View v, Class<?> type) {
        // The search is depth first in child order, and returns the first view of the type or null
        // if there is none.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JSONObject row(Object... kv) {
        JSONObject r = new JSONObject(true);
        // Arguments alternate key and value, and each key must be a String; an odd count throws on
        // kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the first item of a grid list (a row of cells, each holding its item). */
    private static void tapFirstCell(AdapterView<?> list) {
        // Works whether or not the list wraps its adapter with headers.
        ListAdapter adapter = list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : (ListAdapter) list.getAdapter();
        // Row 0 is built fresh from the adapter, and its first cell's first child is the item
        // tapped.
        ViewGroup row = (ViewGroup) adapter.getView(0, null, (ViewGroup) list);
        ((ViewGroup) row.getChildAt(0)).getChildAt(0).performClick();
    }
}
