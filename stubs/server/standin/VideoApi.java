package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Main API stand-in, short-video part of the content area: video categories, videos (publish, list, feed, play,
 * next, remove), likes, comments, shares, video ringtones and favourites (videos and live playbacks).
 * Tables: "videoClasses" {name, image, parentId, type (1 video, 2 ringtone)}, "videos" (VideoEntity fields),
 * "videoLikes" {userId, videoId}, "videoComments" {videoId, userId, content, replyTo, createTime},
 * "rings" {buyerId, videoId, videoTitle, videoUrl, videoImg, userId (uploader)},
 * "favs" {userId, type (1 video, 2 live playback of table "plays"), targetId, createTime}.
 */
final class VideoApi {

    /** Gold a ringtone costs (the app asks for at least this much before buying). */
    static final long RING_PRICE = 50;

    private VideoApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        seedClasses(store.table("videoClasses"));

        // categories: ring classes (leaves under the ringtone top class) and the top video classes
        server.api("v3/api/video/class/index", call -> {
            JSONObject main = new JSONObject(true);
            main.put("ringClass", store.table("videoClasses").where(c -> c.getIntValue("type") == 2 && c.getLongValue("parentId") != 0));
            main.put("videoClass", store.table("videoClasses").where(c -> c.getIntValue("type") == 1 && c.getLongValue("parentId") == 0));
            return main;
        });
        // sub-classes of pid (top classes when no pid), optionally of one type
        server.api("v3/api/video/class/list", call -> {
            long pid = call.longParam("pid", 0);
            int type = (int) call.longParam("type", -1);
            if (pid != 0 && store.table("videoClasses").get(pid) == null) throw new ApiServer.Fail("分类不存在");
            return store.table("videoClasses").where(c -> c.getLongValue("parentId") == pid && (type == -1 || c.getIntValue("type") == type));
        });
        // the classes a video can be published under: the leaves
        server.api("v3/api/video/class/vid", call -> leafClasses(store));

        server.api("v3/api/video/list", call -> {
            List<JSONObject> found = filtered(store, call.longParam("userId", -1), call.longParam("classId", -1), call.param("title"));
            return views(store, ContentApi.page(call, found), call.user);
        });
        // the swipe feed: all videos, newest first
        server.api("v3/api/video/palyPage", call -> views(store, ContentApi.page(call, filtered(store, -1, -1, "")), call.user));
        // the video after id in its list (by class or by user), empty data at the end
        server.api("v3/api/video/next", call -> {
            long id = ContentApi.id(call, "id");
            for (JSONObject v : filtered(store, call.longParam("userId", -1), call.longParam("classId", -1), "")) {
                if (v.getLongValue("id") < id) return view(store, v, call.user);
            }
            return null;
        });
        server.api("v3/api/video/play", call -> {
            JSONObject v = video(store, ContentApi.id(call, "id"));
            v.put("viewTimes", v.getLongValue("viewTimes") + 1);
            return view(store, v, call.user);
        });
        server.api("v3/api/video/publish", call -> {
            JSONObject cls = store.table("videoClasses").get(ContentApi.id(call, "classId"));
            if (cls == null) throw new ApiServer.Fail("分类不存在");
            if (store.table("videoClasses").first(c -> c.getLongValue("parentId") == cls.getLongValue("id")) != null) {
                throw new ApiServer.Fail("请选择视频分类");
            }
            String title = call.param("title").trim();
            if (title.isEmpty()) throw new ApiServer.Fail("标题不能为空");
            String urlKey = call.param("urlKey").trim();
            if (urlKey.isEmpty()) throw new ApiServer.Fail("请上传视频");
            JSONObject u = call.user;
            JSONObject v = new JSONObject(true);
            v.put("title", title);
            v.put("url", Store.mediaUrl(urlKey));
            v.put("img", Store.mediaUrl(call.param("imgKey").trim()));
            v.put("classId", cls.getLongValue("id"));
            v.put("classType", cls.getIntValue("type"));
            v.put("userId", u.getLongValue("id"));
            v.put("userNo", u.getLongValue("no"));
            v.put("userNick", u.getString("nick"));
            v.put("userThumb", u.getString("thumb"));
            v.put("userLevel", u.getIntValue("level"));
            v.put("userLevelCoin", u.getString("levelCoin"));
            for (String k : new String[]{"likeTimes", "viewTimes", "ringTimes", "shareTimes", "totalComments"}) v.put(k, 0L);
            v.put("createTime", ContentApi.now());
            v.put("locate", call.param("locate").trim());
            store.table("videos").insert(v);
            return null;
        });
        server.api("v3/api/video/remove", call -> {
            JSONObject v = video(store, ContentApi.id(call, "id"));
            long id = v.getLongValue("id");
            if (v.getLongValue("userId") != call.user.getLongValue("id")) throw new ApiServer.Fail("只能删除自己的视频");
            store.table("videos").remove(id);
            store.table("videoLikes").removeWhere(r -> r.getLongValue("videoId") == id);
            store.table("videoComments").removeWhere(r -> r.getLongValue("videoId") == id);
            store.table("favs").removeWhere(r -> r.getIntValue("type") == 1 && r.getLongValue("targetId") == id);
            return null;
        });

