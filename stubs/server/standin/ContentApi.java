package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Main API stand-in, content area: short videos and favourites (VideoApi) and posts, i.e. "dynamics" (DynamicApi).
 * This class registers both and holds the small helpers they share.
 */
final class ContentApi {

    private ContentApi() {
    }

    static void register(ApiServer server) {
        VideoApi.register(server);
        DynamicApi.register(server);
    }

    /** The server's time text, as the app shows it ("yyyy-MM-dd HH:mm:ss"). */
    static String now() {
        return UserApi.now();
    }

    /** A required numeric id parameter. */
    static long id(ApiServer.Call call, String name) {
        String v = call.required(name).trim();
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new ApiServer.Fail("参数错误 " + name);
        }
    }

    /** The id of the "follows" row of userId following targetId, 0 if none. */
    static long followId(Store store, long userId, long targetId) {
        JSONObject f = store.table("follows").first(r -> r.getLongValue("userId") == userId && r.getLongValue("targetId") == targetId);
        return f == null ? 0 : f.getLongValue("id");
    }

    /** Rows newest first (highest id first). */
    static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        return rows;
    }

    /** One page of the list, from the call's page and rows (10 by default). */
    static List<JSONObject> page(ApiServer.Call call, List<JSONObject> rows) {
        return Table.page(rows, call.longParam("page", 1), call.longParam("rows", 10));
    }

    /** A comment row (video or post comment) with its author's current fields, under both spellings the app reads. */
    static JSONObject commentView(Store store, JSONObject c) {
        JSONObject out = new JSONObject(true);
        out.putAll(c);
        JSONObject u = store.user(c.getLongValue("userId"));
        if (u != null) {
            out.put("userNick", u.getString("nick"));
            out.put("userThumb", u.getString("thumb"));
            out.put("userLevel", u.getIntValue("level"));
            out.put("userLevelCoin", u.getString("levelCoin"));
            out.put("userGender", u.getIntValue("gender"));
            out.put("userAge", u.getIntValue("age"));
            out.put("userSign", u.getString("sign"));
            out.put("userBirthday", u.getString("birthday"));
            out.put("nick", u.getString("nick"));
            out.put("thumb", u.getString("thumb"));
            out.put("level_coin", u.getString("levelCoin"));
        }
        out.put("fromUid", c.getLongValue("userId"));
        return out;
    }
}
