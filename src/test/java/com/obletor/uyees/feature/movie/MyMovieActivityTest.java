/*
 * Tests the list of the actor's own applications, opened from the main activity's ll_sign_up
 * entry. Two applications are made through otherPhone as the actor, and an interview invitation is
 * then written straight into the store for one of them. The list should label one row as invited
 * and the other as submitted, and tapping each row opens a different dialog. Opening the
 * invitation sets its flag to 1 in the invitations table, which the test checks.
 */
package com.obletor.uyees.feature.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.dialog.MovieInvitationReviewDialog;
import com.obletor.uyees.feature.dialog.MoviePresenterInvitationDialog;
import com.obletor.uyees.feature.other.APPMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.FilmStoreApi;
import standin.Store;
import standin.UserApi;
import standin.WalletApi;

@RunWith(RobolectricTestRunner.class)
public class MyMovieActivityTest {

    @Test
    public void myApplicationsAreListedWithTheirReviewAndInvitation() {
        Store store = AppDriver.reset().api().store();
        JSONObject filmA = FilmStoreApi.addFilm(store, "北方来信", "2099-12-31");
        JSONObject roleA = FilmStoreApi.addRole(store, filmA.getLongValue("id"), "记者", 10, 100, "");
        JSONObject filmB = FilmStoreApi.addFilm(store, "南国旧梦", "2099-12-31");
        JSONObject roleB = FilmStoreApi.addRole(store, filmB.getLongValue("id"), "歌女", 10, 100, "");
        JSONObject actor = store.createUser("13813000111", "Actor5");
        verified(store, actor);
        // Only this first application receives the invitation below; the second stays under
        // review.
        long enrollA = enroll(store, actor, filmA, roleA);
        enroll(store, actor, filmB, roleB);
        // The contact, phone and place given here reappear in the invitation dialog.
        FilmStoreApi.inviteToInterview(store, enrollA, "王导", "13813000112", "北京朝阳区影视基地", "2099-01-01 10:00", "2099-01-01 12:00");
        AppDriver.savedLogin(actor);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.rb_store).performClick();
        AppDriver.runUntil(() -> false, 300);
        main.findViewById(R.id.ll_sign_up).performClick();
        Activity mine = AppDriver.next("my applications");
        RecyclerView list = mine.findViewById(R.id.mRecyclerView);
        // Waits until both film titles are listed before checking the two status labels.
        AppDriver.waitUntil("both applications", () -> AppDriver.listTexts(list).containsAll(java.util.Arrays.asList("北方来信", "南国旧梦")));
        assertTrue(AppDriver.listTexts(list).containsAll(java.util.Arrays.asList(mine.getString(R.string.my_movie_already_invite_interview),
                mine.getString(R.string.my_movie_already_submit))));

        // under review
        AppDriver.tapInList(list, 0, "南国旧梦");
        // Found by type among all shown dialogs, since several dialogs can be in that list.
        Dialog review = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MovieInvitationReviewDialog).findFirst().get();
        assertTrue(review.isShowing());
        assertEquals(View.VISIBLE, review.findViewById(R.id.tv_review).getVisibility());
        // Dismissed and paused so the next row tap opens a fresh dialog.
        review.dismiss();
        AppDriver.runUntil(() -> false, 300);

        // invited to an interview: the invitation the crew sent
        AppDriver.tapInList(list, 0, "北方来信");
        Dialog invitation = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MoviePresenterInvitationDialog).findFirst().get();
        TextView contact = invitation.findViewById(R.id.tv_contact);
        // The invitation's details fill in after the dialog shows, so the test waits for the
        // contact before reading the other fields.
        AppDriver.waitUntil("the invitation", () -> contact.getText().toString().endsWith("王导"));
        assertEquals("联系方式：13813000112", ((TextView) invitation.findViewById(R.id.tv_mobile)).getText().toString());
        assertTrue(((TextView) invitation.findViewById(R.id.tv_content)).getText().toString().contains("北京朝阳区影视基地"));
        assertEquals("管理员", ((TextView) invitation.findViewById(R.id.tv_name)).getText().toString());
        // Opening the invitation changed the stored flag to 1.
        assertEquals("1", store.table("invitations").first(i -> i.getLongValue("receiveId") == actor.getLongValue("id")).getString("flag"));
        invitation.findViewById(R.id.iv_close).performClick();
        AppDriver.runUntil(() -> false, 300);
    }

    /**
     * Submits an identity audit as the user, then approves it in the store.
     */
    private static void verified(Store store, JSONObject user) {
        AppDriver.otherPhone(user, "v3/api/user/audit/submit", "name", "张三", "mobile", user.getString("mobile"),
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, user.getLongValue("id"));
    }

    /** The user paid the fee and applied for the role on their phone; returns the enrolment's id. */
    private static long enroll(Store store, JSONObject user, JSONObject film, JSONObject role) {
        String transNo = AppDriver.otherPhone(user, "v3/api/trans/enrollpay", "amt", role.getString("price"), "enrollType", "1",
                "roleId", role.getString("id")).getJSONObject("data").getString("transNo");
        WalletApi.markPaid(store, transNo);
        AppDriver.otherPhone(user, "v3/api/film/enroll/add", "filmId", film.getString("id"), "roleId", role.getString("id"),
                "enrollType", "1", "mobile", user.getString("mobile"), "ablity", "演过短剧", "imgKeys", "me.jpg");
        // Matches on both user and film, because this user has two enrolments and a match on the
        // user alone could return the other one.
        return store.table("enrolls").first(e -> e.getLongValue("userId") == user.getLongValue("id")
                && e.getLongValue("filmId") == film.getLongValue("id")).getLongValue("id");
    }
}
