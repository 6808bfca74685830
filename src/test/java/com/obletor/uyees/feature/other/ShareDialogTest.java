/*
 * Drives the share dialog from two places and checks its effects. One is a saved replay, where
 * sharing to WeChat must fail with a toast and the collect entry must add and then remove a
 * favourite row. The other is the anchor's live room, reached through the more menu, where the
 * report entry opens the report screen. There an empty report must be refused, and a filled one
 * must be stored as a room report. Both tests build their data through API calls made as the user
 * and then act as the saved login.
 */
package com.obletor.uyees.feature.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.dialog.InviteDialogTest;
import com.obletor.uyees.feature.live.AnchorLiveInteractionFragment;
import com.obletor.uyees.feature.live.LivePlaybackActivity;
import com.obletor.uyees.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void aReplaysShareFailsAtTheShareServiceAndItIsCollectedAndUncollected() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject me = store.createUser("13810000281", "Anchor28");
        // Only an approved user can start a room, so the audit is submitted and approved before
        // the start call.
        AppDriver.otherPhone(me, "v3/api/user/audit/submit", "name", "张三", "mobile", "13810000281",
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, me.getLongValue("id"));
        JSONObject room = AppDriver.otherPhone(me, "v3/api/room/host/start", "title", "回放一", "locate", "北京", "lng", "116.4", "lat", "39.9");
        // Saving the room by the id from the start call's data turns it into the replay listed on
        // the mine page.
        AppDriver.otherPhone(me, "v3/api/room/host/save", "id", room.getJSONObject("data").getString("id"));
        // Marks the user as having watched before, so the first-watch hint does not cover the
        // replay.
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false);
        AppDriver.savedLogin(me);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.ll_live).performClick(); // the "mine" page's entry to my replays
        Activity mine = InviteDialogTest.next("my replays");
        RecyclerView replays = mine.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the replay", () -> AppDriver.listTexts(replays).contains("回放一"));
        AppDriver.tapInList(replays, 0, "回放一");
        Activity playback = InviteDialogTest.next("the replay");
        assertTrue(playback instanceof LivePlaybackActivity);
        // The share button is looked up only once the replay's controls exist; clicking earlier
        // would find no view.
        AppDriver.waitUntil("the replay's controls", () -> playback.findViewById(R.id.ib_share) != null);
        AppDriver.runUntil(() -> false, 300);
        playback.findViewById(R.id.ib_share).performClick();
        Dialog share = InviteDialogTest.dialog(ShareDialog.class);
        RecyclerView buttons = share.findViewById(R.id.mRecyclerView);

        AppDriver.tapInList(buttons, 0, "微信");
        // Sharing to WeChat ends in a failure toast, which is what the test waits on.
        AppDriver.waitUntil("the share service's answer", () -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));

        // The replay's id is read from the plays table by its title, and the favourite rows are
        // matched against that id.
        long playId = store.table("plays").first(p -> "回放一".equals(p.getString("title"))).getLongValue("id");
        AppDriver.runUntil(() -> false, 300);
        // Each pause before a tap keeps one toast from being taken for the next.
        AppDriver.tapInList(buttons, 0, "收藏");
        AppDriver.waitUntil("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.table("favs").first(f -> f.getLongValue("targetId") == playId && f.getLongValue("userId") == me.getLongValue("id")) != null);

        AppDriver.runUntil(() -> false, 300);
        // After collecting, the same entry shows 已收藏, so it is found by its new text; tapping it
        // removes the favourite.
        AppDriver.tapInList(buttons, 0, "已收藏");
        AppDriver.waitUntil("uncollected", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.table("favs").first(f -> f.getLongValue("targetId") == playId && f.getLongValue("userId") == me.getLongValue("id")) == null);
    }

    @Test
    public void theAnchorReportsFromTheRoomsShareSheetAndAnEmptyReportIsStopped() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject anchor = store.createUser("13810000282", "Anchor28b");
        // The anchor's room is set up and opened by a helper from the invite dialog tests, which
        // returns the room screen.
        Activity room = InviteDialogTest.startLive(store, anchor);

        room.findViewById(R.id.ib_more).performClick();
        AppDriver.runUntil(() -> false, 300);
        // The share entry sits in the more menu's popup window, which the test can only reach
        // through the room presenter.
        moreWindow(room).getContentView().findViewById(R.id.tv_share).performClick();
        AppDriver.runUntil(() -> false, 300);
        // The pause lets the share dialog show before it is looked up by its class.
        Dialog share = InviteDialogTest.dialog(ShareDialog.class);
        AppDriver.tapInList(share.findViewById(R.id.mRecyclerView), 0, "举报");
        Activity inform = InviteDialogTest.next("the report screen");
        assertTrue(inform instanceof InformActivity);

        // An empty report is refused at once with a toast, before any request.
        inform.findViewById(R.id.btn_submit).performClick();
        assertEquals("举报内容不能为空。", ShadowToast.getTextOfLatestToast());
        AppDriver.runUntil(() -> false, 300);
        ((EditText) inform.findViewById(R.id.et_suggest)).setText("画面不雅");
        inform.findViewById(R.id.btn_submit).performClick();
        AppDriver.waitUntil("the report accepted", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // The report is found by its reporter, the anchor, and reports made from the room's share
        // sheet carry type room.
        JSONObject report = store.table("reports").first(r -> r.getLongValue("userId") == anchor.getLongValue("id"));
        assertEquals("room", report.getString("type"));
        assertEquals("画面不雅", report.getString("content"));
        assertTrue(inform.isFinishing());
    }

    /** The "more" menu the anchor's button opened. */
    private static android.widget.PopupWindow moreWindow(Activity room) {
        // Returns the more window of the first interaction fragment found on the room. It reads
        // the presenter's private mMoreWindow field through reflection and turns a missing field
        // into an AssertionError. With no such fragment attached, the loop ends in the
        // AssertionError below.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) room).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof AnchorLiveInteractionFragment)) continue;
            try {
                java.lang.reflect.Field field = ((AnchorLiveInteractionFragment) f).mPresenter.getClass().getDeclaredField("mMoreWindow");
                field.setAccessible(true);
                return (android.widget.PopupWindow) field.get(((AnchorLiveInteractionFragment) f).mPresenter);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no room controls");
    }
}
