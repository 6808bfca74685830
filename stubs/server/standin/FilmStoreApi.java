package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * Main API stand-in, film area: the crew projects ("剧组") with their roles, crew members and customer-service users
 * (v3/api/film/*, v3/api/room/custsvc), role enrolments (paid through the wallet area's trans/enrollpay) and business
 * cooperation requests. Registers the store (StoreApi) and the interview / red-packet (InterviewApi) parts as well.
 *
 * Tables: "films" (MovieEntity fields; roles kept as a JSON array of RoleEntity {id, name, gold, price (yuan),
 * describe}, answered as JSON text; plus workers [{userId, gold}] and csUserIds [userId]), "enrolls"
 * (ApplyRecordEntity fields + userId, enrollType, mobile, ablity, imgKeys, images, transNo), "coops"
 * (film/coop/add), "invitations" (also written by InterviewApi). Users flagged "service": true are the
 * customer-service accounts. Payments are the wallet area's (WalletApi, table "orders"): enroll/add needs a paid
 * enrolment order (buyType 2) for the role, goods/order/add a paid goods order (buyType 1) of the amount.
 */
public final class FilmStoreApi {

    private FilmStoreApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        seed(store);

        server.api("v3/api/film/list", call -> {
            String name = call.param("name").trim();
            List<JSONObject> films = store.table("films").where(f -> name.isEmpty() || f.getString("name").contains(name));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : Table.page(films, call.longParam("page", 1), call.longParam("rows", 10))) {
                out.add(filmView(store, f, call.user));
            }
            return out;
        });
        server.api("v3/api/film/query", call -> filmView(store, film(store, call.longParam("id", -1)), call.user));
        server.api("v3/api/film/worker/list", call -> {
            long filmId = call.longParam("filmId", -1);
            List<JSONObject> films = filmId == -1 ? store.table("films").all() : Collections.singletonList(film(store, filmId));
            List<JSONObject> workers = new ArrayList<>();
            List<Long> seen = new ArrayList<>();
            for (JSONObject f : films) {
                for (Object o : workersOf(f)) {
                    JSONObject w = (JSONObject) o;
                    JSONObject u = store.user(w.getLongValue("userId"));
                    if (u == null || seen.contains(u.getLong("id"))) continue;
                    seen.add(u.getLong("id"));
                    JSONObject v = new JSONObject(true);
                    for (String k : new String[]{"id", "no", "nick", "stageName", "thumb", "gender", "level", "levelCoin",
                            "sign", "job", "verifyType", "verifyContent"}) {
                        v.put(k, u.get(k));
                    }
                    v.put("gold", w.getIntValue("gold")); // the least red packet this crew member accepts
                    workers.add(v);
                }
            }
            return Table.page(workers, call.longParam("page", 1), call.longParam("rows", 10));
        });
        server.api("v3/api/film/enroll/add", call -> enroll(store, call));
        server.api("v3/api/film/enroll/list", call -> {
            long userId = call.longParam("userId", call.user.getLongValue("id"));
            String filmName = call.param("filmName").trim();
            List<JSONObject> mine = store.table("enrolls").where(e -> e.getLongValue("userId") == userId
                    && (filmName.isEmpty() || e.getString("filmName").contains(filmName)));
            Collections.reverse(mine);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject e : Table.page(mine, call.longParam("page", 1), call.longParam("rows", 10))) {
                out.add(enrollView(e));
            }
            return out;
        });
        server.api("v3/api/film/coop/add", call -> {
            JSONObject f = film(store, call.longParam("filmId", -1));
            String item = call.param("item").trim();
            String contact = call.param("contact").trim();
            if (item.isEmpty() || "null".equals(item)) throw new ApiServer.Fail("请填写合作项目");
            if (contact.isEmpty() || "null".equals(contact)) throw new ApiServer.Fail("请填写联系方式");
            double budget;
            try {
                budget = Double.parseDouble(call.param("budget").trim());
            } catch (NumberFormatException e) {
                throw new ApiServer.Fail("预算金额不正确");
            }
            if (budget < 0) throw new ApiServer.Fail("预算金额不正确");
            JSONObject row = new JSONObject(true);
            row.put("userId", call.user.getLongValue("id"));
            row.put("filmId", f.getLongValue("id"));
            row.put("item", item);
            row.put("budget", budget);
            row.put("describ", call.param("describ"));
            row.put("contact", contact);
            row.put("email", call.param("email"));
            row.put("imgKeys", call.param("imgKeys"));
            row.put("createTime", now());
            store.table("coops").insert(row);
            return null;
        });
        server.api("v3/api/film/invite/add", call -> {
            // a screen-test invitation to a user (an anchor): recorded, and pushed as individual type 11
            JSONObject target = store.user(call.longParam("userId", -1));
            if (target == null) throw new ApiServer.Fail("用户不存在");
            if (target.getLongValue("id") == call.user.getLongValue("id")) throw new ApiServer.Fail("不能邀请自己");
            long filmId = call.longParam("filmId", -1);
            if (filmId != -1) film(store, filmId);
            JSONObject row = new JSONObject(true);
            row.put("kind", "screenTest");
            row.put("sendId", call.user.getLongValue("id"));
            row.put("receiveId", target.getLongValue("id"));
            row.put("filmId", filmId == -1 ? 0 : filmId);
            row.put("createTime", now());
            store.table("invitations").insert(row);
            Push.publish("$client/" + target.getLongValue("no"), individual(11, "邀请您参加验屏", call.user, target, 0));
            return null;
        });
        server.api("v3/api/room/custsvc", call -> {
            List<JSONObject> rooms = new ArrayList<>();
            for (JSONObject u : serviceUsers(store)) {
                JSONObject room = store.table("rooms").first(r -> r.getLongValue("userId") == u.getLongValue("id"));
                JSONObject v = new JSONObject(true);
                if (room != null) {
                    v.putAll(room);
                } else { // a service account that has never been live: shown offline
                    v.put("id", 0);
                    v.put("playing", false);
                    v.put("isPlaying", false);
                    v.put("saved", false);
                    v.put("isSaved", false);
                }
                v.put("userId", u.getLongValue("id"));
                v.put("userNo", u.getLongValue("no"));
                v.put("userNick", u.getString("nick"));
                v.put("userThumb", u.getString("thumb"));
                v.put("userJob", u.getString("job") == null ? "" : u.getString("job"));
                v.put("levelCoin", u.getString("levelCoin"));
                rooms.add(v);
            }
            return Table.page(rooms, call.longParam("page", 1), call.longParam("rows", 10));
        });

        StoreApi.register(server);
        InterviewApi.register(server);
    }

    // ------------------------------------------------------------------------------------------------------------
    // Enrolment: role chosen, fee paid (trans/enrollpay, marked paid), then film/enroll/add

    private static Object enroll(Store store, ApiServer.Call call) {
        JSONObject user = call.user;
        JSONObject f = film(store, call.longParam("filmId", -1));
        long roleId = call.longParam("roleId", -1);
        JSONObject role = null;
        for (Object o : f.getJSONArray("roles")) {
            if (((JSONObject) o).getLongValue("id") == roleId) role = (JSONObject) o;
        }
        if (role == null) throw new ApiServer.Fail("角色不存在");
        if (isEnded(f)) throw new ApiServer.Fail("报名已截止");
        String mobile = call.param("mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw new ApiServer.Fail("请输入正确的手机号");
        String imgKeys = call.param("imgKeys").trim();
        List<String> images = new ArrayList<>();
        for (String k : imgKeys.split(",")) {
            if (!k.trim().isEmpty()) images.add(Store.mediaUrl(k.trim()));
        }
        if (images.isEmpty()) throw new ApiServer.Fail("请上传照片");
        String enrollType = call.param("enrollType");
        if (!"1".equals(enrollType) && !"2".equals(enrollType)) throw new ApiServer.Fail("请选择报名方式");
        if (!user.getBooleanValue("factVerified")) throw new ApiServer.Fail("请先进行实名认证");
        long uid = user.getLongValue("id");
        if (store.table("enrolls").first(e -> e.getLongValue("userId") == uid && e.getLongValue("filmRoleId") == roleId) != null) {
            throw new ApiServer.Fail("您已报名该角色");
        }
        JSONObject trans = paidOrder(store, user, t -> t.getIntValue("buyType") == 2 && t.getLongValue("roleId") == roleId);
        if (trans == null) throw new ApiServer.Fail("报名费未支付");
        JSONObject row = new JSONObject(true);
        row.put("userId", uid);
        row.put("filmId", f.getLongValue("id"));
        row.put("filmName", f.getString("name"));
        row.put("filmRoleId", role.getLongValue("id"));
        row.put("filmRoleName", role.getString("name"));
        row.put("filmCover", f.getString("cover"));
        row.put("covern", f.getString("covern"));
        row.put("status", 1); // submitted, under review
        row.put("createTime", now());
        row.put("rejectReason", "");
        row.put("enrollType", enrollType);
        row.put("mobile", mobile);
        row.put("ablity", call.param("ablity"));
        row.put("imgKeys", imgKeys);
        row.put("images", images);
        row.put("transNo", trans.getString("transNo"));
        store.table("enrolls").insert(row);
        trans.put("usedBy", "enroll:" + row.getLongValue("id"));
        return null;
    }

    /** The wallet area's table of payment orders {transNo, userId, buyType, amt, roleId, paid, ...} (WalletApi). */
    static final String PAYMENTS = "orders";

    /**
     * A paid payment order of the user, not used yet for an enrolment or a goods order, matching the filter; null
     * when there is none. The caller marks it used ("usedBy").
     */
    static JSONObject paidOrder(Store store, JSONObject user, Predicate<JSONObject> match) {
        long uid = user.getLongValue("id");
        return store.table(PAYMENTS).first(t -> t.getLongValue("userId") == uid && t.getBooleanValue("paid")
                && t.get("usedBy") == null && match.test(t));
    }

    private static JSONObject enrollView(JSONObject e) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "filmId", "filmName", "filmRoleId", "filmRoleName", "filmCover", "covern",
                "status", "createTime", "rejectReason"}) {
            v.put(k, e.get(k));
        }
        return v;
    }

    // ------------------------------------------------------------------------------------------------------------
    // Films

    static JSONObject film(Store store, long id) {
        JSONObject f = store.table("films").get(id);
        if (f == null) throw new ApiServer.Fail("剧组不存在");
        return f;
    }

    /** Ended when so flagged, or once the enrolment deadline (endTime, yyyy-MM-dd) has passed. */
    static boolean isEnded(JSONObject f) {
        if (f.getBooleanValue("ended")) return true;
        String end = f.getString("endTime");
        if (end == null || !end.matches("\\d{4}-\\d{2}-\\d{2}.*")) return false;
        return LocalDate.now(UserApi.clock).toString().compareTo(end.substring(0, 10)) > 0;
    }

    /** The MovieEntity answer: the stored fields, the roles as JSON text, csUsers, and the viewer's enrolment. */
    static JSONObject filmView(Store store, JSONObject f, JSONObject viewer) {
        JSONObject v = new JSONObject(true);
        for (String k : f.keySet()) {
            if (!k.equals("workers") && !k.equals("csUserIds")) v.put(k, f.get(k));
        }
        long fid = f.getLongValue("id");
        v.put("roles", f.getJSONArray("roles").toJSONString());
        JSONArray cs = new JSONArray();
        JSONArray ids = f.getJSONArray("csUserIds");
        if (ids != null) {
            for (Object id : ids) {
                JSONObject u = store.user(((Number) id).longValue());
                if (u != null) cs.add(business(u));
            }
        }
        v.put("csUsers", cs);
        boolean ended = isEnded(f);
        v.put("ended", ended);
        v.put("isEnded", ended);
        long uid = viewer == null ? -1 : viewer.getLongValue("id");
        List<JSONObject> mine = store.table("enrolls").where(e -> e.getLongValue("userId") == uid && e.getLongValue("filmId") == fid);
        v.put("enrollNum", mine.size());
        v.put("enrollStatus", mine.isEmpty() ? "" : String.valueOf(mine.get(mine.size() - 1).getIntValue("status")));
        return v;
    }

    /** The least red packet a crew member accepts (the smallest over the films listing them; 0 for other users). */
    static long leastPacketGold(Store store, long userId) {
        long least = Long.MAX_VALUE;
        for (JSONObject f : store.table("films").all()) {
            for (Object o : workersOf(f)) {
                JSONObject w = (JSONObject) o;
                if (w.getLongValue("userId") == userId) least = Math.min(least, w.getLongValue("gold"));
            }
        }
        return least == Long.MAX_VALUE ? 0 : least;
    }

    private static JSONArray workersOf(JSONObject f) {
        JSONArray w = f.getJSONArray("workers");
        if (w == null) {
            w = new JSONArray();
            f.put("workers", w);
        }
        return w;
    }

    // ------------------------------------------------------------------------------------------------------------
    // Helpers shared with StoreApi / InterviewApi

    /** A BusinessEntity (customer-service contact) for the user. */
    static JSONObject business(JSONObject u) {
        JSONObject b = new JSONObject(true);
        b.put("userId", u.getLongValue("id"));
        b.put("userNo", u.getLongValue("no"));
        b.put("nick", u.getString("nick"));
        b.put("name", u.getString("nick"));
        b.put("thumb", u.getString("thumb"));
        return b;
    }

    static List<JSONObject> serviceUsers(Store store) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (store) {
            for (JSONObject u : store.users.values()) {
                if (u.getBooleanValue("service")) out.add(u);
            }
        }
        return out;
    }

    static String now() {
        return UserApi.now();
    }

    /** An IndividualMessageEntity as the server pushes it on $client/<no>. */
    static JSONObject individual(int type, String content, JSONObject sender, JSONObject receiver, long roomId) {
        JSONObject m = new JSONObject(true);
        m.put("type", type);
        m.put("content", content);
        m.put("timestamp", String.valueOf(UserApi.clock.millis() / 1000));
        m.put("senderId", sender.getLongValue("id"));
        m.put("senderNo", sender.getLongValue("no"));
        m.put("senderNick", sender.getString("nick"));
        m.put("senderThumb", sender.getString("thumb"));
        m.put("receiverId", receiver.getLongValue("id"));
        m.put("receiverNo", receiver.getLongValue("no"));
        m.put("receiverNick", receiver.getString("nick"));
        m.put("receiverAvatar", receiver.getString("thumb"));
        m.put("roomId", roomId);
        m.put("from", 0);
        return m;
    }

    // ------------------------------------------------------------------------------------------------------------
    // Seeds: two films (one open, one closed) with roles, two crew members and one customer-service account

    private static void seed(Store store) {
        if (!store.table("films").all().isEmpty()) return;
        JSONObject director = store.createUser("19900000001", "张导演");
        director.put("verifyType", 1);
        director.put("verifyContent", "导演");
        director.put("job", "导演");
        director.put("thumb", "http://media.example/user/director.png");
        JSONObject producer = store.createUser("19900000002", "李制片");
        producer.put("verifyType", 2);
        producer.put("verifyContent", "制片人");
        producer.put("job", "制片人");
        producer.put("thumb", "http://media.example/user/producer.png");
        JSONObject service = store.createUser("19900000003", "剧组客服小美");
        service.put("service", true);
        service.put("job", "客服");
        service.put("thumb", "http://media.example/user/service.png");

        JSONObject open = addFilm(store, "追光者", "2099-12-31");
        open.put("type", "剧情、青春");
        open.put("style", "1");
        open.put("depict", "一群年轻演员追逐梦想的故事");
        open.put("invest", "3000万");
        open.put("takeAt", "北京怀柔");
        open.put("timeLength", "40集");
        open.put("startTakeTime", "2025-03-01");
        open.put("interviewTime", "2025-01-15");
        open.put("showAt", "网络平台");
        open.put("releaseTime", "2026-01-01");
        open.put("business", "欢迎品牌植入与联合出品合作");
        open.put("businessTel", "010-55501234");
        open.getJSONObject("filmLogo").put("video", "http://media.example/sample_video.mp4");
        addRole(store, open.getLongValue("id"), "男一号 林晨", 50, 500, "25岁左右，阳光开朗");
        addRole(store, open.getLongValue("id"), "女一号 苏晴", 50, 500, "23岁左右，温柔坚韧");
        addWorker(store, open.getLongValue("id"), director.getLongValue("id"), 100, null);
        addWorker(store, open.getLongValue("id"), producer.getLongValue("id"), 200, null);
        open.getJSONArray("csUserIds").add(service.getLongValue("id"));

        JSONObject closed = addFilm(store, "旧城往事", "2020-06-30");
        closed.put("type", "年代");
        closed.put("style", "2");
        closed.put("depict", "老城区的三代人");
        closed.put("invest", "8000万");
        closed.put("showAt", "院线");
        addRole(store, closed.getLongValue("id"), "配角 王叔", 30, 300, "50岁左右");
        closed.getJSONArray("csUserIds").add(service.getLongValue("id"));
    }

    // ------------------------------------------------------------------------------------------------------------
    // Admin calls for tests

    /** Adds a film (no roles yet) whose enrolment closes after endTime (yyyy-MM-dd; null = never); returns its row. */
    public static JSONObject addFilm(Store store, String name, String endTime) {
        synchronized (store) {
            JSONObject f = new JSONObject(true);
            f.put("name", name);
            f.put("type", "剧情");
            f.put("style", "1");
            f.put("depict", "");
            f.put("content", "<p>" + name + "</p>");
            f.put("invest", "");
            f.put("takeAt", "");
            f.put("timeLength", "");
            f.put("startTakeTime", "");
            f.put("interviewTime", "");
            f.put("showAt", "");
            f.put("releaseTime", "");
            f.put("startTime", "");
            f.put("endTime", endTime == null ? "" : endTime);
            f.put("ended", false);
            f.put("business", "");
            f.put("businessTel", "");
            f.put("notice", "");
            f.put("enrollGold", "0");
            f.put("enrollPrice", "0");
            f.put("roles", new JSONArray());
            f.put("workers", new JSONArray());
            f.put("csUserIds", new JSONArray());
            f = store.table("films").insert(f);
            String base = "http://media.example/film/" + f.getLongValue("id");
            f.put("cover", base + "_cover.png");
            f.put("covern", base + "_covern.png");
            JSONObject logo = new JSONObject(true);
            logo.put("image", base + "_logo.png");
            logo.put("imageTop", base + "_top.png");
            logo.put("video", "");
            f.put("filmLogo", logo);
            return f;
        }
    }

    /** Adds a role (price: enrolment fee in yuan) to the film; returns the role (role ids are unique over all films). */
    public static JSONObject addRole(Store store, long filmId, String name, int price, int gold, String describe) {
        synchronized (store) {
            JSONObject f = film(store, filmId);
            long id = 0;
            for (JSONObject other : store.table("films").all()) {
                for (Object o : other.getJSONArray("roles")) id = Math.max(id, ((JSONObject) o).getLongValue("id"));
            }
            JSONObject r = new JSONObject(true);
            r.put("id", id + 1);
            r.put("name", name);
            r.put("gold", gold);
            r.put("price", price);
            r.put("describe", describe == null ? "" : describe);
            f.getJSONArray("roles").add(r);
            return r;
        }
    }

    /** Lists the user as crew of the film (least red packet: gold); verifyContent, if given, becomes the user's title. */
    public static void addWorker(Store store, long filmId, long userId, int gold, String verifyContent) {
        synchronized (store) {
            JSONObject u = store.user(userId);
            if (u == null) throw new IllegalArgumentException("no user " + userId);
            if (verifyContent != null) u.put("verifyContent", verifyContent);
            if (u.getIntValue("verifyType") == 0) u.put("verifyType", 1);
            JSONObject w = new JSONObject(true);
            w.put("userId", userId);
            w.put("gold", gold);
            workersOf(film(store, filmId)).add(w);
        }
    }

    /** Makes the user a customer-service account (room/custsvc) and, with a film id, that film's contact. */
    public static void addServiceUser(Store store, long userId, long filmId) {
        synchronized (store) {
            JSONObject u = store.user(userId);
            if (u == null) throw new IllegalArgumentException("no user " + userId);
            u.put("service", true);
            if (filmId > 0) film(store, filmId).getJSONArray("csUserIds").add(userId);
        }
    }

    /** Closes (or reopens) the film's enrolment. */
    public static void setFilmEnded(Store store, long filmId, boolean ended) {
        synchronized (store) {
            film(store, filmId).put("ended", ended);
        }
    }

    /**
     * Review result for an enrolment: 0 interview passed, 1 under review, 2 invited to an (offline) interview,
     * 3 not passed, 4 invited to a live audition.
     */
    public static void setEnrollStatus(Store store, long enrollId, int status, String rejectReason) {
        synchronized (store) {
            JSONObject e = store.table("enrolls").get(enrollId);
            if (e == null) throw new IllegalArgumentException("no enrolment " + enrollId);
            e.put("status", status);
            e.put("rejectReason", rejectReason == null ? "" : rejectReason);
        }
    }

    /**
     * Invites the enrolled user to an offline interview (status 2) from the admin (sendId 33); the invitation is what
     * v3/api/interview/filmReView answers for that film. Returns the invitation row.
     */
    public static JSONObject inviteToInterview(Store store, long enrollId, String contact, String mobile, String address,
                                               String auditionTime, String auditionEndTime) {
        synchronized (store) {
            JSONObject e = store.table("enrolls").get(enrollId);
            if (e == null) throw new IllegalArgumentException("no enrolment " + enrollId);
            e.put("status", 2);
            JSONObject row = new JSONObject(true);
            row.put("kind", "audition");
            row.put("type", 1);
            row.put("sendId", InterviewApi.ADMIN_ID);
            row.put("fromAdmin", true);
            row.put("receiveId", e.getLongValue("userId"));
            row.put("filmId", e.getLongValue("filmId"));
            row.put("contact", contact);
            row.put("mobile", mobile);
            row.put("address", address);
            row.put("auditionTime", auditionTime);
            row.put("auditionEndTime", auditionEndTime);
            row.put("flag", "0");
            row.put("createTime", now());
            return store.table("invitations").insert(row);
        }
    }
}
