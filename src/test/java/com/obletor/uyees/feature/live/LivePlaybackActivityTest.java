/*
 * Drives the app from a saved login through the store tab's entry to the anchor's own list of
 * replays, opens a replay saved through the API, and checks that sending a gift from its dialog is
 * refused because the sender owns the room. The room is started and saved as if from another phone
 * before launch, and the saved plays row for that room gives the id the replay screen must
 * receive. The gold balance is set to 10 beforehand and read back unchanged at the end, so the
 * refusal costs nothing.
 */
package com.obletor.uyees.feature.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class LivePlaybackActivityTest {

    @Test
    public void theAnchorOpensASavedReplayAndItsGiftDialogRefusesAGiftToOneself() {
        Store store = AppDriver.reset().api().store();
        ShadowChoreographer.setPaused(true); // frames only as the clock moves (video surfaces redraw without end)
        JSONObject anchor = AnchorLiveActivityTest.verifiedUser(store, "13809000071", "Pam");
        JSONObject room = AppDriver.otherPhone(anchor, "v3/api/room/host/start", "title", "回放场").getJSONObject("data");
        AppDriver.otherPhone(anchor, "v3/api/room/host/save", "id", room.getString("id"));
        // The saved play of this room; its id is what the replay screen's intent must carry as
        // livePlaybackID.
        JSONObject play = store.table("plays").first(p -> p.getLongValue("roomId") == room.getLongValue("id") && p.getBooleanValue("saved"));
        // A balance of 10 makes the later unchanged-balance check meaningful: a charge for the
        // gift priced at 1 would leave 9.
        store.money(store.user(anchor.getLongValue("id"))).put("gold", 10L);
        AppDriver.savedLogin(anchor);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        // The condition is never true, so each of these runs lasts its full span of 300 before the
        // next tap.
        AppDriver.runUntil(() -> false, 300);
        main.findViewById(R.id.rb_store).performClick();
        AppDriver.runUntil(() -> false, 300);
        main.findViewById(R.id.ll_live).performClick();
        Activity mine = AppDriver.next("my replays");
        assertTrue(mine instanceof MyLiveActivity);
        RecyclerView replays = mine.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the saved replay", () -> AppDriver.listTexts(replays).contains("回放场"));
        AppDriver.tapInList(replays, 0, "回放场");
        Activity replay = AppDriver.next("the replay");
        assertTrue(replay instanceof LivePlaybackActivity);
        assertEquals(play.getLongValue("id"), replay.getIntent().getExtras().getLong("livePlaybackID"));
        AppDriver.waitUntil("the replay's overlay", () -> replay.findViewById(R.id.ib_gift) != null);
        AppDriver.waitUntil("the anchor on the replay", () -> AppDriver.visibleTexts(replay).contains("Pam"));

        AppDriver.runUntil(() -> false, 300);
        replay.findViewById(R.id.ib_gift).performClick();
        // More than one dialog may have been shown by now; the filter keeps those with a top-up
        // button and reduce keeps the last of them, the gift dialog just opened.
        Dialog gifts = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.btn_top_up) != null).reduce((a, b) -> b).get();
        ViewGroup pager = gifts.findViewById(R.id.mViewPager);
        AppDriver.waitUntil("the gift list", () -> pager.getChildCount() > 0);
        // The gift grid is the RecyclerView inside the pager's first child, which exists only once
        // the pager has laid out a page.
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.mRecyclerView);
        AppDriver.tapInList(list, 0, "金豆:1");
        gifts.findViewById(R.id.btn_send).performClick();
        AppDriver.waitUntil("the refusal", () -> "不能给自己送礼物".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10L, store.money(store.user(anchor.getLongValue("id"))).getLongValue("gold"));
        AnchorLiveActivityTest.settle();
    }
}
