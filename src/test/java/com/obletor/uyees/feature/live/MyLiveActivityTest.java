/*
 * Checks the anchor's replay list: two lives are started and saved through the API, the list shows
 * both titles, one is played and its gift dialog refuses a gift to oneself, and the other is
 * deleted by long press, delete mark and confirmation. After the delete the adapter holds one
 * item, and the plays row with that title stays in the Store with its saved flag cleared.
 * savedReplays builds the replays from a verified user's side before the app is launched, and
 * rowWith finds a row by its title after scrolling each position into view.
 */
package com.obletor.uyees.feature.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.dialog.InviteDialogTest;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.other.GiftDialog;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class MyLiveActivityTest {

    @Test
    public void listsMyReplaysPlaysOneWithItsGiftDialogAndDeletesOne() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13810000301", "Anchor30");
        savedReplays(store, me, "第一场", "第二场");
        // The flag is set before launch so the live screens read it when they open.
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false); // has watched before (the hint loops until tapped)
        AppDriver.savedLogin(me);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.ll_live).performClick(); // the "mine" page's entry
        Activity mine = InviteDialogTest.next("my replays");
        RecyclerView replays = mine.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("both replays", () -> AppDriver.listTexts(replays).containsAll(java.util.Arrays.asList("第一场", "第二场")));

        // play one; its gift dialog lists the gifts, and the server refuses a gift to oneself
        AppDriver.tapInList(replays, 0, "第一场");
        Activity playback = InviteDialogTest.next("the replay");
        assertTrue(playback instanceof LivePlaybackActivity);
        AppDriver.waitUntil("the replay's controls", () -> playback.findViewById(R.id.ib_gift) != null);
        AppDriver.runUntil(() -> false, 300);
        playback.findViewById(R.id.ib_gift).performClick();
        Dialog gifts = InviteDialogTest.dialog(GiftDialog.class);
        AppDriver.waitUntil("the gifts", () -> InviteDialogTest.texts(gifts).contains("金豆:1"));
        // Taps the dialog's first gift row, which is the one labelled with price 1 that was waited
        // for.
        InviteDialogTest.tapRow(gifts.findViewById(R.id.mRecyclerView), 0);
        gifts.findViewById(R.id.btn_send).performClick();
        AppDriver.waitUntil("the server's answer", () -> "不能给自己送礼物".equals(ShadowToast.getTextOfLatestToast()));
        gifts.dismiss();

        // delete the other one: a long press shows the delete marks
        RecyclerView.ViewHolder row = rowWith(replays, "第二场");
        row.itemView.performLongClick();
        AppDriver.runUntil(() -> false, 300);
        // The holder is fetched again after the pause instead of reusing the one from before,
        // since a RecyclerView can rebind a holder to another position.
        rowWith(replays, "第二场").itemView.findViewById(R.id.iv_delete).performClick();
        InviteDialogTest.dialog(HintDialog.class).findViewById(R.id.btn_positive).performClick();
        AppDriver.waitUntil("the replay gone", () -> !AppDriver.listTexts(replays).contains("第二场"));
        // Two saved replays minus the deleted one leaves exactly 1 item.
        assertEquals(1, replays.getAdapter().getItemCount());
        // The delete keeps the plays row and only sets saved to false, so the row is still found
        // by its title.
        assertFalse(store.table("plays").first(p -> "第二场".equals(p.getString("title"))).getBooleanValue("saved"));
    }

    /** Lives the user held earlier from their phone, each saved as a replay. */
    static void savedReplays(Store store, JSONObject user, String... titles) {
        // The user first passes the real-name audit: the form is submitted as from their own
        // phone, then the audit is approved directly in the Store.
        AppDriver.otherPhone(user, "v3/api/user/audit/submit", "name", "张三", "mobile", user.getString("mobile"),
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, user.getLongValue("id"));
        for (String title : titles) {
            // Each title gets its own room, started and then saved; the start response's data
            // object carries the room id that the save call needs.
            JSONObject room = AppDriver.otherPhone(user, "v3/api/room/host/start", "title", title, "locate", "北京", "lng", "116.4", "lat", "39.9");
            AppDriver.otherPhone(user, "v3/api/room/host/save", "id", room.getJSONObject("data").getString("id"));
        }
    }

    /**
     * Scrolls each adapter position into view and waits 50, because
     * findViewHolderForAdapterPosition returns null for rows that are not laid out; the first
     * holder whose tv_live_title text equals the given text is returned, and when no row matches
     * the test fails with an AssertionError naming the text.
     */
    private static RecyclerView.ViewHolder rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.runUntil(() -> false, 50);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && text.equals(((android.widget.TextView) row.itemView.findViewById(R.id.tv_live_title)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + text);
    }
}
