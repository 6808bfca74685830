package standin;

import com.alibaba.fastjson.JSONObject;


/**
 * Main API stand-in, live area: the gift catalogue (v3/api/gift/list) and sending gifts to an anchor's room or
 * replay (room/viewer/gift/send), to a user in chat (user/gift/send) and to a video's owner
 * (video/viewer/gift/send). A gift costs the sender its gold (gold, coinSent) and earns the receiver the same amount
 * of coin (coin, coinReceived, dialyCoin = today's gift income).
 *
 * Tables: "gifts" (GiftEntity: id, name, type 1 small / 2 big, gold, icon, img, playSeconds; seeded here),
 * "giftRecords" {senderId, receiverId, giftId, giftName, gold, roomId, playId, videoId, day, createTime}.
 */
final class GiftApi {

    private GiftApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        Table gifts = store.table("gifts");
        gifts.insert(gift("玫瑰", 1, 1, "rose", 2));
        gifts.insert(gift("掌声", 1, 2, "clap", 2));
        gifts.insert(gift("爱心", 1, 5, "heart", 2));
        gifts.insert(gift("棒棒糖", 1, 10, "lollipop", 3));
        gifts.insert(gift("跑车", 2, 100, "car", 5));
        gifts.insert(gift("火箭", 2, 500, "rocket", 6));

        server.api("v3/api/gift/list", call -> store.table("gifts").all());

        server.api("v3/api/room/viewer/gift/send", call -> {
            JSONObject room = LiveApi.room(store, call.longParam("id", 0));
            JSONObject gift = gift(store, call.longParam("giftId", 0));
            long playId = call.longParam("playId", room.getLongValue("presentPlay"));
            JSONObject play = store.table("plays").get(playId);
            if (play == null || play.getLongValue("roomId") != room.getLongValue("id")) {
                throw new ApiServer.Fail("直播不存在");
            }
            JSONObject record = send(store, call.user, room.getLongValue("userId"), gift);
            record.put("roomId", room.getLongValue("id"));
            record.put("playId", playId);
            play.put("totalGift", play.getLongValue("totalGift") + gift.getLongValue("gold"));
            return null;
        });
        server.api("v3/api/user/gift/send", call -> {
            send(store, call.user, call.longParam("toUserId", 0), gift(store, call.longParam("giftId", 0)));
            return null;
        });
        server.api("v3/api/video/viewer/gift/send", call -> {
            JSONObject video = store.table("videos").get(call.longParam("id", 0));
            if (video == null) throw new ApiServer.Fail("视频不存在");
            JSONObject record = send(store, call.user, video.getLongValue("userId"), gift(store, call.longParam("giftId", 0)));
            record.put("videoId", video.getLongValue("id"));
            return null;
        });
    }

    private static JSONObject gift(String name, int type, int gold, String file, int seconds) {
        JSONObject g = new JSONObject(true);
        g.put("name", name);
        g.put("type", type);
        g.put("gold", gold);
        g.put("icon", "http://media.example/gift/" + file + ".png");
        g.put("img", "http://media.example/gift/" + file + ".gif");
        g.put("playSeconds", seconds);
        return g;
    }

    private static JSONObject gift(Store store, long id) {
        JSONObject gift = store.table("gifts").get(id);
        if (gift == null) throw new ApiServer.Fail("礼物不存在");
        return gift;
    }

    /** Moves the gift's price from the sender's gold to the receiver's coin and records it. */
    private static JSONObject send(Store store, JSONObject sender, long receiverId, JSONObject gift) {
        JSONObject receiver = store.user(receiverId);
        if (receiver == null) throw new ApiServer.Fail("用户不存在");
        if (receiverId == sender.getLongValue("id")) throw new ApiServer.Fail("不能给自己送礼物");
        long price = gift.getLongValue("gold");
        JSONObject from = store.money(sender);
        if (from.getLongValue("gold") < price) throw new ApiServer.Fail("余额不足");
        from.put("gold", from.getLongValue("gold") - price);
        from.put("coinSent", from.getLongValue("coinSent") + price);

        JSONObject record = new JSONObject(true);
        record.put("senderId", sender.getLongValue("id"));
        record.put("receiverId", receiverId);
        record.put("giftId", gift.getLongValue("id"));
        record.put("giftName", gift.getString("name"));
        record.put("gold", price);
        record.put("roomId", 0);
        record.put("playId", 0);
        record.put("videoId", 0);
        record.put("day", today());
        record.put("createTime", LiveApi.now());
        store.table("giftRecords").insert(record);

        JSONObject to = store.money(receiver);
        to.put("coin", to.getLongValue("coin") + price);
        to.put("coinReceived", to.getLongValue("coinReceived") + price);
        to.put("dialyCoin", dialyCoin(store, receiverId));
        return record;
    }

    /** The coin the user has earned with gifts today (FundEntity.dialyCoin). */
    public static long dialyCoin(Store store, long userId) {
        synchronized (store) {
            String day = today();
            long sum = 0;
            for (JSONObject r : store.table("giftRecords").where(r -> r.getLongValue("receiverId") == userId
                    && day.equals(r.getString("day")))) {
                sum += r.getLongValue("gold");
            }
            return sum;
        }
    }

    /** The gold the sender has spent on gifts to the receiver in all (fans/list totalCoinToAnchor). */
    public static long totalGiftGold(Store store, long senderId, long receiverId) {
        synchronized (store) {
            long sum = 0;
            for (JSONObject r : store.table("giftRecords").where(r -> r.getLongValue("senderId") == senderId
                    && r.getLongValue("receiverId") == receiverId)) {
                sum += r.getLongValue("gold");
            }
            return sum;
        }
    }

    private static String today() {
        return UserApi.today().toString();
    }
}
