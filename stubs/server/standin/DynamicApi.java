/*
 * Registers handlers under v3/api paths that keep posts and their files, likes, comments and
 * favourites in the store's tables, and answer with JSON built from those rows. Publishing splits
 * imgKey on commas into file rows and types a key 1 when it ends in .mp4, so "a.jpg,b.mp4," gives
 * two rows typed 0 and 1. Both list calls sort newest first, cut one page and pass each post
 * through view, which adds the author's current fields and the caller's like, favourite and follow
 * flags. Deleting checks every id's owner before removing any, so one foreign id leaves all the
 * posts in place. The like count is recounted from the like rows, while the share and comment
 * counts are bumped on the post object the table returns.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Main API stand-in, posts ("dynamics") part of the content area: publish with pictures/videos, list (all or one
 * user's), delete, like and share, comments, and favourites of posts.
 * Tables: "dynamics" {userId, content, locate, createTime, totalComments, likeTimes, shareTimes},
 * "dynamicFiles" (ImageInfoEntity fields: dynamicId, type 0 picture / 1 video, fileUrl, fileKey, createTime),
 * "dynamicLikes" {userId, dynamicId}, "dynamicComments" {dynamicId, userId, toUid, content, createTime},
 * "dyfavs" {userId, dynamicId, createTime}.
 */
final class DynamicApi {

    private DynamicApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // imgKey: uploaded object keys, comma separated (the app leaves a trailing comma); locate " " when unknown
        server.api("v3/api/dynamic/add", call -> {
            String content = call.param("content").trim();
            List<String> keys = new ArrayList<>();
            for (String k : call.param("imgKey").split(",")) {
                if (!k.trim().isEmpty()) keys.add(k.trim());
            }
            if (content.isEmpty() && keys.isEmpty()) throw new ApiServer.Fail("不能发布空消息");
            JSONObject d = new JSONObject(true);
            d.put("userId", call.user.getLongValue("id"));
            d.put("content", content);
            d.put("locate", call.param("locate").trim());
            d.put("createTime", ContentApi.now());
            d.put("totalComments", 0);
            d.put("likeTimes", 0);
            d.put("shareTimes", 0);
            store.table("dynamics").insert(d);
            for (String k : keys) {
                JSONObject f = new JSONObject(true);
                f.put("dynamicId", d.getLongValue("id"));
                f.put("type", k.toLowerCase().endsWith(".mp4") ? 1 : 0);
                f.put("fileUrl", Store.mediaUrl(k));
                f.put("fileKey", k);
                f.put("createTime", d.getString("createTime"));
                store.table("dynamicFiles").insert(f);
            }
            return null;
        });
        // all posts, or one user's (userId), newest first
        server.api("v3/api/dynamic/list", call -> {
            long userId = call.longParam("userId", 0);
            List<JSONObject> found = ContentApi.newestFirst(store.table("dynamics").where(d -> userId <= 0 || d.getLongValue("userId") == userId));
            return views(store, ContentApi.page(call, found), call.user);
        });
        // ids: one or more post ids (comma separated), the caller's own
        server.api("v3/api/dynamic/del", call -> {
            List<JSONObject> posts = new ArrayList<>();
            for (String s : call.required("ids").split(",")) {
                if (s.trim().isEmpty()) continue;
                JSONObject d;
                try {
                    d = dynamic(store, Long.parseLong(s.trim()));
                } catch (NumberFormatException e) {
                    throw new ApiServer.Fail("动态不存在");
                }
                if (d.getLongValue("userId") != call.user.getLongValue("id")) throw new ApiServer.Fail("只能删除自己的动态");
                posts.add(d);
            }
            for (JSONObject d : posts) {
                long id = d.getLongValue("id");
                store.table("dynamics").remove(id);
                store.table("dynamicFiles").removeWhere(r -> r.getLongValue("dynamicId") == id);
                store.table("dynamicLikes").removeWhere(r -> r.getLongValue("dynamicId") == id);
                store.table("dynamicComments").removeWhere(r -> r.getLongValue("dynamicId") == id);
                store.table("dyfavs").removeWhere(r -> r.getLongValue("dynamicId") == id);
            }
            return null;
        });
        // type 0: like (change 1) / unlike (change 0); type 2: shared once more
        server.api("v3/api/dynamic/oper", call -> {
            JSONObject d = dynamic(store, ContentApi.id(call, "id"));
            long id = d.getLongValue("id");
            long me = call.user.getLongValue("id");
            long type = call.longParam("type", -1);
            if (type == 0) {
                boolean liked = likeOf(store, me, id) != null;
                if (call.longParam("change", 1) == 1) {
                    if (!liked) {
                        JSONObject like = new JSONObject(true);
                        like.put("userId", me);
                        like.put("dynamicId", id);
                        like.put("createTime", ContentApi.now());
                        store.table("dynamicLikes").insert(like);
                    }
                } else {
                    store.table("dynamicLikes").removeWhere(r -> r.getLongValue("userId") == me && r.getLongValue("dynamicId") == id);
                }
                d.put("likeTimes", store.table("dynamicLikes").where(r -> r.getLongValue("dynamicId") == id).size());
            } else if (type == 2) {
                d.put("shareTimes", d.getIntValue("shareTimes") + 1);
            } else {
                throw new ApiServer.Fail("操作类型错误");
            }
            return null;
        });