        server.api("v3/api/video/like/add", call -> {
            JSONObject v = video(store, ContentApi.id(call, "vid"));
            long me = call.user.getLongValue("id");
            if (likeId(store, me, v.getLongValue("id")) == 0) {
                JSONObject like = new JSONObject(true);
                like.put("userId", me);
                like.put("videoId", v.getLongValue("id"));
                like.put("createTime", ContentApi.now());
                store.table("videoLikes").insert(like);
            }
            countLikes(store, v);
            return null;
        });
        server.api("v3/api/video/like/cancel", call -> {
            JSONObject v = video(store, ContentApi.id(call, "vid"));
            long me = call.user.getLongValue("id");
            store.table("videoLikes").removeWhere(r -> r.getLongValue("userId") == me && r.getLongValue("videoId") == v.getLongValue("id"));
            countLikes(store, v);
            return null;
        });

        server.api("v3/api/video/comment/add", call -> {
            JSONObject v = video(store, ContentApi.id(call, "vid"));
            String content = call.param("content").trim();
            if (content.isEmpty()) throw new ApiServer.Fail("评论内容不能为空");
            JSONObject c = new JSONObject(true);
            c.put("videoId", v.getLongValue("id"));
            c.put("userId", call.user.getLongValue("id"));
            c.put("content", content);
            long replyTo = call.longParam("replyTo", 0);
            if (replyTo > 0) {
                JSONObject to = store.table("videoComments").get(replyTo);
                if (to == null) throw new ApiServer.Fail("评论不存在");
                c.put("replyTo", replyTo);
                c.put("toUid", to.getLongValue("userId"));
            }
            c.put("createTime", ContentApi.now());
            store.table("videoComments").insert(c);
            v.put("totalComments", v.getLongValue("totalComments") + 1);
            return null;
        });
        server.api("v3/api/video/comment/list", call -> {
            long vid = video(store, ContentApi.id(call, "vid")).getLongValue("id");
            List<JSONObject> found = ContentApi.newestFirst(store.table("videoComments").where(c -> c.getLongValue("videoId") == vid));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : ContentApi.page(call, found)) out.add(ContentApi.commentView(store, c));
            return out;
        });

        server.api("v3/api/video/share", call -> {
            JSONObject v = video(store, ContentApi.id(call, "id"));
            v.put("shareTimes", v.getLongValue("shareTimes") + 1);
            return null;
        });

        // buying a video as ringtone: RING_PRICE gold, once per user and video
        server.api("v3/api/video/ring/add", call -> {
            JSONObject v = video(store, ContentApi.id(call, "videoId"));
            long me = call.user.getLongValue("id");
            long vid = v.getLongValue("id");
            if (store.table("rings").first(r -> r.getLongValue("buyerId") == me && r.getLongValue("videoId") == vid) != null) return null;
            JSONObject money = store.money(call.user);
            if (money.getLongValue("gold") < RING_PRICE) throw new ApiServer.Fail("余额不足");
            money.put("gold", money.getLongValue("gold") - RING_PRICE);
            JSONObject ring = new JSONObject(true);
            ring.put("buyerId", me);
            ring.put("videoId", vid);
            ring.put("videoTitle", v.getString("title"));
            ring.put("videoUrl", v.getString("url"));
            ring.put("videoImg", v.getString("img"));
            ring.put("userId", v.getLongValue("userId"));
            ring.put("createTime", ContentApi.now());
            store.table("rings").insert(ring);
            v.put("ringTimes", v.getLongValue("ringTimes") + 1);
            return null;
        });
        server.api("v3/api/video/ring/list", call -> {
            long me = call.user.getLongValue("id");
            return ContentApi.page(call, ContentApi.newestFirst(store.table("rings").where(r -> r.getLongValue("buyerId") == me)));
        });

        server.api("v3/api/fav/add", call -> {
            long id = ContentApi.id(call, "id");
            int type = favType(call);
            if (type == 1) video(store, id);
            else if (store.table("plays").get(id) == null) throw new ApiServer.Fail("回放不存在");
            long me = call.user.getLongValue("id");
            if (favId(store, me, type, id) == 0) {
                JSONObject fav = new JSONObject(true);
                fav.put("userId", me);
                fav.put("type", type);
                fav.put("targetId", id);
                fav.put("createTime", ContentApi.now());
                store.table("favs").insert(fav);
            }
            return null;
        });
        server.api("v3/api/fav/cancel", call -> {
            long id = ContentApi.id(call, "id");
            int type = favType(call);
            long me = call.user.getLongValue("id");
            store.table("favs").removeWhere(f -> f.getLongValue("userId") == me && f.getIntValue("type") == type && f.getLongValue("targetId") == id);
            return null;
        });
        server.api("v3/api/fav/video", call -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject f : favs(store, call.user, 1)) {
                JSONObject v = store.table("videos").get(f.getLongValue("targetId"));
                if (v != null) found.add(v);
            }
            return views(store, ContentApi.page(call, found), call.user);
        });
        server.api("v3/api/fav/play", call -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject f : favs(store, call.user, 2)) {
                JSONObject p = store.table("plays").get(f.getLongValue("targetId"));
                if (p == null) continue;
                JSONObject out = new JSONObject(true);
                out.putAll(p);
                out.put("favId", f.getLongValue("id"));
                found.add(out);
            }
            return ContentApi.page(call, found);
        });
    }

    /** The id of the user's favourite of that type (1 video, 2 live playback) and target, 0 if none. */
    static long favId(Store store, long userId, int type, long targetId) {
        JSONObject f = store.table("favs").first(r -> r.getLongValue("userId") == userId && r.getIntValue("type") == type
                && r.getLongValue("targetId") == targetId);
        return f == null ? 0 : f.getLongValue("id");
    }

    /** The video with that id, or Fail. */
    static JSONObject video(Store store, long id) {
        JSONObject v = store.table("videos").get(id);
        if (v == null) throw new ApiServer.Fail("视频不存在");
        return v;
    }

    /** The video as a viewer sees it: uploader's current fields and the viewer's likeId, favId and focusId. */
    static JSONObject view(Store store, JSONObject v, JSONObject viewer) {
        JSONObject out = new JSONObject(true);
        out.putAll(v);
        long owner = v.getLongValue("userId");
        JSONObject u = store.user(owner);
        if (u != null) {
            out.put("userNo", u.getLongValue("no"));
            out.put("userNick", u.getString("nick"));
            out.put("userThumb", u.getString("thumb"));
            out.put("userLevel", u.getIntValue("level"));
            out.put("userLevelCoin", u.getString("levelCoin"));
        }
        long me = viewer == null ? 0 : viewer.getLongValue("id");
        out.put("likeId", likeId(store, me, v.getLongValue("id")));
        out.put("favId", favId(store, me, 1, v.getLongValue("id")));
        out.put("focusId", ContentApi.followId(store, me, owner));
        return out;
    }

    private static List<JSONObject> views(Store store, List<JSONObject> videos, JSONObject viewer) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : videos) out.add(view(store, v, viewer));
        return out;
    }

    /** Videos newest first, by uploader (-1 any), class (the class or its sub-classes; -1 any) and title part. */
    private static List<JSONObject> filtered(Store store, long userId, long classId, String title) {
        Table classes = store.table("videoClasses");
        return ContentApi.newestFirst(store.table("videos").where(v -> {
            if (userId != -1 && v.getLongValue("userId") != userId) return false;
            if (classId != -1 && v.getLongValue("classId") != classId) {
                JSONObject c = classes.get(v.getLongValue("classId"));
                if (c == null || c.getLongValue("parentId") != classId) return false;
            }
            return title == null || title.isEmpty() || v.getString("title").contains(title);
        }));
    }

    private static List<JSONObject> leafClasses(Store store) {
        Table classes = store.table("videoClasses");
        return classes.where(c -> classes.first(s -> s.getLongValue("parentId") == c.getLongValue("id")) == null);
    }

    private static long likeId(Store store, long userId, long videoId) {
        JSONObject l = store.table("videoLikes").first(r -> r.getLongValue("userId") == userId && r.getLongValue("videoId") == videoId);
        return l == null ? 0 : l.getLongValue("id");
    }

    private static void countLikes(Store store, JSONObject v) {
        long id = v.getLongValue("id");
        v.put("likeTimes", (long) store.table("videoLikes").where(r -> r.getLongValue("videoId") == id).size());
    }

    private static int favType(ApiServer.Call call) {
        long type = call.longParam("type", -1);
        if (type != 1 && type != 2) throw new ApiServer.Fail("收藏类型错误");
        return (int) type;
    }

    /** The user's favourites of that type, newest first. */
    private static List<JSONObject> favs(Store store, JSONObject user, int type) {
        long me = user.getLongValue("id");
        return ContentApi.newestFirst(store.table("favs").where(f -> f.getLongValue("userId") == me && f.getIntValue("type") == type));
    }

    /** A fresh server's categories: two video top classes with two sub-classes each, and the ringtone classes. */
    private static void seedClasses(Table classes) {
        if (!classes.all().isEmpty()) return;
        long talent = addClass(classes, "才艺展示", 0, 1);
        addClass(classes, "唱歌", talent, 1);
        addClass(classes, "舞蹈", talent, 1);
        long acting = addClass(classes, "影视表演", 0, 1);
        addClass(classes, "演技片段", acting, 1);
        addClass(classes, "模仿秀", acting, 1);
        long ring = addClass(classes, "视频铃声", 0, 2);
        addClass(classes, "搞笑铃声", ring, 2);
        addClass(classes, "音乐铃声", ring, 2);
    }

    private static long addClass(Table classes, String name, long parentId, int type) {
        JSONObject c = new JSONObject(true);
        c.put("name", name);
        c.put("parentId", parentId);
        c.put("type", type);
        classes.insert(c);
        c.put("image", "http://media.example/video/class/" + c.getLongValue("id") + ".png");
        return c.getLongValue("id");
    }
}
