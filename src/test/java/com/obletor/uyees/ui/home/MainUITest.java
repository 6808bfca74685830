package com.obletor.uyees.ui.home;

import static com.obletor.uyees.ui.LegacySteps.logIn;
import static com.obletor.uyees.ui.LegacySteps.openTab;
import static com.obletor.uyees.ui.LegacySteps.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.youkes.browser.activity.BrowserMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;
import standin.Store;

/** The old home: videos with banner, live rooms, rankings, the exchange mall and search. */
@RunWith(RobolectricTestRunner.class)
public class MainUITest {

    @Test
    public void showsVideosBannerRoomsRankingsMallAndSearch() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject anchor = store.createUser("13816000101", "老主播");
        store.table("videos").insert(row("title", "旧版小视频", "userId", anchor.getLongValue("id"), "userNick", "老主播",
                "describ", "一段描述", "locate", "上海", "img", "", "likeTimes", 3));
        store.table("banners").insert(row("at", "legacy", "img", "", "url", "http://app.example/static/bbsm.html?a=1"));
        store.table("legacyRooms").insert(row("roomId", "r-1", "anchorId", String.valueOf(anchor.getLongValue("id")),
                "anchorNick", "老主播", "anchorThumb", "", "title", "旧版直播间", "locate", "北京", "viewNum", "7"));
        store.table("malls").insert(row("name", "积分商城", "cover", "", "url", "http://app.example/static/service.html"));
        for (int i = 1; i <= 3; i++) {
            JSONObject rich = store.createUser("1381600011" + i, "土豪" + i);
            store.money(rich).put("goldSent", 100L * i);
        }

        Activity main = openTab(logIn(store, "13816000102"), "main");
        assertTrue(main instanceof MainUI);
        ViewPager pages = main.findViewById(R.id.vp_main);

        // videos and the banner
        AdapterView<?> videos = main.findViewById(R.id.gv_radio_pager);
        AppDriver.waitUntil("the videos", () -> rowTexts(videos).contains("旧版小视频"));
        assertTrue(rowTexts(videos).contains("老主播"));
        ViewPager banner = main.findViewById(R.id.vp_banner);
        AppDriver.waitUntil("the banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);

        // live rooms
        pages.setCurrentItem(1);
        AdapterView<?> rooms = main.findViewById(R.id.lv_play);
        AppDriver.waitUntil("the rooms", () -> rowTexts(rooms).contains("旧版直播间"));

        // rankings: the red list, then the tycoons
        pages.setCurrentItem(2);
        AdapterView<?> red = main.findViewById(R.id.lv_red);
        AppDriver.waitUntil("the red list", () -> rowTexts(red).contains("老主播"));
        AppDriver.runUntil(() -> false, 300);
        main.findViewById(R.id.ll_tuhao_list).performClick();
        TextView first = main.findViewById(R.id.tv_first_name);
        AppDriver.waitUntil("the tycoons", () -> "土豪3".equals(first.getText().toString()));
        assertEquals("土豪2", ((TextView) main.findViewById(R.id.tv_second_name)).getText().toString());

        // the exchange mall opens its page in the browser
        pages.setCurrentItem(3);
        AdapterView<?> mall = main.findViewById(R.id.lv_change);
        AppDriver.waitUntil("the mall", () -> rowTexts(mall).contains("积分商城"));
        mall.performItemClick(null, 1, 1);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserMainActivity.class.getName(), browser.getComponent().getClassName());
        assertTrue(browser.getStringExtra("url").startsWith("http://app.example/static/service.html?c="));
        assertTrue(browser.getStringExtra("url").length() > "http://app.example/static/service.html?c=".length());
        Activity page = AppDriver.open(browser);
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(browser.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());

        // search for the live room
        main.findViewById(R.id.back).performClick();
        Activity search = AppDriver.next("the search screen");
        assertTrue(search instanceof SearchUI);
        EditText word = search.findViewById(R.id.et_search_word);
        word.setText("旧版");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AdapterView<?> found = search.findViewById(R.id.gv_search);
        AppDriver.waitUntil("the search result", () -> found.getAdapter() != null && rowTexts(found).contains("老主播"));
        assertTrue(rowTexts(found).contains("7人观看"));
        assertEquals(View.GONE, search.findViewById(R.id.iv_no_message).getVisibility());
        // nothing found: the empty picture
        word.setText("没有这个词");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitUntil("the empty result", () -> search.findViewById(R.id.iv_no_message).getVisibility() == View.VISIBLE);
    }

    private static JSONObject row(Object... kv) {
        JSONObject r = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
}
