package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Main API stand-in, interview area: interview red packets (v3/api/interview/invite|accept|tome|sends|receiveds: the
 * sender's gold is held in the packet, the receiver gets it on accepting, an unopened packet expires after 24 hours
 * and goes back to the sender) and audition invitations (v3/api/interview/send|view|filmReView|receivedInterviewList).
 *
 * Tables: "interviews" (red packets: sendId, receiveId, gold, source, msg, status 0 unopened / 1 accepted /
 * 2 expired, createTime, createdAt ms) and "invitations" (kind "audition": sendId (33 with fromAdmin true = the admin), receiveId,
 * filmId (0 when user to user), type 0 online / 1 offline, contact, mobile, address, auditionTime, auditionEndTime,
 * flag "0" unseen / "1" seen, createTime; FilmStoreApi.inviteToInterview adds the film ones).
 */
final class InterviewApi {

    static final long PACKET_LIFETIME_MS = 24L * 60 * 60 * 1000;
    static final long ADMIN_ID = 33;

    private InterviewApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // ---- red packets
        server.api("v3/api/interview/invite", call -> {
            JSONObject sender = call.user;
            JSONObject receiver = store.user(call.longParam("receiveId", -1));
            if (receiver == null) throw new ApiServer.Fail("用户不存在");
            if (receiver.getLongValue("id") == sender.getLongValue("id")) throw new ApiServer.Fail("不能给自己发红包");
            long gold = call.longParam("gold", -1);
            if (gold < 100) throw new ApiServer.Fail("红包金额不能小于100");
            long least = FilmStoreApi.leastPacketGold(store, receiver.getLongValue("id"));
            if (gold < least) throw new ApiServer.Fail("金额不得少于" + least);
            JSONObject money = store.money(sender);
            if (money.getLongValue("gold") < gold) throw new ApiServer.Fail("余额不足");
            money.put("gold", money.getLongValue("gold") - gold);
            JSONObject p = new JSONObject(true);
            p.put("sendId", sender.getLongValue("id"));
            p.put("receiveId", receiver.getLongValue("id"));
            p.put("gold", gold);
            p.put("source", call.longParam("source", 0));
            p.put("msg", call.param("msg"));
            p.put("status", 0);
            p.put("createTime", FilmStoreApi.now());
            p.put("createdAt", UserApi.clock.millis());
            store.table("interviews").insert(p);
            String text = p.getString("msg").isEmpty() ? "邀请您参加直播面试" : p.getString("msg");
            Push.publish("$client/" + receiver.getLongValue("no"), FilmStoreApi.individual(5, text, sender, receiver, roomOf(store, sender)));
            return null;
        });
        server.api("v3/api/interview/accept", call -> {
            expire(store);
            JSONObject p = store.table("interviews").get(call.longParam("id", -1));
            if (p == null || p.getLongValue("receiveId") != call.user.getLongValue("id")) throw new ApiServer.Fail("红包不存在");
            if (p.getIntValue("status") == 1) throw new ApiServer.Fail("红包已领取");
            if (p.getIntValue("status") == 2) throw new ApiServer.Fail("红包已过期");
            p.put("status", 1);
            p.put("acceptTime", FilmStoreApi.now());
            JSONObject money = store.money(call.user);
            money.put("gold", money.getLongValue("gold") + p.getLongValue("gold"));
            return packetView(store, p);
        });
        server.api("v3/api/interview/tome", call -> {
            expire(store);
            long uid = call.user.getLongValue("id");
            return Table.page(packets(store, p -> p.getLongValue("receiveId") == uid && p.getIntValue("status") == 0),
                    call.longParam("page", 1), call.longParam("rows", 10));
        });
        server.api("v3/api/interview/sends", call -> {
            expire(store);
            long uid = call.user.getLongValue("id");
            return record(packets(store, p -> p.getLongValue("sendId") == uid), call);
        });
        server.api("v3/api/interview/receiveds", call -> {
            expire(store);
            long uid = call.user.getLongValue("id");
            long status = call.longParam("status", -1);
            return record(packets(store, p -> p.getLongValue("receiveId") == uid
                    && (status == -1 || p.getIntValue("status") == status)), call);
        });

