/*
 * Checks reporting from a live room, first against the host and then against the room itself. The
 * setup puts the host through a real-name audit and starts a room, then saves a viewer as the
 * logged-in user. The viewer opens the host's page, enters the room, opens the host's card and
 * files a report. An empty report must be refused. The filled one must land in the store's reports
 * table as type user. A second report, sent from the room's share panel, must be stored as type
 * room.
 */
package com.obletor.uyees.feature.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.user.UserDetailsActivity;
import com.obletor.uyees.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class InformActivityTest {

    @Test
    public void aViewerReportsTheHostFromTheirCardNeedingAReasonAndTheRoomFromTheSharePanel() {
        StandIns standIns = AppDriver.reset();
        // Every row the assertions read later comes from this store, which the test both seeds
        // directly and lets the app write to through its requests.
        Store store = standIns.api().store();
        JSONObject host = store.createUser("13812000061", "BadHost");
        // The host submits the audit through the API as itself and is then approved straight in
        // the store, and only after that starts a room.
        AppDriver.otherPhone(host, "v3/api/user/audit/submit", "name", "张三", "mobile", "13812000061",
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, host.getLongValue("id"));
        AppDriver.otherPhone(host, "v3/api/room/host/start", "title", "直播中", "locate", "北京", "lng", "116.4", "lat", "39.9");
        // Marks this install as having watched a live before, so the first-watch hint does not
        // cover the room when the viewer enters.
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false);
        JSONObject me = store.createUser("13812000062", "Viewer");
        // The viewer, not the host, is the saved login, so every report below is filed by the
        // viewer.
        AppDriver.savedLogin(me);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class);
        intent.putExtra("userID", host.getLongValue("id"));
        Activity details = AppDriver.open(intent);
        // The button reads 进入 only once the page has loaded the host as live, and the tap on the
        // next line relies on it leading into the room.
        AppDriver.waitUntil("the live state", () -> "进入".equals(((android.widget.TextView) details.findViewById(R.id.btn_invite)).getText().toString()));
        details.findViewById(R.id.btn_invite).performClick();
        Activity room = AppDriver.next("the live room");
        // The condition never holds, so this call only lets about a second of queued work run
        // before the avatar is tapped.
        AppDriver.runUntil(() -> false, 1000);
        room.findViewById(R.id.civ_avatar).performClick();
        // The card is taken as the most recent dialog right after the avatar tap.
        Dialog card = ShadowDialog.getLatestDialog();
        AppDriver.waitUntil("the host's card", () -> AppDriver.visibleTexts(room).size() >= 0 && card.isShowing());
        AppDriver.runUntil(() -> false, 1000);
        // the card adds up the host's videos and saved lives (none yet)
        assertEquals("发出：0", ((android.widget.TextView) card.findViewById(R.id.tv_send_count)).getText().toString());
        card.findViewById(R.id.tv_inform).performClick();
        Activity inform = AppDriver.next("the report screen");
        assertTrue(inform instanceof InformActivity);

        // Submitting with an empty field is refused at once with a toast, so the next assert reads
        // it without waiting.
        inform.findViewById(R.id.btn_submit).performClick();
        assertEquals("举报内容不能为空。", ShadowToast.getTextOfLatestToast());
        // A short pause separates the refused submit from the real one.
        AppDriver.runUntil(() -> false, 300);
        ((EditText) inform.findViewById(R.id.et_suggest)).setText("直播内容低俗");
        inform.findViewById(R.id.btn_submit).performClick();
        AppDriver.waitUntil("the report sent", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful report closes the report screen.
        assertTrue(inform.isFinishing());
        // Finds the first report aimed at the host; type user is what a report made from the
        // host's card records.
        JSONObject report = store.table("reports").first(r -> r.getLongValue("targetId") == host.getLongValue("id"));
        assertEquals("user", report.getString("type"));
        assertEquals("直播内容低俗", report.getString("content"));

        // the room itself, from the share panel
        AppDriver.runUntil(() -> false, 300);
        room.findViewById(R.id.ib_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // The share panel's report entry is picked by its text 举报, not by its position.
        AppDriver.tapInList(share.findViewById(R.id.mRecyclerView), 0, "举报");
        Activity informRoom = AppDriver.next("the room report screen");
        ((EditText) informRoom.findViewById(R.id.et_suggest)).setText("画面违规");
        informRoom.findViewById(R.id.btn_submit).performClick();
        AppDriver.waitUntil("the room report sent", informRoom::isFinishing);
        // Filtering on type room skips the earlier user report, which is still in the same table.
        JSONObject roomReport = store.table("reports").first(r -> "room".equals(r.getString("type")));
        assertEquals("画面违规", roomReport.getString("content"));
    }
}
