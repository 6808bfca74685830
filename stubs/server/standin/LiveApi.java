package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Main API stand-in, live area: banners of the live/home/video screens (v3/api/banner/list), the home feed
 * (v3/api/index/list), the live-room welcome (v3/api/greet), the anchor's room and its live sessions
 * (room/host/start|end|save, room/list|next|query, room/title/update), the audience (room/view/*) and saved replays
 * (room/play/saved*). Gifts are in GiftApi, mic links in MicApi, live lines and the live cart in LiveToolsApi.
 *
 * Tables (rows carry the app's own field names):
 * "rooms" (LiveRoomEntity: one per anchor, id, userId, userNo, userNick, userThumb, levelCoin/userLevelCoin, title,
 * locate, lng, lat, cover/coverUrl, playing/isPlaying, saved/isSaved, saveId, replayUrl, streamKey, rtmpPublishUrl,
 * rtmpPlayUrl, presentPlay, viewNum, startTime, endTime, createTime; the anchor's profile is refreshed when
 * answering, rtmpPublishUrl only goes to the owner),
 * "plays" (LivePlaybackEntity: one per live session, id = playId, roomId, userId, userNo, userNick, userThumb,
 * title, coverUrl, replayUrl, startTime, endTime, playing, saved, totalGift),
 * "roomViewers" {roomId, userId, enterTime} (who is in a room now), "playViews" {playId, userId} (who watched a
 * session), "banners" {at, image, type, url, targetId} (at 1..5 here), "courses" {img_url, url}.
 */
final class LiveApi {

    static final String STREAM_BASE = "rtmp://live.example/uyees/";
    static final String REPLAY_BASE = "http://live.example/uyees/replay/";

    private LiveApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        seed(store);

        server.api("v3/api/banner/list", call -> banners(store, call.param("at")));
        server.api("v3/api/index/list", call -> home(store, call.longParam("page", 1), call.longParam("rows", 10)));
        server.api("v3/api/greet", call -> "欢迎来到直播间！请文明发言，共同营造良好的直播环境。");

        server.api("v3/api/room/host/start", call -> startLive(store, call));
        server.api("v3/api/room/host/end", call -> {
            JSONObject room = ownRoom(store, call);
            endLive(store, room);
            return null;
        });
        server.api("v3/api/room/host/save", call -> {
            JSONObject room = ownRoom(store, call);
            if (room.getBooleanValue("playing")) endLive(store, room);
            JSONObject play = store.table("plays").get(room.getLongValue("presentPlay"));
            if (play == null) throw new ApiServer.Fail("没有可保存的直播");
            flag(play, "saved", true);
            play.put("replayUrl", REPLAY_BASE + room.getLongValue("id") + "_" + play.getLongValue("id") + ".mp4");
            refreshSaved(store, room);
            return null;
        });
        server.api("v3/api/room/list", call -> {
            String locate = call.param("locate");
            String title = call.param("title");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject room : playingRooms(store)) {
                if (!locate.isEmpty() && !room.getString("locate").contains(locate)) continue;
                if (!title.isEmpty() && !room.getString("title").contains(title)) continue;
                found.add(roomView(store, room, call.user));
            }
            return Table.page(found, call.longParam("page", 1), call.longParam("rows", 10));
        });
        server.api("v3/api/room/next", call -> {
            long id = call.longParam("id", 0);
            List<JSONObject> playing = playingRooms(store);
            for (int i = 0; i < playing.size(); i++) {
                if (playing.get(i).getLongValue("id") == id) {
                    return i + 1 < playing.size() ? roomView(store, playing.get(i + 1), call.user) : null;
                }
            }
            for (JSONObject room : playing) {
                if (room.getLongValue("id") != id) return roomView(store, room, call.user);
            }
            return null;
        });
        server.api("v3/api/room/query", call -> roomView(store, room(store, call.longParam("id", 0)), call.user));
        server.api("v3/api/room/title/update", call -> {
            JSONObject room = ownRoom(store, call);
            String title = call.param("title").trim();
            if (title.length() > 30) throw new ApiServer.Fail("标题不能超过30个字");
            room.put("title", title);
            if (room.getBooleanValue("playing")) {
                JSONObject play = store.table("plays").get(room.getLongValue("presentPlay"));
                if (play != null) play.put("title", title);
            }
            return null;
        });

        server.api("v3/api/room/view/enter", call -> {
            JSONObject room = room(store, call.longParam("rid", 0));
            if (!room.getBooleanValue("playing")) throw new ApiServer.Fail("直播已结束");
            long userId = call.user.getLongValue("id");
            if (userId == room.getLongValue("userId")) return null;
            // a viewer watches one room at a time
            for (JSONObject other : store.table("roomViewers").where(v -> v.getLongValue("userId") == userId)) {
                store.table("roomViewers").remove(other.getLongValue("id"));
                JSONObject left = store.table("rooms").get(other.getLongValue("roomId"));
                if (left != null) countViewers(store, left);
            }
            JSONObject viewer = new JSONObject(true);
            viewer.put("roomId", room.getLongValue("id"));
            viewer.put("userId", userId);
            viewer.put("enterTime", now());
            store.table("roomViewers").insert(viewer);
            countViewers(store, room);
            long playId = room.getLongValue("presentPlay");
            if (store.table("playViews").first(v -> v.getLongValue("playId") == playId
                    && v.getLongValue("userId") == userId) == null) {
                JSONObject view = new JSONObject(true);
                view.put("playId", playId);
                view.put("userId", userId);
                store.table("playViews").insert(view);
            }
            return null;
        });
        // the app sends the HOST's user id as rid (MQTTMessageUtils.sendLeaveLiveRoomMessage)
        server.api("v3/api/room/view/leave", call -> {
            JSONObject room = roomOfUser(store, call.longParam("rid", 0));
            if (room == null) throw new ApiServer.Fail("直播间不存在");
            long roomId = room.getLongValue("id");
            long userId = call.user.getLongValue("id");
            store.table("roomViewers").removeWhere(v -> v.getLongValue("roomId") == roomId
                    && v.getLongValue("userId") == userId);
            countViewers(store, room);
            return null;
        });
        server.api("v3/api/room/view/list", call -> {
            long roomId = room(store, call.longParam("rid", 0)).getLongValue("id");
            List<JSONObject> viewers = store.table("roomViewers").where(v -> v.getLongValue("roomId") == roomId);
            List<JSONObject> users = new ArrayList<>();
            for (int i = viewers.size() - 1; i >= 0; i--) {
                JSONObject u = store.user(viewers.get(i).getLongValue("userId"));
                if (u != null) users.add(publicUser(u));
            }
            return users;
        });

        server.api("v3/api/room/play/saved", call -> {
            long userId = call.longParam("userId", call.user.getLongValue("id"));
            List<JSONObject> saved = store.table("plays").where(p -> p.getLongValue("userId") == userId
                    && p.getBooleanValue("saved"));
            List<JSONObject> out = new ArrayList<>();
            for (int i = saved.size() - 1; i >= 0; i--) out.add(playView(store, saved.get(i)));
            return out;
        });
        server.api("v3/api/room/play/saved/query", call -> playView(store, savedPlay(store, call.longParam("id", 0))));
        server.api("v3/api/room/play/saved/remove", call -> {
            JSONObject play = savedPlay(store, call.longParam("id", 0));
            if (play.getLongValue("userId") != call.user.getLongValue("id")) throw new ApiServer.Fail("无权删除该回放");
            flag(play, "saved", false);
            play.put("replayUrl", "");
            JSONObject room = store.table("rooms").get(play.getLongValue("roomId"));
            if (room != null) refreshSaved(store, room);
            return null;
        });

        GiftApi.register(server);
        MicApi.register(server);
        LiveToolsApi.register(server);
    }

    // ------------------------------------------------------------------ seeds

    private static void seed(Store store) {
        Table banners = store.table("banners");
        // at: 1 live main / live trial, 2 actor recruitment, 3 video presentation, 4 stars-same (goods), 5 home
        banners.insert(banner("1", "live1.jpg", 0, "http://app.example/static/bbsm.html", ""));
        banners.insert(banner("1", "live2.jpg", 0, "http://app.example/static/security.html", ""));
        banners.insert(banner("2", "recruit1.jpg", 3, "", "1"));
        banners.insert(banner("2", "recruit2.jpg", 0, "http://app.example/static/bbsm.html", ""));
        banners.insert(banner("3", "video1.jpg", 0, "http://app.example/static/bbsm.html", ""));
        banners.insert(banner("3", "video2.jpg", 0, "http://app.example/static/security.html", ""));
        banners.insert(banner("4", "stars1.jpg", 4, "", "1"));
        banners.insert(banner("4", "stars2.jpg", 0, "http://app.example/static/bbsm.html", ""));
        banners.insert(banner("5", "home1.jpg", 0, "http://app.example/static/bbsm.html", ""));
        banners.insert(banner("5", "home2.jpg", 3, "", "1"));
        banners.insert(banner("5", "home3.jpg", 4, "", "1"));

        Table courses = store.table("courses");
        courses.insert(course("course1.jpg", "http://app.example/static/bbsm.html"));
        courses.insert(course("course2.jpg", "http://app.example/static/security.html"));
    }

    private static JSONObject banner(String at, String image, int type, String url, String targetId) {
        JSONObject b = new JSONObject(true);
        b.put("at", at);
        b.put("image", "http://media.example/banner/" + image);
        b.put("type", type);
        b.put("url", url);
        b.put("targetId", targetId);
        return b;
    }

    private static JSONObject course(String image, String url) {
        JSONObject c = new JSONObject(true);
        c.put("img_url", "http://media.example/course/" + image);
        c.put("url", url);
        return c;
    }

    /** Admin: adds a banner for a screen (at 1..5; type 0 web url, 1 video, 2 live room, 3 film, 4 goods). */
    public static JSONObject addBanner(Store store, String at, int type, String targetId, String image, String url) {
        synchronized (store) {
            JSONObject b = banner(at, "", type, url == null ? "" : url, targetId == null ? "" : targetId);
            b.put("image", image);
            return store.table("banners").insert(b);
        }
    }

    /** Admin: the server force-ends a live (room message type 8 to the room, as the back office does). */
    public static void forceEnd(Store store, long roomId) {
        synchronized (store) {
            JSONObject room = store.table("rooms").get(roomId);
            if (room == null || !room.getBooleanValue("playing")) return;
            endLive(store, room);
            JSONObject msg = roomMessage(store, room, null, 8, "直播已被管理员结束");
            Push.publish("room/recv/" + room.getLongValue("userNo"), msg);
        }
    }

    // ------------------------------------------------------------------ banners and home

    private static List<JSONObject> banners(Store store, String at) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : store.table("banners").where(b -> at.equals(b.getString("at")))) {
            String table;
            switch (b.getIntValue("type")) {
                case 1: table = "videos"; break;
                case 2: table = "rooms"; break;
                case 3: table = "films"; break;
                case 4: table = "goods"; break;
                default: table = null;
            }
            // a banner whose target is gone (or not there yet) is not shown
            if (table != null && store.table(table).get(b.getLongValue("targetId")) == null) continue;
            out.add(b);
        }
        return out;
    }

    private static JSONObject home(Store store, long page, long rows) {
        JSONObject home = new JSONObject(true);
        home.put("title", "直播大厅");
        JSONArray films = new JSONArray();
        JSONArray goods = new JSONArray();
        JSONArray courses = new JSONArray();
        if (page <= 1) {
            for (JSONObject f : first(store.table("films").all(), 4)) {
                JSONObject o = new JSONObject(true);
                o.put("id", f.getLongValue("id"));
                o.put("cover", str(f, "cover"));
                o.put("name", str(f, "name"));
                o.put("depict", str(f, "depict"));
                films.add(o);
            }
            for (JSONObject g : first(store.table("goods").all(), 4)) {
                JSONObject o = new JSONObject(true);
                o.put("id", g.getLongValue("id"));
                o.put("logo", str(g, "logo"));
                o.put("name", str(g, "name"));
                o.put("depict", str(g, "depict"));
                o.put("price", g.get("price") == null ? 0 : g.get("price"));
                goods.add(o);
            }
            for (JSONObject c : store.table("courses").all()) {
                JSONObject o = new JSONObject(true);
                o.put("img_url", c.getString("img_url"));
                o.put("url", c.getString("url"));
                courses.add(o);
            }
        }
        // hot videos: most viewed first
        List<JSONObject> videos = store.table("videos").all();
        videos.sort(Comparator.comparingLong((JSONObject v) -> v.getLongValue("viewTimes")).reversed()
                .thenComparing(Comparator.comparingLong((JSONObject v) -> v.getLongValue("id")).reversed()));
        JSONArray video = new JSONArray();
        for (JSONObject v : Table.page(videos, page, rows)) {
            JSONObject o = new JSONObject(true);
            o.put("id", v.getLongValue("id"));
            o.put("img", str(v, "img"));
            o.put("headImg", str(v, "userThumb"));
            o.put("levelCoin", str(v, "userLevelCoin"));
            o.put("title", str(v, "title"));
            o.put("viewtimes", v.getLongValue("viewTimes"));
            o.put("url", str(v, "url"));
            video.add(o);
        }
        home.put("films", films);
        home.put("goods", goods);
        home.put("course", courses);
        home.put("video", video);
        return home;
    }

    private static List<JSONObject> first(List<JSONObject> list, int n) {
        return list.size() <= n ? list : new ArrayList<>(list.subList(0, n));
    }

    // ------------------------------------------------------------------ rooms and plays

    private static JSONObject startLive(Store store, ApiServer.Call call) {
        JSONObject user = call.user;
        if (!user.getBooleanValue("factVerified")) throw new ApiServer.Fail("请先完成实名认证");
        long userId = user.getLongValue("id");
        JSONObject room = roomOfUser(store, userId);
        if (room == null) {
            room = new JSONObject(true);
            room.put("userId", userId);
            room.put("userNo", user.getLongValue("no"));
            room.put("title", "");
            room.put("locate", "");
            room.put("lng", 0d);
            room.put("lat", 0d);
            flag(room, "playing", false);
            flag(room, "saved", false);
            room.put("saveId", 0);
            room.put("replayUrl", "");
            room.put("presentPlay", 0);
            room.put("liveType", 0);
            room.put("createTime", now());
            store.table("rooms").insert(room);
            String key = String.valueOf(room.getLongValue("id"));
            room.put("streamKey", key);
            room.put("rtmpPublishUrl", STREAM_BASE + key);
            room.put("rtmpPlayUrl", STREAM_BASE + key);
        } else if (room.getBooleanValue("playing")) {
            endLive(store, room); // a new start replaces a session that was never ended
        }
        if (!call.param("title").isEmpty()) room.put("title", call.param("title"));
        if (!call.param("locate").isEmpty()) room.put("locate", call.param("locate"));
        room.put("lng", doubleParam(call, "lng", room.getDoubleValue("lng")));
        room.put("lat", doubleParam(call, "lat", room.getDoubleValue("lat")));
        String cover = str(user, "cover").isEmpty() ? str(user, "thumb") : str(user, "cover");
        room.put("cover", cover);
        room.put("coverUrl", cover);
        room.put("userNick", str(user, "nick"));
        room.put("userThumb", str(user, "thumb"));
        room.put("levelCoin", str(user, "levelCoin"));
        room.put("userLevelCoin", str(user, "levelCoin"));
        room.put("viewNum", 0);
        room.put("startTime", now());
        room.put("endTime", "");

        JSONObject play = new JSONObject(true);
        play.put("roomId", room.getLongValue("id"));
        play.put("userId", userId);
        play.put("userNo", user.getLongValue("no"));
        play.put("userNick", str(user, "nick"));
        play.put("userThumb", str(user, "thumb"));
        play.put("title", room.getString("title"));
        play.put("coverUrl", cover);
        play.put("locate", room.getString("locate"));
        play.put("lng", room.getDoubleValue("lng"));
        play.put("lat", room.getDoubleValue("lat"));
        play.put("liveType", 0);
        play.put("streamKey", room.getString("streamKey"));
        play.put("startTime", now());
        play.put("endTime", "");
        play.put("replayUrl", "");
        play.put("totalGift", 0L);
        flag(play, "playing", true);
        flag(play, "saved", false);
        store.table("plays").insert(play);
        play.put("playId", play.getLongValue("id"));

        room.put("presentPlay", play.getLongValue("id"));
        flag(room, "playing", true);

        // "live notice" (individual type 4) to every follower
        for (JSONObject follow : store.table("follows").where(f -> f.getLongValue("targetId") == userId)) {
            JSONObject fan = store.user(follow.getLongValue("userId"));
            if (fan == null) continue;
            String title = room.getString("title");
            String content = "你关注的" + str(user, "nick") + "开播了" + (title.isEmpty() ? "" : "：" + title);
            JSONObject msg = individualMessage(4, user, fan, content);
            msg.put("roomId", room.getLongValue("id"));
            Push.publish("$client/" + fan.getLongValue("no"), msg);
        }
        return roomView(store, room, user);
    }

    /** Ends the room's live session (nothing when it is not live). */
    static void endLive(Store store, JSONObject room) {
        if (!room.getBooleanValue("playing")) return;
        long roomId = room.getLongValue("id");
        flag(room, "playing", false);
        room.put("endTime", now());
        JSONObject play = store.table("plays").get(room.getLongValue("presentPlay"));
        if (play != null) {
            flag(play, "playing", false);
            play.put("endTime", now());
        }
        store.table("roomViewers").removeWhere(v -> v.getLongValue("roomId") == roomId);
        countViewers(store, room);
        MicApi.closeRoom(store, room);
    }

    /** Keeps the row's viewNum as roomView answers it: viewers now while live, else who watched the last session. */
    private static void countViewers(Store store, JSONObject room) {
        long roomId = room.getLongValue("id");
        long playId = room.getLongValue("presentPlay");
        room.put("viewNum", room.getBooleanValue("playing")
                ? store.table("roomViewers").where(r -> r.getLongValue("roomId") == roomId).size()
                : store.table("playViews").where(p -> p.getLongValue("playId") == playId).size());
    }

    /** Keeps the room's saved/saveId/replayUrl on its latest saved replay. */
    private static void refreshSaved(Store store, JSONObject room) {
        long roomId = room.getLongValue("id");
        List<JSONObject> saved = store.table("plays").where(p -> p.getLongValue("roomId") == roomId
                && p.getBooleanValue("saved"));
        JSONObject last = saved.isEmpty() ? null : saved.get(saved.size() - 1);
        flag(room, "saved", last != null);
        room.put("saveId", last == null ? 0 : last.getLongValue("id"));
        room.put("replayUrl", last == null ? "" : last.getString("replayUrl"));
    }

    /** Rooms now live, the latest started first. */
    private static List<JSONObject> playingRooms(Store store) {
        List<JSONObject> rooms = store.table("rooms").where(r -> r.getBooleanValue("playing"));
        rooms.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("presentPlay")).reversed());
        return rooms;
    }

    static JSONObject room(Store store, long id) {
        JSONObject room = store.table("rooms").get(id);
        if (room == null) throw new ApiServer.Fail("直播间不存在");
        return room;
    }

    static JSONObject roomOfUser(Store store, long userId) {
        return store.table("rooms").first(r -> r.getLongValue("userId") == userId);
    }

    private static JSONObject ownRoom(Store store, ApiServer.Call call) {
        JSONObject room = room(store, call.longParam("id", 0));
        if (room.getLongValue("userId") != call.user.getLongValue("id")) throw new ApiServer.Fail("无权操作该直播间");
        return room;
    }

    private static JSONObject savedPlay(Store store, long id) {
        JSONObject play = store.table("plays").get(id);
        if (play == null || !play.getBooleanValue("saved")) throw new ApiServer.Fail("回放不存在");
        return play;
    }

    /** The room as the app reads it (LiveRoomEntity), with the anchor's current profile; push URL only for its owner. */
    static JSONObject roomView(Store store, JSONObject room, JSONObject viewer) {
        JSONObject v = new JSONObject(true);
        v.putAll(room);
        JSONObject host = store.user(room.getLongValue("userId"));
        if (host != null) {
            v.put("userNo", host.getLongValue("no"));
            v.put("userNick", str(host, "nick"));
            v.put("userThumb", str(host, "thumb"));
            v.put("userLevel", host.getIntValue("level"));
            v.put("levelCoin", str(host, "levelCoin"));
            v.put("userLevelCoin", str(host, "levelCoin"));
            v.put("userTags", str(host, "tags"));
            v.put("userJob", str(host, "job"));
        }
        long playId = room.getLongValue("presentPlay");
        int watchers = store.table("playViews").where(p -> p.getLongValue("playId") == playId).size();
        countViewers(store, room);
        v.put("viewNum", room.getIntValue("viewNum"));
        v.put("totalViewNum", watchers);
        JSONObject play = store.table("plays").get(playId);
        v.put("totalGift", play == null ? 0 : play.getLongValue("totalGift"));
        if (viewer == null || viewer.getLongValue("id") != room.getLongValue("userId")) v.remove("rtmpPublishUrl");
        return v;
    }

    /** A live session / replay as the app reads it (LivePlaybackEntity). */
    static JSONObject playView(Store store, JSONObject play) {
        JSONObject v = new JSONObject(true);
        v.putAll(play);
        JSONObject host = store.user(play.getLongValue("userId"));
        if (host != null) {
            v.put("userNo", host.getLongValue("no"));
            v.put("userNick", str(host, "nick"));
            v.put("userThumb", str(host, "thumb"));
        }
        long playId = play.getLongValue("id");
        int watchers = store.table("playViews").where(p -> p.getLongValue("playId") == playId).size();
        v.put("viewNum", watchers);
        v.put("totalViewNum", watchers);
        return v;
    }

    // ------------------------------------------------------------------ helpers shared by the live files

    /** A user as other users may see it (no token, password, money or mobile). */
    static JSONObject publicUser(JSONObject u) {
        JSONObject p = new JSONObject(true);
        for (String k : new String[]{"id", "no", "nick", "stageName", "thumb", "cover", "gender", "age", "level",
                "levelCoin", "sign", "tags", "job", "city", "verifyType", "verifyContent"}) {
            if (u.containsKey(k)) p.put(k, u.get(k));
        }
        return p;
    }

    /** A server-sent one-to-one message (IndividualMessageEntity) from sender (may be null) to receiver. */
    static JSONObject individualMessage(int type, JSONObject sender, JSONObject receiver, String content) {
        JSONObject m = new JSONObject(true);
        m.put("type", type);
        m.put("content", content);
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        if (sender != null) {
            m.put("senderId", sender.getLongValue("id"));
            m.put("senderNo", sender.getLongValue("no"));
            m.put("senderNick", str(sender, "nick"));
            m.put("senderThumb", str(sender, "thumb"));
        } else {
            m.put("senderId", 0);
            m.put("senderNo", 0);
            m.put("senderNick", "系统消息");
            m.put("senderThumb", "");
        }
        m.put("receiverId", receiver.getLongValue("id"));
        m.put("receiverNo", receiver.getLongValue("no"));
        m.put("receiverNick", str(receiver, "nick"));
        m.put("receiverAvatar", str(receiver, "thumb"));
        m.put("correlationNO", receiver.getLongValue("no") + "_" + m.getLongValue("senderNo"));
        m.put("roomId", 0);
        m.put("from", 0);
        m.put("followStatus", 0);
        return m;
    }

    /** A server-sent live-room message (LiveRoomMessageEntity) about the room, from sender (null: the server). */
    static JSONObject roomMessage(Store store, JSONObject room, JSONObject sender, int type, String content) {
        JSONObject m = new JSONObject(true);
        m.put("type", type);
        m.put("content", content);
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("roomId", room == null ? 0 : room.getLongValue("id"));
        m.put("hostId", room == null ? 0 : room.getLongValue("userId"));
        m.put("hostNo", room == null ? 0 : room.getLongValue("userNo"));
        m.put("playId", room == null ? 0 : room.getLongValue("presentPlay"));
        m.put("senderId", sender == null ? 0 : sender.getLongValue("id"));
        m.put("senderNo", sender == null ? 0 : sender.getLongValue("no"));
        m.put("senderNick", sender == null ? "系统消息" : str(sender, "nick"));
        m.put("senderThumb", sender == null ? "" : str(sender, "thumb"));
        m.put("senderLevel", sender == null ? 0 : sender.getIntValue("level"));
        m.put("senderLevelIcon", sender == null ? "" : str(sender, "levelCoin"));
        m.put("id", 0);
        return m;
    }

    static void flag(JSONObject row, String name, boolean value) {
        row.put(name, value);
        row.put("is" + Character.toUpperCase(name.charAt(0)) + name.substring(1), value);
    }

    static String str(JSONObject row, String key) {
        String v = row.getString(key);
        return v == null ? "" : v;
    }

    static String now() {
        return UserApi.now();
    }

    private static double doubleParam(ApiServer.Call call, String name, double def) {
        try {
            return Double.parseDouble(call.param(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
