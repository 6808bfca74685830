/*
 * Tests the film details screen: its media pager, info page, hotline and service chat, and a
 * live-interview button whose result depends on the actor's enrolment status. Films, roles, crew
 * and status changes are written straight to the Store through FilmStoreApi. Verification, payment
 * and the application itself go through otherPhone as the user. Each check opens
 * MovieDetailsActivity with a movieID extra, waits for the film name, and then inspects started
 * intents, the next activity or the shown dialogs.
 */
package com.obletor.uyees.feature.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.menu.ChatActivity;
import com.obletor.uyees.feature.other.WebShowActivity;
import com.obletor.uyees.model.realm.ContactsRealm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.FilmStoreApi;
import standin.Store;
import standin.UserApi;
import standin.WalletApi;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailsActivityTest {

    @Test
    public void aFilmShowsItsPagerInfoHotlineAndServiceChat() {
        Store store = AppDriver.reset().api().store();
        JSONObject service = store.createUser("13813000091", "FilmService");
        JSONObject film = FilmStoreApi.addFilm(store, "山海之间", "2099-12-31");
        // The film object returned by addFilm is edited in place before the screen opens. The
        // video page, the info HTML, the dial number and the service row asserted below all rely
        // on these fields.
        film.getJSONObject("filmLogo").put("video", "http://media.example/sample_video.mp4");
        film.put("businessTel", "400-800-1234");
        film.put("content", "<p>剧组介绍</p>");
        film.getJSONArray("csUserIds").add(service.getLongValue("id"));
        FilmStoreApi.addRole(store, film.getLongValue("id"), "女主角", 10, 100, "二十岁左右");
        AppDriver.savedLogin(store.createUser("13813000092", "Actor"));

        Activity details = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
                .putExtra("movieID", film.getLongValue("id")));
        TextView name = details.findViewById(R.id.tv_movie_name);
        AppDriver.waitUntil("the film", () -> "山海之间".equals(name.getText().toString()));
        assertTrue(AppDriver.visibleTexts(details).contains("女主角"));

        // pictures, then the video page
        ViewPager pager = details.findViewById(R.id.iv_viewpager);
        // With a video set the pager has two pages. Tapping tv_void moves it to page 1 and gives
        // that tab the red fillet background, and going back to page 0 moves the background to
        // tv_image.
        assertEquals(2, pager.getAdapter().getCount());
        details.findViewById(R.id.tv_void).performClick();
        AppDriver.runUntil(() -> false, 300);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.common_bg_fillet_red_20dp, shadowOf(details.findViewById(R.id.tv_void).getBackground()).getCreatedFromResId());
        pager.setCurrentItem(0); // swiped back to the pictures
        assertEquals(R.drawable.common_bg_fillet_red_20dp, shadowOf(details.findViewById(R.id.tv_image).getBackground()).getCreatedFromResId());

        details.findViewById(R.id.tv_movie_info).performClick();
        Activity info = AppDriver.next("the film's info page");
        assertEquals(WebShowActivity.class, info.getClass());
        // The url extra carries the film's HTML content itself, not a link.
        assertEquals("<p>剧组介绍</p>", info.getIntent().getStringExtra("url"));
        AppDriver.runUntil(() -> false, 300);

        details.findViewById(R.id.tv_hot_line_phone).performClick();
        // The hotline opens the dialer with ACTION_DIAL and a tel: URI, rather than placing the
        // call.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        AppDriver.runUntil(() -> false, 300);

        ListView services = details.findViewById(R.id.lv_business);
        // Row 0 is built straight from the adapter, so the test needs no laid-out list.
        View row = services.getAdapter().getView(0, null, services);
        assertEquals("ID:" + service.getString("no"), ((TextView) row.findViewById(R.id.tv_business_id)).getText().toString());
        row.findViewById(R.id.tv_business_touch).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens for the service user, identified by their no rather than their id.
        assertEquals(service.getLongValue("no"), ((ContactsRealm) chat.getParcelableExtra("contactsInfo")).getContactsNO());
    }

    /**
     * The details screen is opened twice: once while the enrolment is still under review, and
     * again after its status has been set to 4.
     */
    @Test
    public void anActorCalledToALiveInterviewSendsARedPacketToTheCrew() {
        Store store = AppDriver.reset().api().store();
        JSONObject director = store.createUser("13813000093", "Director");
        JSONObject film = FilmStoreApi.addFilm(store, "青春纪事", "2099-12-31");
        JSONObject role = FilmStoreApi.addRole(store, film.getLongValue("id"), "班长", 10, 100, "");
        // The 150 given to this crew member is the cap later passed to the red-packet screen.
        FilmStoreApi.addWorker(store, film.getLongValue("id"), director.getLongValue("id"), 150, "导演");
        JSONObject actor = store.createUser("13813000094", "Actor3");
        // The enrolment exists before login, so the first opening already sees it under review.
        long enrollId = enroll(store, actor, film, role);
        AppDriver.savedLogin(actor);

        // still under review: the button only tells so
        Activity details = openFilm(film);
        details.findViewById(R.id.btn_live_interview).performClick();
        assertEquals(details.getString(R.string.dialog_hint_apply_audit), message(ShadowDialog.getLatestDialog()));
        // Dismissed and paused so the next tap is not taken by this dialog.
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.runUntil(() -> false, 300);

        // called to a live interview
        FilmStoreApi.setEnrollStatus(store, enrollId, 4, null);
        // Reopened so the screen reloads and sees the new status; the page opened earlier still
        // holds the old one.
        details = openFilm(film);
        details.findViewById(R.id.btn_live_interview).performClick();
        // Filtered by type because the dismissed review dialog is still in the shown-dialog list.
        Dialog crew = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LiveInterviewDialog).findFirst().get();
        assertTrue(crew.isShowing());
        RecyclerView list = crew.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the crew", () -> AppDriver.listTexts(list).contains("Director"));
        assertTrue(AppDriver.listTexts(list).contains("导演"));
        AppDriver.tapInList(list, R.id.btn_invite, null);
        Activity packet = AppDriver.next("the red-packet screen");
        assertEquals("com.obletor.uyees.feature.other.SendRedPacketActivity", packet.getClass().getName());
        // The source 2, the director's id and the 150 cap all come from the invite tap on the
        // director's row.
        assertEquals(2, packet.getIntent().getIntExtra("source", 0));
        assertEquals(director.getLongValue("id"), packet.getIntent().getLongExtra("userID", 0));
        assertEquals(150, packet.getIntent().getIntExtra("restrictGoldBeanCount", 0));
        AppDriver.runUntil(() -> false, 300);
    }

    private static Activity openFilm(JSONObject film) {
        Activity details = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
                .putExtra("movieID", film.getLongValue("id")));
        TextView name = details.findViewById(R.id.tv_movie_name);
        AppDriver.waitUntil("the film", () -> film.getString("name").equals(name.getText().toString()));
        return details;
    }

    /**
     * Reads the message line of the app's dialog layout.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    /** The user, verified, paid the fee and applied for the role on their phone; returns the enrolment's id. */
    private static long enroll(Store store, JSONObject user, JSONObject film, JSONObject role) {
        AppDriver.otherPhone(user, "v3/api/user/audit/submit", "name", "张三", "mobile", user.getString("mobile"),
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, user.getLongValue("id"));
        // The fee amount is the role's price, and transNo is read from the data object of the
        // response.
        String transNo = AppDriver.otherPhone(user, "v3/api/trans/enrollpay", "amt", role.getString("price"), "enrollType", "1",
                "roleId", role.getString("id")).getJSONObject("data").getString("transNo");
        WalletApi.markPaid(store, transNo);
        AppDriver.otherPhone(user, "v3/api/film/enroll/add", "filmId", film.getString("id"), "roleId", role.getString("id"),
                "enrollType", "1", "mobile", user.getString("mobile"), "ablity", "演过短剧", "imgKeys", "me.jpg");
        return store.table("enrolls").first(e -> e.getLongValue("userId") == user.getLongValue("id")).getLongValue("id");
    }
}
