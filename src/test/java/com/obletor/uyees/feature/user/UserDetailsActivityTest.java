/*
 * Walks another user's profile screen from a viewer's side. The profile fields load, the follow
 * button adds and then removes a follow row in the store, and the fourth tab leaves the pager on
 * the album page. The message and invite buttons open chat and the red-packet screen. The screen
 * is then opened a second time after the profile owner starts a live room. This time the invite
 * button turns into an enter button that leads into the live room.
 */
package com.obletor.uyees.feature.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.feature.menu.ChatActivity;
import com.obletor.uyees.feature.live.WatchLiveActivity;
import com.obletor.uyees.feature.other.SendRedPacketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class UserDetailsActivityTest {

    @Test
    public void aUserSeesSomeonesProfileFollowsThemMessagesInvitesAndEntersTheirLive() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject star = store.createUser("13812000002", "Star");
        // The owner's fields are set from the owner's own session. Province and city come back
        // joined by a space in tv_address, as asserted below.
        AppDriver.otherPhone(star, "v3/api/user/update", "gender", "2", "prov", "北京", "city", "朝阳", "job", "演员");
        AppDriver.otherPhone(star, "v3/api/user/album/add", "urlKey", "album/a1.jpg");
        JSONObject me = store.createUser("13812000001", "Fan");
        // a viewer who has watched before (the first-watch hint loops its animation until tapped away)
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false);
        AppDriver.savedLogin(me);

        Activity details = open(star.getLongValue("id"));
        TextView nick = details.findViewById(R.id.tv_nick);
        // The nick is awaited first, so the address is only read once the profile has loaded.
        AppDriver.waitUntil("the profile", () -> "Star".equals(nick.getText().toString()));
        assertEquals("北京 朝阳", ((TextView) details.findViewById(R.id.tv_address)).getText().toString());
        // the screen and its resume page each ask for the profile, and each answer sets the follow button
        AppDriver.answered();

        details.findViewById(R.id.tv_attention).performClick();
        AppDriver.waitUntil("the follow", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Counting follows whose targetId is the star checks that the tap reached the store: 1
        // here, and 0 after the unfollow below.
        assertEquals(1, store.table("follows").where(f -> f.getLongValue("targetId") == star.getLongValue("id")).size());
        // Lets the first answer settle before the same button is tapped again to undo the follow.
        AppDriver.runUntil(() -> false, 300);
        details.findViewById(R.id.tv_attention).performClick();
        AppDriver.waitUntil("the unfollow", () -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, store.table("follows").where(f -> f.getLongValue("targetId") == star.getLongValue("id")).size());

        // the fourth tab: three pages are built, the pager stays on the last one
        details.findViewById(R.id.rb_already_apply_role).performClick();
        AppDriver.runUntil(() -> false, 300);
        assertEquals(2, ((android.support.v4.view.ViewPager) details.findViewById(R.id.mViewPager)).getCurrentItem());
        // The album radio button is checked, matching pager page 2.
        assertTrue(((android.widget.RadioButton) details.findViewById(R.id.rb_my_album)).isChecked());

        details.findViewById(R.id.ll_private_letter).performClick();
        assertTrue(AppDriver.next("the chat") instanceof ChatActivity);
        // Lets the chat screen start settle before the invite button is tapped.
        AppDriver.runUntil(() -> false, 300);
        details.findViewById(R.id.btn_invite).performClick();
        Activity invite = AppDriver.next("the invitation");
        assertTrue(invite instanceof SendRedPacketActivity);
        // The invite screen receives an int "source" extra. It must be 3 here, and the 0 default
        // would fail this if the extra were missing.
        assertEquals(3, invite.getIntent().getIntExtra("source", 0));

        // once they are live, the same button enters their room
        AppDriver.otherPhone(star, "v3/api/user/audit/submit", "name", "张三", "mobile", "13812000002",
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, star.getLongValue("id"));
        AppDriver.otherPhone(star, "v3/api/room/host/start", "title", "来看我", "locate", "北京", "lng", "116.4", "lat", "39.9");
        // A new screen is opened instead of reusing the first one, so the owner's live state is
        // read when it starts.
        Activity again = open(star.getLongValue("id"));
        TextView invite2 = again.findViewById(R.id.btn_invite);
        // The button's text switches to the enter label only after the live state arrives, so it
        // is awaited before the click.
        AppDriver.waitUntil("the live state", () -> "进入".equals(invite2.getText().toString()));
        invite2.performClick();
        assertTrue(AppDriver.next("their live room") instanceof WatchLiveActivity);
    }

    /**
     * Builds an explicit intent that carries the owner's id as the long "userID" extra, and
     * returns the screen that AppDriver.open starts.
     */
    private static Activity open(long userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class);
        intent.putExtra("userID", userId);
        return AppDriver.open(intent);
    }
}