        // ---- audition invitations
        server.api("v3/api/interview/send", call -> {
            JSONObject sender = call.user;
            long sid = sender.getLongValue("id");
            JSONObject receiver = store.user(call.longParam("receiveId", -1));
            if (receiver == null) throw new ApiServer.Fail("用户不存在");
            long rid = receiver.getLongValue("id");
            if (rid == sid) throw new ApiServer.Fail("不能邀请自己");
            int type = (int) call.longParam("type", 0);
            // the viewer's invite dialog parses this data again as an envelope and shows its data text
            JSONObject answer = new JSONObject(true);
            answer.put("status", 0);
            answer.put("msg", "");
            if (store.table("invitations").first(i -> "audition".equals(i.getString("kind")) && i.getLongValue("sendId") == sid
                    && i.getLongValue("receiveId") == rid && "0".equals(i.getString("flag"))) != null) {
                answer.put("data", "您已发出过邀请，请等待对方查看");
                return answer;
            }
            JSONObject row = new JSONObject(true);
            row.put("kind", "audition");
            row.put("type", type);
            row.put("sendId", sid);
            row.put("receiveId", rid);
            row.put("filmId", 0);
            row.put("contact", type == 1 ? call.param("contact") : "");
            row.put("mobile", type == 1 ? call.param("mobile") : "");
            row.put("address", type == 1 ? call.param("address") : "");
            row.put("auditionTime", type == 1 ? call.param("auditionTime") : "");
            row.put("auditionEndTime", "");
            row.put("flag", "0");
            row.put("createTime", FilmStoreApi.now());
            store.table("invitations").insert(row);
            JSONObject room = store.table("rooms").first(r -> r.getLongValue("userId") == rid);
            if (room != null && room.getBooleanValue("playing")) { // red dot on the anchor's invitation button
                JSONObject m = new JSONObject(true);
                m.put("type", 23);
                m.put("content", "收到新的邀请");
                m.put("timestamp", String.valueOf(UserApi.clock.millis() / 1000));
                m.put("roomId", room.getLongValue("id"));
                m.put("hostId", rid);
                m.put("hostNo", receiver.getLongValue("no"));
                m.put("playId", room.getLongValue("presentPlay"));
                m.put("senderId", sid);
                m.put("senderNo", sender.getLongValue("no"));
                m.put("senderNick", sender.getString("nick"));
                m.put("senderThumb", sender.getString("thumb"));
                m.put("senderLevel", sender.getIntValue("level"));
                m.put("senderLevelIcon", sender.getString("levelCoin"));
                Push.publish("room/recv/" + receiver.getLongValue("no"), m);
            }
            answer.put("data", "邀请已发送");
            return answer;
        });
        server.api("v3/api/interview/receivedInterviewList", call -> {
            long uid = call.user.getLongValue("id");
            List<JSONObject> mine = store.table("invitations").where(i -> "audition".equals(i.getString("kind"))
                    && i.getLongValue("receiveId") == uid);
            Collections.reverse(mine);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject i : mine) {
                JSONObject s = senderOf(store, i);
                JSONObject v = new JSONObject(true);
                v.put("id", i.getLongValue("id"));
                v.put("createTime", i.getString("createTime"));
                v.put("flag", i.getString("flag"));
                v.put("levelCoin", s == null ? "" : s.getString("levelCoin"));
                v.put("thumb", s == null ? "" : s.getString("thumb"));
                out.add(v);
            }
            return out;
        });
        server.api("v3/api/interview/view", call -> {
            long uid = call.user.getLongValue("id");
            JSONObject i = store.table("invitations").get(call.longParam("id", -1));
            if (i == null || !"audition".equals(i.getString("kind"))
                    || (i.getLongValue("receiveId") != uid && i.getLongValue("sendId") != uid)) {
                throw new ApiServer.Fail("邀请不存在");
            }
            if (i.getLongValue("receiveId") == uid) i.put("flag", "1");
            return invitationView(store, i);
        });
        server.api("v3/api/interview/filmReView", call -> {
            long uid = call.user.getLongValue("id");
            long filmId = call.longParam("id", -1);
            List<JSONObject> found = store.table("invitations").where(i -> "audition".equals(i.getString("kind"))
                    && i.getLongValue("receiveId") == uid && i.getLongValue("filmId") == filmId);
            if (found.isEmpty()) throw new ApiServer.Fail("暂无面试邀请");
            JSONObject i = found.get(found.size() - 1);
            i.put("flag", "1");
            return invitationView(store, i);
        });
    }

    // ------------------------------------------------------------------------------------------------------------

    /** Unopened packets older than their lifetime expire and go back to the sender. */
    private static void expire(Store store) {
        long now = UserApi.clock.millis();
        for (JSONObject p : store.table("interviews").where(p -> p.getIntValue("status") == 0
                && now - p.getLongValue("createdAt") > PACKET_LIFETIME_MS)) {
            refund(store, p);
        }
    }

    private static void refund(Store store, JSONObject p) {
        p.put("status", 2);
        JSONObject sender = store.user(p.getLongValue("sendId"));
        if (sender != null) {
            JSONObject money = store.money(sender);
            money.put("gold", money.getLongValue("gold") + p.getLongValue("gold"));
        }
    }

    /** The sender's live room id (0 while the sender has none). */
    private static long roomOf(Store store, JSONObject user) {
        JSONObject room = store.table("rooms").first(r -> r.getLongValue("userId") == user.getLongValue("id"));
        return room == null ? 0 : room.getLongValue("id");
    }

    /** Packets matching the filter, newest first, as RedPacketEntity answers. */
    private static List<JSONObject> packets(Store store, java.util.function.Predicate<JSONObject> filter) {
        List<JSONObject> found = store.table("interviews").where(filter);
        Collections.reverse(found);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : found) out.add(packetView(store, p));
        return out;
    }

    private static JSONObject packetView(Store store, JSONObject p) {
        JSONObject s = store.user(p.getLongValue("sendId"));
        JSONObject r = store.user(p.getLongValue("receiveId"));
        JSONObject v = new JSONObject(true);
        v.put("id", p.getLongValue("id"));
        v.put("sendId", p.getLongValue("sendId"));
        v.put("no", s == null ? 0 : s.getLongValue("no"));
        v.put("nick", s == null ? "" : s.getString("nick"));
        v.put("thumb", s == null ? "" : s.getString("thumb"));
        v.put("receiveId", p.getLongValue("receiveId"));
        v.put("receiveNo", r == null ? 0 : r.getLongValue("no"));
        v.put("receiveNick", r == null ? "" : r.getString("nick"));
        v.put("receiveThumb", r == null ? "" : r.getString("thumb"));
        v.put("gold", p.getLongValue("gold"));
        v.put("roomId", s == null ? 0 : roomOf(store, s));
        v.put("status", p.getIntValue("status"));
        v.put("createTime", p.getString("createTime"));
        v.put("msg", p.getString("msg"));
        return v;
    }

    /** NewRedPackerRecordEntity: totals of accepted / expired / unopened packets, and one page of the packets. */
    private static JSONObject record(List<JSONObject> all, ApiServer.Call call) {
        long[] gold = new long[3];
        long[] num = new long[3];
        for (JSONObject p : all) {
            int st = p.getIntValue("status");
            gold[st] += p.getLongValue("gold");
            num[st]++;
        }
        JSONObject v = new JSONObject(true);
        v.put("gold", gold[1]);
        v.put("num", num[1]);
        v.put("ext_gold", String.valueOf(gold[2]));
        v.put("ext_num", String.valueOf(num[2]));
        v.put("not_get_gold", String.valueOf(gold[0]));
        v.put("not_get_num", String.valueOf(num[0]));
        v.put("interview", Table.page(all, call.longParam("page", 1), call.longParam("rows", 10)));
        return v;
    }

    /** The inviting user, null for the admin's invitations (sendId 33, shown as 管理员 by the app). */
    private static JSONObject senderOf(Store store, JSONObject i) {
        return i.getBooleanValue("fromAdmin") ? null : store.user(i.getLongValue("sendId"));
    }

    private static JSONObject invitationView(Store store, JSONObject i) {
        long sid = i.getLongValue("sendId");
        JSONObject s = senderOf(store, i);
        JSONObject v = new JSONObject(true);
        v.put("id", i.getLongValue("id"));
        v.put("type", i.getIntValue("type"));
        v.put("sendId", String.valueOf(sid));
        v.put("receiveId", String.valueOf(i.getLongValue("receiveId")));
        v.put("usNo", s == null ? String.valueOf(sid) : String.valueOf(s.getLongValue("no")));
        v.put("sNike", s == null ? "管理员" : s.getString("nick"));
        v.put("sThumb", s == null ? "" : s.getString("thumb"));
        v.put("sLevelCoin", s == null ? "" : s.getString("levelCoin"));
        for (String k : new String[]{"contact", "mobile", "address", "auditionTime", "auditionEndTime", "createTime"}) {
            v.put(k, i.getString(k));
        }
        return v;
    }

    // ------------------------------------------------------------------------------------------------------------
    // Admin calls for tests

    /** Expires an unopened red packet now (its gold goes back to the sender). */
    public static void expireRedPacket(Store store, long id) {
        synchronized (store) {
            JSONObject p = store.table("interviews").get(id);
            if (p == null) throw new IllegalArgumentException("no red packet " + id);
            if (p.getIntValue("status") == 0) refund(store, p);
        }
    }
}
