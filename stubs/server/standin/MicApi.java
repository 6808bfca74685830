package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Main API stand-in, live area: mic links (连麦) between a viewer and the anchor of a live room
 * (v3/api/room/mic/apply|waiting|accept|reject|cancel|end), with the one-to-one MQTT signals the app waits for
 * on $client/<no>: 6 application (to the anchor), 7 accepted with meeting {micId, name, token} (to the viewer),
 * 8 rejected (to the viewer), 9 hung up (to the other side), 10 application cancelled (to the anchor).
 * The RTC conference itself (meeting name + token) is only named here; media is a device stand-in.
 *
 * Table "mics": {id (= micId), roomId, hostId, applyUserId, status (waiting, accepted, rejected, cancelled, ended),
 * name, token, createTime}.
 */
final class MicApi {

    private MicApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        server.api("v3/api/room/mic/apply", call -> {
            JSONObject room = LiveApi.room(store, call.longParam("roomId", 0));
            if (!room.getBooleanValue("playing")) throw new ApiServer.Fail("主播未在直播");
            long userId = call.user.getLongValue("id");
            if (userId == room.getLongValue("userId")) throw new ApiServer.Fail("不能与自己连麦");
            long roomId = room.getLongValue("id");
            JSONObject mic = store.table("mics").first(m -> m.getLongValue("roomId") == roomId
                    && m.getLongValue("applyUserId") == userId
                    && ("waiting".equals(m.getString("status")) || "accepted".equals(m.getString("status"))));
            if (mic == null) {
                mic = new JSONObject(true);
                mic.put("roomId", roomId);
                mic.put("hostId", room.getLongValue("userId"));
                mic.put("applyUserId", userId);
                mic.put("status", "waiting");
                mic.put("name", "");
                mic.put("token", "");
                mic.put("createTime", LiveApi.now());
                store.table("mics").insert(mic);
                signal(store, 6, call.user, room.getLongValue("userId"), mic, call.user.getString("nick") + "申请与你连麦");
            }
            return answer(mic);
        });
        server.api("v3/api/room/mic/waiting", call -> {
            JSONObject room = LiveApi.room(store, call.longParam("roomId", 0));
            if (room.getLongValue("userId") != call.user.getLongValue("id")) throw new ApiServer.Fail("无权操作该直播间");
            long roomId = room.getLongValue("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject mic : store.table("mics").where(m -> m.getLongValue("roomId") == roomId
                    && "waiting".equals(m.getString("status")))) {
                JSONObject u = store.user(mic.getLongValue("applyUserId"));
                if (u == null) continue;
                JSONObject o = new JSONObject(true);
                o.put("id", mic.getLongValue("id"));
                o.put("applyUserId", u.getLongValue("id"));
                o.put("applyUserNo", u.getLongValue("no"));
                o.put("applyUserNick", LiveApi.str(u, "nick"));
                o.put("applyUserThumb", LiveApi.str(u, "thumb"));
                o.put("applyUserLevel", u.getIntValue("level"));
                o.put("applyUserLevelCoin", LiveApi.str(u, "levelCoin"));
                o.put("applyUserTags", LiveApi.str(u, "tags"));
                out.add(o);
            }
            return out;
        });
        server.api("v3/api/room/mic/accept", call -> {
            JSONObject mic = hostMic(store, call);
            long hostId = mic.getLongValue("hostId");
            if (store.table("mics").first(m -> m.getLongValue("hostId") == hostId
                    && "accepted".equals(m.getString("status"))) != null) {
                throw new ApiServer.Fail("请先结束当前连麦");
            }
            mic.put("status", "accepted");
            mic.put("name", "uyees-mic-" + mic.getLongValue("roomId") + "-" + mic.getLongValue("id"));
            mic.put("token", UUID.randomUUID().toString().replace("-", ""));
            signal(store, 7, call.user, mic.getLongValue("applyUserId"), mic, "主播同意了你的连麦申请");
            return answer(mic);
        });
        server.api("v3/api/room/mic/reject", call -> {
            JSONObject mic = hostMic(store, call);
            mic.put("status", "rejected");
            signal(store, 8, call.user, mic.getLongValue("applyUserId"), mic, "主播拒绝了你的连麦申请");
            return null;
        });
        server.api("v3/api/room/mic/cancel", call -> {
            JSONObject mic = mic(store, call.longParam("id", 0));
            if (mic.getLongValue("applyUserId") != call.user.getLongValue("id")) throw new ApiServer.Fail("无权操作该连麦");
            if (!"waiting".equals(mic.getString("status"))) throw new ApiServer.Fail("连麦申请已处理");
            mic.put("status", "cancelled");
            signal(store, 10, call.user, mic.getLongValue("hostId"), mic, call.user.getString("nick") + "取消了连麦申请");
            return null;
        });
        // id = micId; either side may hang up (isHost 1 anchor / 0 viewer); ending twice is harmless
        server.api("v3/api/room/mic/end", call -> {
            JSONObject mic = mic(store, call.longParam("id", 0));
            long me = call.user.getLongValue("id");
            boolean host = mic.getLongValue("hostId") == me;
            if (!host && mic.getLongValue("applyUserId") != me) throw new ApiServer.Fail("无权操作该连麦");
            if ("accepted".equals(mic.getString("status"))) {
                mic.put("status", "ended");
                long other = host ? mic.getLongValue("applyUserId") : mic.getLongValue("hostId");
                signal(store, 9, call.user, other, mic, "连麦已结束");
            }
            return null;
        });
    }

    /** Ends the room's open applications and links when its live ends (the linked viewer gets type 9). */
    static void closeRoom(Store store, JSONObject room) {
        long roomId = room.getLongValue("id");
        JSONObject host = store.user(room.getLongValue("userId"));
        for (JSONObject mic : store.table("mics").where(m -> m.getLongValue("roomId") == roomId)) {
            String status = mic.getString("status");
            if ("accepted".equals(status) && host != null) {
                signal(store, 9, host, mic.getLongValue("applyUserId"), mic, "连麦已结束");
            }
            if ("accepted".equals(status) || "waiting".equals(status)) mic.put("status", "ended");
        }
    }

    private static JSONObject mic(Store store, long id) {
        JSONObject mic = store.table("mics").get(id);
        if (mic == null) throw new ApiServer.Fail("连麦申请不存在");
        return mic;
    }

    /** The caller's (the anchor's) waiting application. */
    private static JSONObject hostMic(Store store, ApiServer.Call call) {
        JSONObject mic = mic(store, call.longParam("id", 0));
        if (mic.getLongValue("hostId") != call.user.getLongValue("id")) throw new ApiServer.Fail("无权操作该连麦");
        if (!"waiting".equals(mic.getString("status"))) throw new ApiServer.Fail("连麦申请已失效");
        return mic;
    }

    /** ConnectMICEntity: id (application), micId, liveType, name (RTC room), token. */
    private static JSONObject answer(JSONObject mic) {
        JSONObject o = new JSONObject(true);
        o.put("id", mic.getLongValue("id"));
        o.put("micId", mic.getLongValue("id"));
        o.put("liveType", 0);
        o.put("name", mic.getString("name"));
        o.put("token", mic.getString("token"));
        return o;
    }

    private static JSONObject signal(Store store, int type, JSONObject sender, long receiverId, JSONObject mic, String content) {
        JSONObject receiver = store.user(receiverId);
        if (receiver == null) return null;
        JSONObject msg = LiveApi.individualMessage(type, sender, receiver, content);
        msg.put("roomId", mic.getLongValue("roomId"));
        JSONObject meeting = new JSONObject(true);
        meeting.put("id", mic.getLongValue("id"));
        meeting.put("micId", mic.getLongValue("id"));
        meeting.put("liveType", 0);
        if (type == 7) {
            meeting.put("name", mic.getString("name"));
            meeting.put("token", mic.getString("token"));
        }
        msg.put("meeting", meeting);
        Push.publish("$client/" + receiver.getLongValue("no"), msg);
        return msg;
    }
}
