/*
 * Has one user receive a red packet of 120 gold from another and send one of 150 gold to a third,
 * both through the invite API before the app starts, then checks the records screen. The received
 * page must list the giver, the amount and the unclaimed state. After paging to the second tab,
 * the sent page must list the recipient and the amount, and not the giver. A helper finds each
 * page's list by its fragment type.
 */
package com.obletor.uyees.feature.menu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class RedPacketRecordActivityTest {

    @Test
    public void receivedAndSentRedPacketsAreListed() {
        Store store = AppDriver.reset().api().store();
        JSONObject me = store.createUser("13813000041", "Me");
        JSONObject giver = store.createUser("13813000042", "Giver");
        JSONObject taker = store.createUser("13813000043", "Taker");
        store.money(giver).put("gold", 1000L);
        store.money(me).put("gold", 1000L);
        // otherPhone issues the call as the given user, so both packets exist on the server before
        // the logged-in app sees them; both senders were given 1000 gold first to pay for them.
        AppDriver.otherPhone(giver, "v3/api/interview/invite", "receiveId", me.getString("id"), "gold", "120", "source", "1", "msg", "");
        AppDriver.otherPhone(me, "v3/api/interview/invite", "receiveId", taker.getString("id"), "gold", "150", "source", "1", "msg", "");
        AppDriver.savedLogin(me);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        main.findViewById(R.id.rb_store).performClick();
        AppDriver.runUntil(() -> false, 300);
        main.findViewById(R.id.ll_red).performClick();
        Activity records = AppDriver.next("the red-packet records");

        RecyclerView received = list(records, RedPacketYingCoinFragment.class);
        AppDriver.waitUntil("the received packet", () -> AppDriver.listTexts(received).contains("Giver"));
        List<String> row = AppDriver.listTexts(received);
        // The row texts are the failure message, so a failure shows what the list held instead.
        assertTrue(row.toString(), row.contains("120金豆") && row.contains("未领取"));

        ((RedPacketRecordActivity) records).viewPager.setCurrentItem(1);
        // The sent page is looked up only after switching to it, since the pager may not have
        // created its fragment before.
        RecyclerView sent = list(records, RedPacketSendFragment.class);
        AppDriver.waitUntil("the sent packet", () -> AppDriver.listTexts(sent).contains("Taker"));
        assertTrue(AppDriver.listTexts(sent).contains("150金豆"));
        // The packet the user received must not show up on the sent page.
        assertTrue(!AppDriver.listTexts(sent).contains("Giver"));
    }

    /**
     * Returns the RecyclerView of the first attached fragment of the given type, and fails the
     * test with the type's name when none is attached.
     */
    private static RecyclerView list(Activity activity, Class<? extends Fragment> page) {
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.mRecyclerView);
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }
}
