package com.obletor.uyees.feature.live;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MqttBroker;
import standin.StandIns;
import standin.Store;
import standin.UserApi;

@RunWith(RobolectricTestRunner.class)
public class WatchLiveActivityTest {

    @Test
    public void aViewerEntersALiveRoomAndTheirChatLineComesBackIntoTheRoom() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        JSONObject anchor = store.createUser("13800000021", "Host");
        AppDriver.otherPhone(anchor, "v3/api/user/audit/submit", "name", "张三", "mobile", "13800000021",
                "idno", "110101199001011234", "idImageKey", "a.jpg", "idBackKey", "b.jpg", "photoKey", "c.jpg");
        UserApi.approveAudit(store, anchor.getLongValue("id"));
        AppDriver.otherPhone(anchor, "v3/api/room/host/start", "title", "今晚直播", "locate", "北京", "lng", "116.4", "lat", "39.9");
        // a viewer who has watched before (the first-watch hint loops its animation until tapped away)
        SPUtils.getInstance().put(SPUtils.IS_FIRST_WATCH_LIVE, false);
        JSONObject viewer = store.createUser("13800000022", "Viewer");
        AppDriver.savedLogin(viewer);

        APPMainActivity main = AppDriver.launch(APPMainActivity.class);
        AppDriver.waitUntil("the app's MQTT connection", () -> MqttBroker.isConnected(viewer.getString("no")));
        RecyclerView feed = main.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the home feed", () -> feed.getAdapter().getItemCount() > 1);
        AppDriver.tapInList(feed, R.id.tv_live_trial, null);
        Activity liveList = AppDriver.next("the live list");
        RecyclerView rooms = liveList.findViewById(R.id.mRecyclerView);
        AppDriver.waitUntil("the room in the list", () -> AppDriver.listTexts(rooms).contains("今晚直播"));
        AppDriver.tapInList(rooms, 0, "今晚直播");
        Activity room = AppDriver.next("the live room");

        ((EditText) room.findViewById(R.id.et_message)).setText("大家好");
        room.findViewById(R.id.btn_send).performClick();
        RecyclerView chat = room.findViewById(R.id.rv_message);
        AppDriver.waitUntil("the chat line back from the room", () ->
                AppDriver.listTexts(chat).stream().anyMatch(t -> t.contains("Viewer") && t.contains("大家好")));
        assertTrue(store.table("roomViewers").all().stream().anyMatch(v -> v.getLongValue("userId") > 0));
    }
}
