package com.obletor.uyees.feature.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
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

import standin.FilmStoreApi;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailsActivityTest {

    @Test
    public void aFilmShowsItsPagerInfoHotlineAndServiceChat() {
        Store store = AppDriver.reset().api().store();
        JSONObject service = store.createUser("13813000091", "FilmService");
        JSONObject film = FilmStoreApi.addFilm(store, "山海之间", "2099-12-31");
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
        assertEquals(2, pager.getAdapter().getCount());
        details.findViewById(R.id.tv_void).performClick();
        AppDriver.runUntil(() -> false, 300);
        assertEquals(1, pager.getCurrentItem());

        details.findViewById(R.id.tv_movie_info).performClick();
        Activity info = AppDriver.next("the film's info page");
        assertEquals(WebShowActivity.class, info.getClass());
        assertEquals("<p>剧组介绍</p>", info.getIntent().getStringExtra("url"));
        AppDriver.runUntil(() -> false, 300);

        details.findViewById(R.id.tv_hot_line_phone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        AppDriver.runUntil(() -> false, 300);

        ListView services = details.findViewById(R.id.lv_business);
        View row = services.getAdapter().getView(0, null, services);
        assertEquals("ID:" + service.getString("no"), ((TextView) row.findViewById(R.id.tv_business_id)).getText().toString());
        row.findViewById(R.id.tv_business_touch).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(service.getLongValue("no"), ((ContactsRealm) chat.getParcelableExtra("contactsInfo")).getContactsNO());
    }
}