        server.api("v3/api/comment/add", call -> {
            JSONObject d = dynamic(store, ContentApi.id(call, "dynamicId"));
            String content = call.param("content").trim();
            if (content.isEmpty()) throw new ApiServer.Fail("评论内容不能为空");
            JSONObject c = new JSONObject(true);
            c.put("dynamicId", d.getLongValue("id"));
            c.put("userId", call.user.getLongValue("id"));
            c.put("toUid", call.longParam("toUid", d.getLongValue("userId")));
            c.put("content", content);
            c.put("createTime", ContentApi.now());
            store.table("dynamicComments").insert(c);
            d.put("totalComments", d.getIntValue("totalComments") + 1);
            return null;
        });
        // all comments of the post, newest first
        server.api("v3/api/comment/dylist", call -> {
            long id = dynamic(store, ContentApi.id(call, "dynamicId")).getLongValue("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : ContentApi.newestFirst(store.table("dynamicComments").where(r -> r.getLongValue("dynamicId") == id))) {
                out.add(ContentApi.commentView(store, c));
            }
            return out;
        });

        server.api("v3/api/dyfav/add", call -> {
            long id = dynamic(store, ContentApi.id(call, "id")).getLongValue("id");
            long me = call.user.getLongValue("id");
            if (favOf(store, me, id) == null) {
                JSONObject fav = new JSONObject(true);
                fav.put("userId", me);
                fav.put("dynamicId", id);
                fav.put("createTime", ContentApi.now());
                store.table("dyfavs").insert(fav);
            }
            return null;
        });
        server.api("v3/api/dyfav/remove", call -> {
            long id = ContentApi.id(call, "id");
            long me = call.user.getLongValue("id");
            store.table("dyfavs").removeWhere(r -> r.getLongValue("userId") == me && r.getLongValue("dynamicId") == id);
            return null;
        });
        // the caller's favourite posts, latest favourite first
        server.api("v3/api/dyfav/list", call -> {
            long me = call.user.getLongValue("id");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject f : ContentApi.newestFirst(store.table("dyfavs").where(r -> r.getLongValue("userId") == me))) {
                JSONObject d = store.table("dynamics").get(f.getLongValue("dynamicId"));
                if (d != null) found.add(d);
            }
            return views(store, ContentApi.page(call, found), call.user);
        });
    }

    /** The post with that id, or Fail. */
    static JSONObject dynamic(Store store, long id) {
        JSONObject d = store.table("dynamics").get(id);
        if (d == null) throw new ApiServer.Fail("动态不存在");
        return d;
    }

    /** The post as a viewer sees it (DynamicListEntity): author's current fields, files, and the viewer's flags. */
    static JSONObject view(Store store, JSONObject d, JSONObject viewer) {
        JSONObject out = new JSONObject(true);
        out.putAll(d);
        long id = d.getLongValue("id");
        long owner = d.getLongValue("userId");
        JSONObject u = store.user(owner);
        if (u != null) {
            out.put("userNo", u.getLongValue("no"));
            out.put("nike", u.getString("nick"));
            out.put("thumb", u.getString("thumb"));
            out.put("levelCoin", u.getString("levelCoin"));
            out.put("factVerified", u.getBooleanValue("factVerified") ? 1 : 0);
            out.put("verifyType", u.getIntValue("verifyType"));
            out.put("officialAuditing", u.getIntValue("verifyType") > 0);
        }
        long me = viewer == null ? 0 : viewer.getLongValue("id");
        out.put("opFlag", likeOf(store, me, id) != null ? 1 : 0);
        out.put("favrFlag", favOf(store, me, id) != null ? 1 : 0);
        out.put("hasFocused", ContentApi.followId(store, me, owner) != 0);
        out.put("images", new JSONArray(new ArrayList<>(store.table("dynamicFiles").where(f -> f.getLongValue("dynamicId") == id))));
        return out;
    }

    private static List<JSONObject> views(Store store, List<JSONObject> posts, JSONObject viewer) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : posts) out.add(view(store, d, viewer));
        return out;
    }

    private static JSONObject likeOf(Store store, long userId, long dynamicId) {
        return store.table("dynamicLikes").first(r -> r.getLongValue("userId") == userId && r.getLongValue("dynamicId") == dynamicId);
    }

    private static JSONObject favOf(Store store, long userId, long dynamicId) {
        return store.table("dyfavs").first(r -> r.getLongValue("userId") == userId && r.getLongValue("dynamicId") == dynamicId);
    }
}
