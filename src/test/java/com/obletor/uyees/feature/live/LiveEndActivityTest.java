/*
 * A Robolectric test of an anchor who ends a live, saves the replay and finds it under My replays.
 * It relies on InviteDialogTest's helpers to start the live, find a dialog by class and take the
 * next activity, and it checks the Store's plays table.
 */
package com.obletor.uyees.feature.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.dialog.InviteDialogTest;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.feature.other.HintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class LiveEndActivityTest {

    @Test
    public void theAnchorEndsTheLiveSavesTheReplayAndFindsItInMyReplays() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject anchor = store.createUser("13810000291", "Anchor29");
        Activity room = InviteDialogTest.startLive(store, anchor);

        // Closing the room and confirming in the HintDialog must open LiveEndActivity, whose
        // summary shows the anchor's nick.
        room.findViewById(R.id.iv_close).performClick();
        InviteDialogTest.dialog(HintDialog.class).findViewById(R.id.btn_positive).performClick();
        Activity end = InviteDialogTest.next("the live-end summary");
        assertTrue(end instanceof LiveEndActivity);
        AppDriver.waitUntil("the summary", () -> AppDriver.visibleTexts(end).contains("Anchor29"));

        // Saving must return to APPMainActivity with a toast and set saved on the anchor's plays
        // row.
        end.findViewById(R.id.btn_save_video).performClick();
        Activity main = InviteDialogTest.next("the main screen");
        assertTrue(main instanceof APPMainActivity);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(store.table("plays").first(p -> p.getLongValue("userId") == anchor.getLongValue("id")).getBooleanValue("saved"));

        // My replays (the "mine" page's entry)
        main.findViewById(R.id.ll_live).performClick();
        Activity mine = InviteDialogTest.next("my replays");
        assertTrue(mine instanceof MyLiveActivity);
        RecyclerView replays = mine.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the saved replay", () -> AppDriver.listTexts(replays).contains("Anchor29的直播"));
    }
}
