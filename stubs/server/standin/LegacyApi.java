package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the legacy API of the ui.* screens (utils/NetworkUtils: R.string.service_host_address =
 * http://service.example:7828/ plus the R.string paths, inventory/api.md section F), served on the service.example
 * host next to its pages, on the main API's shared state (the same users and SMS codes).
 * Envelope {success, errorMsg, data}; the session is the query parameter c that login and register hand out.
 * This part: login (phone and password), SMS code, register, find password, getKey, swearwordList, add, canCreadRoom
 * and usercenter. Tables owned here: legacySessions {c, userId}, legacyKeys {userId, appkey, accesssecret},
 * swearwords {content}, legacyStats {plat, createTime}; the password is the user row's "legacyPassword".
 */
public final class LegacyApi {

    private static final long SMS_CODE_MILLIS = 5 * 60 * 1000L;
    private static final int FANS_TO_VERIFY = 1000;
    private static final long COIN_TO_VERIFY = 10000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private LegacyApi() {
    }

    /** Answers a legacy API call; false when the path is none of its endpoints. */
    static boolean handle(HttpExchange exchange, Store store, String path) throws IOException {
        if (!path.endsWith(".do")) return false;
        Map<String, String> p;
        Object data;
        try {
            switch (path) {
                case "/user/login.do":
                    p = Http.params(exchange);
                    data = login(store, p);
                    break;
                case "/sms/getSmsCode.do":
                    p = Http.params(exchange);
                    data = smsCode(store, p);
                    break;
                case "/user/register.do":
                    p = Http.params(exchange);
                    data = register(store, p);
                    break;
                case "/user/findPassword.do":
                    p = Http.params(exchange);
                    data = findPassword(store, p);
                    break;
                case "/statistics/add.do":
                    p = Http.params(exchange);
                    JSONObject stat = new JSONObject(true);
                    stat.put("plat", p.getOrDefault("plat", ""));
                    stat.put("createTime", UserApi.clock.millis());
                    store.table("legacyStats").insert(stat);
                    data = null;
                    break;
                case "/room/getKey.do":
                    data = getKey(store, session(store, Http.params(exchange)));
                    break;
                case "/swearword/swearwordList.do":
                    session(store, Http.params(exchange));
                    JSONArray words = new JSONArray();
                    for (JSONObject w : store.table("swearwords").all()) {
                        JSONObject word = new JSONObject(true);
                        word.put("content", w.getString("content"));
                        words.add(word);
                    }
                    JSONObject list = new JSONObject(true);
                    list.put("swearword", words);
                    data = list;
                    break;
                case "/room/canCreadRoom.do":
                    p = Http.params(exchange);
                    session(store, p);
                    JSONObject status = new JSONObject(true);
                    status.put("status", user(store, p.get("userId")).getBooleanValue("factVerified") ? "1" : "0");
                    data = status;
                    break;
                case "/user/usercenter.do":
                    p = Http.params(exchange);
                    data = userCenter(store, session(store, p), user(store, p.get("userId")));
                    break;
                case "/video/videoList.do":
                    p = Http.params(exchange);
                    session(store, p);
                    data = videoList(store, p);
                    break;
                case "/banner/bannerList.do":
                    session(store, Http.params(exchange));
                    JSONArray banners = new JSONArray();
                    for (JSONObject b : store.table("banners").where(b -> "legacy".equals(b.getString("at")))) {
                        JSONObject banner = new JSONObject(true);
                        banner.put("url", b.getString("url"));
                        banner.put("bannerBeanImage", b.getString("img"));
                        banners.add(banner);
                    }
                    data = one("banner", banners);
                    break;
                case "/gift/giftList.do":
                    session(store, Http.params(exchange));
                    JSONArray gifts = new JSONArray();
                    for (JSONObject g : store.table("gifts").all()) {
                        JSONObject gift = new JSONObject(true);
                        gift.put("id", String.valueOf(g.getLongValue("id")));
                        for (String k : new String[]{"name", "type", "gold", "icon", "img"}) gift.put(k, g.getString(k));
                        gifts.add(gift);
                    }
                    data = one("gift", gifts);
                    break;
                case "/version/queryLastVersion.do":
                    session(store, Http.params(exchange));
                    JSONArray android = new JSONArray();
                    JSONObject latest = null;
                    for (JSONObject v : store.table("versions").where(v -> "1".equals(v.getString("plat")))) {
                        if (latest == null || v.getLongValue("build") >= latest.getLongValue("build")) latest = v;
                    }
                    if (latest != null) {
                        JSONObject last = new JSONObject(true);
                        last.put("ver", latest.getString("ver"));
                        last.put("updateUrl", latest.getString("updateUrl"));
                        JSONObject a = new JSONObject(true);
                        a.put("imposed", latest.getIntValue("imposed") == 1 ? String.valueOf(latest.getLongValue("build")) : "");
                        a.put("last", last);
                        android.add(a);
                    }
                    data = one("android", android);
                    break;
                case "/room/getRoomList.do":
                    session(store, Http.params(exchange));
                    data = one("rooms", store.table("legacyRooms").where(r -> !r.getBooleanValue("closed")));
                    break;
                case "/rank/rankList.do":
                    p = Http.params(exchange);
                    session(store, p);
                    data = rankList(store, p.getOrDefault("type", ""));
                    break;
                case "/mall/mallList.do":
                    session(store, Http.params(exchange));
                    data = one("malls", store.table("malls").all());
                    break;
                case "/search/search.do":
                    p = Http.params(exchange);
                    session(store, p);
                    data = one("result", search(store, p.getOrDefault("type", ""), p.getOrDefault("keyWord", "").trim()));
                    break;
                case "/user/updatePassword.do":
                    p = Http.params(exchange);
                    JSONObject me = session(store, p);
                    if (!me.getString("legacyPassword").equals(p.get("oldPassword"))) throw new ApiServer.Fail("旧密码错误");
                    String newPassword = password(p.get("newPassword"));
                    if (!newPassword.equals(p.get("confPassword"))) throw new ApiServer.Fail("两次输入的密码不一致");
                    me.put("legacyPassword", newPassword);
                    store.table("legacySessions").removeWhere(r -> r.getLongValue("userId") == me.getLongValue("id"));
                    data = null;
                    break;
                case "/user/bindMobile.do":
                    p = Http.params(exchange);
                    JSONObject binder = session(store, p);
                    String bound = p.getOrDefault("mobile", "").trim();
                    if (!bound.matches("1\\d{10}")) throw new ApiServer.Fail("请输入正确的手机号");
                    JSONObject other = store.userByMobile(bound);
                    if (other != null && other != binder) throw new ApiServer.Fail("该手机号已被绑定");
                    String bindPassword = password(p.get("password"));
                    useSmsCode(store, bound, p.get("code"));
                    binder.put("mobile", bound);
                    binder.put("legacyPassword", bindPassword);
                    data = null;
                    break;
                case "/room/addRoomView.do":
                    p = Http.params(exchange);
                    JSONObject viewer = session(store, p);
                    JSONObject viewed = legacyRoom(store, p.get("roomId"));
                    long viewedId = viewed.getLongValue("id");
                    if (store.table("legacyRoomViewers").first(r -> r.getLongValue("roomId") == viewedId
                            && r.getLongValue("userId") == viewer.getLongValue("id")) == null) {
                        JSONObject row = new JSONObject(true);
                        row.put("roomId", viewedId);
                        row.put("userId", viewer.getLongValue("id"));
                        store.table("legacyRoomViewers").insert(row);
                        viewed.put("viewNum", String.valueOf(parse(viewed.getString("viewNum"), 0) + 1));
                    }
                    data = null;
                    break;
                case "/room/getViewList.do":
                    p = Http.params(exchange);
                    session(store, p);
                    long listedId = legacyRoom(store, p.get("roomId")).getLongValue("id");
                    JSONArray viewers = new JSONArray();
                    for (JSONObject r : store.table("legacyRoomViewers").where(r -> r.getLongValue("roomId") == listedId)) {
                        JSONObject u = store.user(r.getLongValue("userId"));
                        JSONObject v = new JSONObject(true);
                        v.put("id", String.valueOf(u.getLongValue("id")));
                        v.put("thumb", u.getString("thumb"));
                        viewers.add(v);
                    }
                    data = one("list", viewers);
                    break;
                case "/room/quitRoom.do":
                    p = Http.params(exchange);
                    JSONObject quitter = session(store, p);
                    long quitId = legacyRoom(store, p.get("roomId")).getLongValue("id");
                    store.table("legacyRoomViewers").removeWhere(r -> r.getLongValue("roomId") == quitId
                            && r.getLongValue("userId") == quitter.getLongValue("id"));
                    data = null;
                    break;
                case "/room/addRoomTalk.do":
                    p = Http.params(exchange);
                    JSONObject talker = session(store, p);
                    JSONObject talk = new JSONObject(true);
                    talk.put("roomId", legacyRoom(store, p.get("roomId")).getLongValue("id"));
                    talk.put("userId", talker.getLongValue("id"));
                    talk.put("userNick", p.getOrDefault("userNick", ""));
                    talk.put("createTime", UserApi.clock.millis());
                    store.table("legacyRoomTalks").insert(talk);
                    data = null;
                    break;
                case "/room/liveAchievement.do":
                    p = Http.params(exchange);
                    session(store, p);
                    JSONObject ended = legacyRoom(store, p.get("roomId"));
                    JSONObject achievement = new JSONObject(true);
                    achievement.put("viewNum", ended.getString("viewNum"));
                    achievement.put("totalGigt", String.valueOf(ended.getLongValue("totalGift")));
                    data = one("room", achievement);
                    break;
                case "/room/deleteRoom.do":
                    p = Http.params(exchange);
                    session(store, p);
                    legacyRoom(store, p.get("roomId")).put("closed", true);
                    data = null;
                    break;
                case "/gift/sendGift.do":
                    p = Http.params(exchange);
                    data = sendGift(store, session(store, p), p);
                    break;
                case "/focus/focus.do":
                    p = Http.params(exchange);
                    JSONObject fan = session(store, p);
                    long target = user(store, p.get("focusUserId")).getLongValue("id");
                    if (target == fan.getLongValue("id")) throw new ApiServer.Fail("不能关注自己");
                    if (!store.table("follows").removeWhere(r -> r.getLongValue("userId") == fan.getLongValue("id") && r.getLongValue("targetId") == target)) {
                        JSONObject f = new JSONObject(true);
                        f.put("userId", fan.getLongValue("id"));
                        f.put("targetId", target);
                        f.put("createTime", UserApi.clock.millis());
                        store.table("follows").insert(f);
                    }
                    data = null;
                    break;
                case "/report/addrReport.do":
                    p = Http.params(exchange);
                    JSONObject reporter = session(store, p);
                    JSONObject report = new JSONObject(true);
                    report.put("userId", reporter.getLongValue("id"));
                    for (String k : new String[]{"type", "videoId", "anchorId", "sdkId", "content"}) report.put(k, p.getOrDefault(k, ""));
                    store.table("legacyReports").insert(report);
                    data = null;
                    break;
                case "/video/getVideoDetail.do":
                    p = Http.params(exchange);
                    data = videoDetail(store, session(store, p), p);
                    break;
                case "/video/saveZan.do":
                    p = Http.params(exchange);
                    JSONObject liker = session(store, p);
                    JSONObject liked = legacyVideoRow(store, p.get("videoId"));
                    long likedId = liked.getLongValue("id");
                    if (!store.table("videoLikes").removeWhere(r -> r.getLongValue("userId") == liker.getLongValue("id") && r.getLongValue("videoId") == likedId)) {
                        JSONObject like = new JSONObject(true);
                        like.put("userId", liker.getLongValue("id"));
                        like.put("videoId", likedId);
                        like.put("createTime", ContentApi.now());
                        store.table("videoLikes").insert(like);
                    }
                    liked.put("likeTimes", store.table("videoLikes").where(r -> r.getLongValue("videoId") == likedId).size());
                    data = null;
                    break;
                case "/video/saveComment.do":
                    p = Http.params(exchange);
                    JSONObject commenter = session(store, p);
                    JSONObject commented = legacyVideoRow(store, p.get("videoId"));
                    String content = p.getOrDefault("content", "").trim();
                    if (content.isEmpty()) throw new ApiServer.Fail("评论内容不能为空");
                    JSONObject comment = new JSONObject(true);
                    comment.put("videoId", commented.getLongValue("id"));
                    comment.put("userId", commenter.getLongValue("id"));
                    comment.put("content", content);
                    comment.put("createTime", ContentApi.now());
                    comment.put("createMillis", UserApi.clock.millis());
                    store.table("videoComments").insert(comment);
                    commented.put("totalComments", commented.getLongValue("totalComments") + 1);
                    data = null;
                    break;
                case "/collection/collection.do":
                    p = Http.params(exchange);
                    JSONObject collector = session(store, p);
                    long collected = legacyVideoRow(store, p.get("videoId")).getLongValue("id");
                    int favType = parse(p.get("type"), 1);
                    if (!store.table("favs").removeWhere(r -> r.getLongValue("userId") == collector.getLongValue("id")
                            && r.getIntValue("type") == favType && r.getLongValue("targetId") == collected)) {
                        JSONObject fav = new JSONObject(true);
                        fav.put("userId", collector.getLongValue("id"));
                        fav.put("type", favType);
                        fav.put("targetId", collected);
                        fav.put("createTime", ContentApi.now());
                        store.table("favs").insert(fav);
                    }
                    data = null;
                    break;
                case "/user/modifyUser.do":
                    p = Http.params(exchange);
                    data = modifyUser(session(store, p), p.getOrDefault("types", ""), p.getOrDefault("content", "").trim());
                    break;
                case "/focus/myFansAndFocus.do":
                    p = Http.params(exchange);
                    data = fansAndFocus(store, session(store, p), p);
                    break;
                case "/video/getVideo.do":
                    p = Http.params(exchange);
                    session(store, p);
                    long owner = user(store, p.get("user_id")).getLongValue("id");
                    JSONArray own = new JSONArray();
                    if ("2".equals(p.get("type"))) {
                        for (JSONObject r : store.table("legacyRooms").where(r -> String.valueOf(owner).equals(r.getString("anchorId")) && r.getBooleanValue("closed"))) {
                            JSONObject live = new JSONObject(true);
                            live.put("id", String.valueOf(r.getLongValue("id")));
                            live.put("userId", String.valueOf(owner));
                            live.put("title", r.getString("title"));
                            live.put("img", r.getString("anchorThumb"));
                            own.add(live);
                        }
                    } else {
                        for (JSONObject v : store.table("videos").where(v -> v.getLongValue("userId") == owner && !v.getBooleanValue("deleted"))) own.add(legacyVideo(v));
                    }
                    data = one("videoList", own);
                    break;
                case "/video/delVideo.do":
                    p = Http.params(exchange);
                    JSONObject deleter = session(store, p);
                    for (String id : p.getOrDefault("videoIdArr", "").split(",")) {
                        if (id.trim().isEmpty()) continue;
                        JSONObject v = legacyVideoRow(store, id.trim());
                        if (v.getLongValue("userId") != deleter.getLongValue("id")) throw new ApiServer.Fail("只能删除自己的视频");
                        v.put("deleted", true);
                    }
                    data = null;
                    break;
                case "/collection/myCollection.do":
                    p = Http.params(exchange);
                    JSONObject fanOf = session(store, p);
                    int collectType = parse(p.get("types"), 1);
                    java.util.List<JSONObject> favs = store.table("favs").where(f -> f.getLongValue("userId") == fanOf.getLongValue("id") && f.getIntValue("type") == collectType);
                    JSONArray favoriteList = new JSONArray();
                    for (JSONObject f : Table.page(favs, parse(p.get("pageNo"), 1), parse(p.get("pageSize"), 18))) {
                        JSONObject v = store.table("videos").get(f.getLongValue("targetId"));
                        if (v == null) continue;
                        JSONObject fav = new JSONObject(true);
                        fav.put("videoId", String.valueOf(v.getLongValue("id")));
                        fav.put("videoImg", v.getString("img"));
                        fav.put("videoTitle", v.getString("title"));
                        favoriteList.add(fav);
                    }
                    data = one("favoriteCount", String.valueOf(favs.size()));
                    ((JSONObject) data).put("favoriteList", favoriteList);
                    break;
                case "/user/getUserLevel.do":
                    p = Http.params(exchange);
                    session(store, p);
                    JSONObject leveled = user(store, p.get("userId"));
                    int level = Math.max(1, leveled.getIntValue("level"));
                    JSONObject levelData = one("level", String.valueOf(level));
                    levelData.put("experience", String.valueOf(store.money(leveled).getLongValue("goldSent")));
                    levelData.put("next", one("max", String.valueOf(level * 1000L)));
                    data = levelData;
                    break;
                case "/user/getUserDetail.do":
                    p = Http.params(exchange);
                    data = userDetail(store, session(store, p), user(store, p.get("user_id")));
                    break;
                case "/money/queryGold.do":
                    session(store, Http.params(exchange));
                    JSONArray recharges = new JSONArray();
                    for (JSONObject o : store.table("rechargeOptions").all()) {
                        JSONObject r = new JSONObject(true);
                        r.put("id", String.valueOf(o.getLongValue("id")));
                        r.put("gold", String.valueOf(o.getLongValue("gold")));
                        r.put("describe", o.getLongValue("gold") + "金豆");
                        r.put("price", o.getBigDecimal("price").toPlainString());
                        recharges.add(r);
                    }
                    data = one("recharges", recharges);
                    break;
                case "/money/recharge.do":
                    p = Http.params(exchange);
                    data = recharge(store, session(store, p), p);
                    break;
                case "/money/queryExchange.do":
                    session(store, Http.params(exchange));
                    JSONArray exchanges = new JSONArray();
                    for (JSONObject o : store.table("exchangeRates").all()) {
                        JSONObject r = new JSONObject(true);
                        r.put("id", String.valueOf(o.getLongValue("id")));
                        r.put("cion", String.valueOf(o.getLongValue("coin")));
                        r.put("gold", String.valueOf(o.getLongValue("gold")));
                        exchanges.add(r);
                    }
                    data = one("exchanges", exchanges);
                    ((JSONObject) data).put("scale", String.valueOf(scale(store)));
                    break;
                case "/money/exchange.do":
                    p = Http.params(exchange);
                    data = coinToGold(store, session(store, p), p);
                    break;
                case "/money/withdraw.do":
                    p = Http.params(exchange);
                    JSONObject drawer = session(store, p);
                    long coin = parse(p.get("cion"), 0);
                    if (coin <= 0) throw new ApiServer.Fail("请输入正确的提现映币数");
                    String account = p.getOrDefault("alipayNum", "").trim();
                    if (account.isEmpty()) throw new ApiServer.Fail("请输入提现支付宝账户");
                    synchronized (store) {
                        JSONObject m = store.money(drawer);
                        if (m.getLongValue("coin") < coin) throw new ApiServer.Fail("映币余额不足");
                        m.put("coin", m.getLongValue("coin") - coin);
                        m.put("withdrawing", m.getLongValue("withdrawing") + coin);
                        JSONObject w = new JSONObject(true);
                        w.put("userId", drawer.getLongValue("id"));
                        w.put("coin", coin);
                        w.put("alipayAccount", account);
                        w.put("status", 0);
                        w.put("createTime", UserApi.now());
                        store.table("withdrawals").insert(w);
                    }
                    data = null;
                    break;
                case "/video/saveVideo.do":
                    p = Http.params(exchange);
                    data = saveVideo(store, session(store, p), p, multipart(exchange));
                    break;
                case "/user/updHeadImg.do":
                    p = Http.params(exchange);
                    JSONObject headOf = session(store, p);
                    byte[] head = multipart(exchange).get("thumb");
                    if (head == null || head.length == 0) throw new ApiServer.Fail("请选择头像");
                    String headKey = "legacy/head/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
                    FileSites.ossPut("uyees-media", headKey, head, "image/jpeg");
                    headOf.put("thumb", Store.mediaUrl(headKey));
                    data = null;
                    break;
                case "/user/queryIdent.do":
                    p = Http.params(exchange);
                    JSONObject asker = session(store, p);
                    long askerId = asker.getLongValue("id");
                    JSONObject ident = one("fansnumber", String.valueOf(store.table("follows").where(r -> r.getLongValue("targetId") == askerId).size()));
                    ident.put("coinsnumber", String.valueOf(store.money(asker).getLongValue("coinReceived")));
                    data = ident;
                    break;
                case "/user/verifyIdentity.do":
                    p = Http.params(exchange);
                    JSONObject applicant = session(store, p);
                    if (!"3".equals(p.get("types"))) {
                        // 1: by fans, 2: by coin received (the stand-in's thresholds)
                        long applicantId = applicant.getLongValue("id");
                        boolean enough = "1".equals(p.get("types"))
                                ? store.table("follows").where(r -> r.getLongValue("targetId") == applicantId).size() >= FANS_TO_VERIFY
                                : "2".equals(p.get("types")) && store.money(applicant).getLongValue("coinReceived") >= COIN_TO_VERIFY;
                        if (!enough) throw new ApiServer.Fail("未达到认证标准");
                        applicant.put("factVerified", true);
                        data = null;
                        break;
                    }
                    Map<String, byte[]> files = multipart(exchange);
                    String phone = p.getOrDefault("phone", "").trim();
                    if (!phone.matches("1\\d{10}")) throw new ApiServer.Fail("请输入正确的手机号");
                    if (files.get("photo") == null || files.get("id_image") == null) throw new ApiServer.Fail("请上传照片");
                    if (applicant.getBooleanValue("isFactAuditing")) throw new ApiServer.Fail("认证审核中");
                    String prefix = "legacy/ident/" + UUID.randomUUID().toString().replace("-", "");
                    FileSites.ossPut("uyees-media", prefix + "-photo.jpg", files.get("photo"), "image/jpeg");
                    FileSites.ossPut("uyees-media", prefix + "-id.jpg", files.get("id_image"), "image/jpeg");
                    JSONObject audit = new JSONObject(true);
                    audit.put("userId", applicant.getLongValue("id"));
                    audit.put("kind", 1);
                    audit.put("status", 0);
                    audit.put("name", applicant.getString("name") == null ? applicant.getString("nick") : applicant.getString("name"));
                    audit.put("mobile", phone);
                    audit.put("idno", "");
                    audit.put("idImageKey", prefix + "-id.jpg");
                    audit.put("idBackKey", "");
                    audit.put("photoKey", prefix + "-photo.jpg");
                    audit.put("createTime", UserApi.now());
                    store.table("audits").insert(audit);
                    applicant.put("factAuditing", true);
                    applicant.put("isFactAuditing", true);
                    data = null;
                    break;
                default:
                    return false;
            }
        } catch (ApiServer.Fail f) {
            send(exchange, false, f.getMessage(), null);
            return true;
        }
        send(exchange, true, "", data);
        return true;
    }

    private static void send(HttpExchange exchange, boolean success, String msg, Object data) throws IOException {
        JSONObject answer = new JSONObject(true);
        answer.put("success", success ? "true" : "false");
        answer.put("errorMsg", msg);
        answer.put("data", data);
        Http.send(exchange, 200, "application/json; charset=UTF-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static String mobile(Map<String, String> p) {
        String mobile = p.getOrDefault("mobilephone", "").trim();
        if (!mobile.matches("1\\d{10}")) throw new ApiServer.Fail("请输入正确的手机号");
        return mobile;
    }

    private static JSONObject login(Store store, Map<String, String> p) {
        JSONObject user = store.userByMobile(mobile(p));
        if (user == null || user.getBooleanValue("deleted") || !user.containsKey("legacyPassword")) {
            throw new ApiServer.Fail("该手机号未注册");
        }
        if (!user.getString("legacyPassword").equals(p.getOrDefault("password", ""))) throw new ApiServer.Fail("密码错误");
        return loginData(store, user);
    }

    /** data of a login: the new session c and the user. */
    private static JSONObject loginData(Store store, JSONObject user) {
        String c = UUID.randomUUID().toString().replace("-", "");
        JSONObject session = new JSONObject(true);
        session.put("c", c);
        session.put("userId", user.getLongValue("id"));
        store.table("legacySessions").insert(session);
        JSONObject u = new JSONObject(true);
        u.put("id", String.valueOf(user.getLongValue("id")));
        u.put("nick", user.getString("nick"));
        u.put("thumb", user.getString("thumb"));
        u.put("level", String.valueOf(user.getIntValue("level")));
        u.put("mobile", user.getString("mobile"));
        u.put("type", "0"); // 0: a phone-and-password account
        JSONObject data = new JSONObject(true);
        data.put("c", c);
        data.put("user", u);
        return data;
    }

    private static Object smsCode(Store store, Map<String, String> p) {
        JSONObject row = new JSONObject(true);
        row.put("mobile", mobile(p));
        row.put("code", String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
        row.put("createMillis", UserApi.clock.millis());
        row.put("used", false);
        store.table("smsCodes").insert(row);
        return null; // the real server sends the code by SMS
    }

    private static void useSmsCode(Store store, String mobile, String code) {
        if (code == null || code.isEmpty()) throw new ApiServer.Fail("请输入验证码");
        JSONObject last = null;
        for (JSONObject r : store.table("smsCodes").where(r -> mobile.equals(r.getString("mobile")))) last = r;
        if (last == null || last.getBooleanValue("used") || !code.equals(last.getString("code"))) {
            throw new ApiServer.Fail("验证码错误");
        }
        if (UserApi.clock.millis() - last.getLongValue("createMillis") > SMS_CODE_MILLIS) throw new ApiServer.Fail("验证码已过期，请重新获取");
        last.put("used", true);
    }

    private static String password(String password) {
        if (password == null || password.length() < 6 || password.length() > 12) throw new ApiServer.Fail("密码长度为6-12位");
        return password;
    }

    private static JSONObject register(Store store, Map<String, String> p) {
        String mobile = mobile(p);
        String password = password(p.get("password"));
        JSONObject user = store.userByMobile(mobile);
        if (user != null && user.containsKey("legacyPassword")) throw new ApiServer.Fail("该手机号已注册");
        useSmsCode(store, mobile, p.get("code"));
        if (user == null) user = store.createUser(mobile, "用户" + mobile.substring(mobile.length() - 4));
        user.put("legacyPassword", password);
        return loginData(store, user);
    }

    private static Object findPassword(Store store, Map<String, String> p) {
        String mobile = mobile(p);
        JSONObject user = store.userByMobile(mobile);
        if (user == null || !user.containsKey("legacyPassword")) throw new ApiServer.Fail("该手机号未注册");
        String password = password(p.get("newPassword"));
        if (!password.equals(p.get("confPassword"))) throw new ApiServer.Fail("两次输入的密码不一致");
        useSmsCode(store, mobile, p.get("code"));
        user.put("legacyPassword", password);
        return null;
    }

    /** The user of the session c, or a refusal. */
    private static JSONObject session(Store store, Map<String, String> p) {
        String c = p.get("c");
        JSONObject s = c == null || c.isEmpty() ? null : store.table("legacySessions").first(r -> c.equals(r.getString("c")));
        JSONObject user = s == null ? null : store.user(s.getLongValue("userId"));
        if (user == null) throw new ApiServer.Fail("请先登录");
        return user;
    }

    private static JSONObject user(Store store, String id) {
        JSONObject user = null;
        try {
            user = id == null ? null : store.user(Long.parseLong(id));
        } catch (NumberFormatException e) {
            // no such user
        }
        if (user == null) throw new ApiServer.Fail("用户不存在");
        return user;
    }

    /** The live SDK's key pair of the user: made at the first call, then the same. */
    private static JSONObject getKey(Store store, JSONObject user) {
        long userId = user.getLongValue("id");
        JSONObject keys = store.table("legacyKeys").first(r -> r.getLongValue("userId") == userId);
        if (keys == null) {
            keys = new JSONObject(true);
            keys.put("userId", userId);
            keys.put("appkey", UUID.randomUUID().toString().replace("-", ""));
            keys.put("accesssecret", UUID.randomUUID().toString().replace("-", ""));
            store.table("legacyKeys").insert(keys);
        }
        JSONObject data = new JSONObject(true);
        data.put("appkey", keys.getString("appkey"));
        data.put("accesssecret", keys.getString("accesssecret"));
        return data;
    }

    private static JSONObject userCenter(Store store, JSONObject me, JSONObject user) {
        long id = user.getLongValue("id");
        long meId = me.getLongValue("id");
        JSONObject u = new JSONObject(true);
        u.put("id", String.valueOf(id));
        u.put("no", String.valueOf(user.getLongValue("no")));
        u.put("nick", user.getString("nick"));
        u.put("name", user.getString("name"));
        u.put("thumb", user.getString("thumb"));
        u.put("sign", user.getString("sign"));
        u.put("gender", String.valueOf(user.getIntValue("gender")));
        u.put("prov", user.getString("prov"));
        u.put("city", user.getString("city"));
        birthday(user, u);
        JSONObject money = store.money(user);
        JSONObject m = new JSONObject(true);
        m.put("level", String.valueOf(user.getIntValue("level")));
        m.put("gold", String.valueOf(money.getLongValue("gold")));
        m.put("goldSent", String.valueOf(money.getLongValue("goldSent")));
        m.put("cion", String.valueOf(money.getLongValue("coin")));
        m.put("cionReceived", String.valueOf(money.getLongValue("coinReceived")));
        JSONObject data = new JSONObject(true);
        data.put("user", u);
        data.put("userMoney", m);
        Table follows = store.table("follows");
        data.put("ifFocus", follows.first(r -> r.getLongValue("userId") == meId && r.getLongValue("targetId") == id) != null ? "true" : "false");
        data.put("fansCount", String.valueOf(follows.where(r -> r.getLongValue("targetId") == id).size()));
        data.put("focusCount", String.valueOf(follows.where(r -> r.getLongValue("userId") == id).size()));
        data.put("favoriteCount", String.valueOf(store.table("favs").where(r -> r.getLongValue("userId") == id).size()));
        return data;
    }

    private static JSONObject one(String key, Object value) {
        JSONObject data = new JSONObject(true);
        data.put(key, value);
        return data;
    }

    /** A video of the main API's videos table in the legacy shape. */
    private static JSONObject legacyVideo(JSONObject v) {
        JSONObject video = new JSONObject(true);
        video.put("id", String.valueOf(v.getLongValue("id")));
        video.put("userId", String.valueOf(v.getLongValue("userId")));
        for (String k : new String[]{"userNick", "userThumb", "title", "describ", "img", "url", "locate"}) video.put(k, v.getString(k));
        video.put("likeTimes", String.valueOf(v.getLongValue("likeTimes")));
        video.put("viewTimes", String.valueOf(v.getLongValue("viewTimes")));
        video.put("type", "1"); // the favourites' type of a video
        return video;
    }

    /** Newest first, limit per page (offset = page from 1); time = the newest id of page 1, so later pages stay stable. */
    private static JSONObject videoList(Store store, Map<String, String> p) {
        int limit = Math.max(1, parse(p.get("limit"), 10));
        int page = Math.max(1, parse(p.get("offset"), 1));
        java.util.List<JSONObject> all = store.table("videos").where(v -> !v.getBooleanValue("deleted"));
        all.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        long time = page == 1 || p.getOrDefault("time", "").isEmpty() ? (all.isEmpty() ? 0 : all.get(0).getLongValue("id")) : parse(p.get("time"), 0);
        JSONArray list = new JSONArray();
        all.stream().filter(v -> v.getLongValue("id") <= time).skip((long) (page - 1) * limit).limit(limit).forEach(v -> list.add(legacyVideo(v)));
        JSONObject data = one("videoList", list);
        data.put("time", String.valueOf(time));
        return data;
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** type 1: the red list (open rooms by viewers); type 2: the tycoon list (users by gold sent). */
    private static JSONObject rankList(Store store, String type) {
        if ("1".equals(type)) {
            java.util.List<JSONObject> rooms = store.table("legacyRooms").where(r -> !r.getBooleanValue("closed"));
            rooms.sort((a, b) -> Long.compare(b.getLongValue("viewNum"), a.getLongValue("viewNum")));
            return one("redman", rooms);
        }
        if (!"2".equals(type)) throw new ApiServer.Fail("榜单类型错误");
        java.util.List<JSONObject> users = new java.util.ArrayList<>();
        synchronized (store) {
            for (JSONObject u : store.users.values()) if (store.money(u).getLongValue("goldSent") > 0) users.add(u);
        }
        users.sort((a, b) -> Long.compare(store.money(b).getLongValue("goldSent"), store.money(a).getLongValue("goldSent")));
        JSONArray tycoon = new JSONArray();
        for (JSONObject u : users) {
            JSONObject t = new JSONObject(true);
            t.put("id", String.valueOf(u.getLongValue("id")));
            for (String k : new String[]{"nick", "thumb", "city", "sign"}) t.put(k, u.getString(k));
            t.put("level", String.valueOf(u.getIntValue("level")));
            t.put("gender", String.valueOf(u.getIntValue("gender")));
            tycoon.add(t);
        }
        return one("tycoon", tycoon);
    }

    /** type 1: open rooms by title or anchor; 2: users by nick or number; 3: videos by title. */
    private static JSONArray search(Store store, String type, String word) {
        JSONArray result = new JSONArray();
        switch (type) {
            case "1":
                for (JSONObject r : store.table("legacyRooms").where(r -> !r.getBooleanValue("closed")
                        && (contains(r, "title", word) || contains(r, "anchorNick", word)))) {
                    JSONObject found = new JSONObject(true);
                    found.putAll(r);
                    found.put("robotNum", r.getString("viewNum")); // the room's viewer count
                    result.add(found);
                }
                break;
            case "2":
                java.util.List<JSONObject> users = new java.util.ArrayList<>();
                synchronized (store) {
                    for (JSONObject u : store.users.values()) if (contains(u, "nick", word) || String.valueOf(u.getLongValue("no")).equals(word)) users.add(u);
                }
                for (JSONObject u : users) {
                    JSONObject r = new JSONObject(true);
                    r.put("id", String.valueOf(u.getLongValue("id")));
                    r.put("nick", u.getString("nick"));
                    r.put("thumb", u.getString("thumb"));
                    r.put("no", String.valueOf(u.getLongValue("no")));
                    result.add(r);
                }
                break;
            case "3":
                for (JSONObject v : store.table("videos").where(v -> !v.getBooleanValue("deleted") && contains(v, "title", word))) {
                    result.add(legacyVideo(v));
                }
                break;
            default:
                throw new ApiServer.Fail("搜索类型错误");
        }
        return result;
    }

    private static boolean contains(JSONObject row, String key, String word) {
        return !word.isEmpty() && row.getString(key) != null && row.getString(key).contains(word);
    }

    /** A legacy room by its row id or by its live SDK room id (the screens send either under roomId). */
    private static JSONObject legacyRoom(Store store, String id) {
        JSONObject room = id == null ? null : store.table("legacyRooms").first(r -> id.equals(String.valueOf(r.getLongValue("id"))) || id.equals(r.getString("roomId")));
        if (room == null) throw new ApiServer.Fail("直播间不存在");
        return room;
    }

    /** The gift's gold goes from the sender to the receiver (as coin); data.userMoney.gold = the sender's balance. */
    private static JSONObject sendGift(Store store, JSONObject me, Map<String, String> p) {
        JSONObject receiver = user(store, p.get("receive_id"));
        JSONObject gift = store.table("gifts").get(parse(p.get("gift_id"), -1));
        if (gift == null) throw new ApiServer.Fail("礼物不存在");
        long price = gift.getLongValue("gold");
        synchronized (store) {
            JSONObject mine = store.money(me);
            if (mine.getLongValue("gold") < price) throw new ApiServer.Fail("金豆不足，请充值");
            mine.put("gold", mine.getLongValue("gold") - price);
            mine.put("goldSent", mine.getLongValue("goldSent") + price);
            JSONObject his = store.money(receiver);
            his.put("coin", his.getLongValue("coin") + price);
            his.put("coinReceived", his.getLongValue("coinReceived") + price);
            JSONObject record = new JSONObject(true);
            record.put("userId", me.getLongValue("id"));
            record.put("receiveId", receiver.getLongValue("id"));
            record.put("giftId", gift.getLongValue("id"));
            record.put("gold", price);
            record.put("type", p.getOrDefault("type", ""));
            record.put("targetId", p.getOrDefault("video_id", ""));
            store.table("legacyGiftRecords").insert(record);
            if ("1".equals(p.get("type"))) {
                JSONObject room = store.table("legacyRooms").first(r -> p.getOrDefault("video_id", "").equals(r.getString("roomId")));
                if (room != null) room.put("totalGift", room.getLongValue("totalGift") + price);
            }
            JSONObject money = new JSONObject(true);
            money.put("gold", String.valueOf(mine.getLongValue("gold")));
            return one("userMoney", money);
        }
    }

    private static JSONObject legacyVideoRow(Store store, String id) {
        JSONObject v = store.table("videos").get(parse(id, -1));
        if (v == null || v.getBooleanValue("deleted")) throw new ApiServer.Fail("视频不存在");
        return v;
    }

    /** The video, a page of its comments (newest first), whether the user collected and liked it, its gifts and the user's gold. */
    private static JSONObject videoDetail(Store store, JSONObject me, Map<String, String> p) {
        JSONObject v = legacyVideoRow(store, p.get("videoId"));
        long id = v.getLongValue("id");
        long meId = me.getLongValue("id");
        java.util.List<JSONObject> comments = store.table("videoComments").where(c -> c.getLongValue("videoId") == id);
        comments.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        JSONArray list = new JSONArray();
        for (JSONObject c : Table.page(comments, Math.max(1, parse(p.get("pageNo"), 1)), Math.max(1, parse(p.get("pageSize"), 10)))) {
            JSONObject u = store.user(c.getLongValue("userId"));
            JSONObject row = new JSONObject(true);
            row.put("userNick", u == null ? "" : u.getString("nick"));
            row.put("userThumb", u == null ? "" : u.getString("thumb"));
            row.put("content", c.getString("content"));
            row.put("createTime", one("time", String.valueOf(c.getLongValue("createMillis"))));
            list.add(row);
        }
        JSONObject data = one("video", legacyVideo(v));
        data.put("videoComments", list);
        data.put("ifFavorite", store.table("favs").first(f -> f.getLongValue("userId") == meId && f.getIntValue("type") == 1 && f.getLongValue("targetId") == id) != null ? "true" : "false");
        data.put("ifLike", store.table("videoLikes").first(l -> l.getLongValue("userId") == meId && l.getLongValue("videoId") == id) != null ? "true" : "false");
        data.put("giftCount", String.valueOf(store.table("legacyGiftRecords").where(g -> "2".equals(g.getString("type")) && String.valueOf(id).equals(g.getString("targetId"))).size()));
        data.put("userMoney", one("gold", String.valueOf(store.money(me).getLongValue("gold"))));
        return data;
    }

    /** types: 1 nick, 2 real name, 3 gender, 4 signature, 5 region "prov,city", 6 birthday "y-M-d". */
    private static Object modifyUser(JSONObject me, String types, String content) {
        if (content.isEmpty() && !"4".equals(types)) throw new ApiServer.Fail("请填写修改内容");
        switch (types) {
            case "1": me.put("nick", content); break;
            case "2": me.put("name", content); break;
            case "3": me.put("gender", parse(content, 0)); break;
            case "4": me.put("sign", content); break;
            case "5":
                String[] region = content.split(",", 2);
                me.put("prov", region[0]);
                me.put("city", region.length > 1 ? region[1] : "");
                break;
            case "6":
                try {
                    java.util.Date day = new java.text.SimpleDateFormat("yyyy-M-d", Locale.ROOT).parse(content);
                    me.put("birthday", new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day));
                } catch (java.text.ParseException e) {
                    throw new ApiServer.Fail("生日格式错误");
                }
                break;
            default: throw new ApiServer.Fail("修改类型错误");
        }
        return null;
    }

    /** types 0: whom the user follows; 1: who follows the user (search narrows by nick). */
    private static JSONObject fansAndFocus(Store store, JSONObject me, Map<String, String> p) {
        long meId = me.getLongValue("id");
        boolean fans = "1".equals(p.get("types"));
        String search = p.getOrDefault("search", "").trim();
        JSONArray list = new JSONArray();
        java.util.List<JSONObject> rows = store.table("follows").where(f -> (fans ? f.getLongValue("targetId") : f.getLongValue("userId")) == meId);
        for (JSONObject f : Table.page(rows, parse(p.get("pageNo"), 1), parse(p.get("pageSize"), 8))) {
            JSONObject other = store.user(fans ? f.getLongValue("userId") : f.getLongValue("targetId"));
            if (other == null || (!search.isEmpty() && !String.valueOf(other.getString("nick")).contains(search))) continue;
            JSONObject row = new JSONObject(true);
            row.put("focusId", String.valueOf(f.getLongValue("targetId")));
            row.put("fansId", String.valueOf(f.getLongValue("userId")));
            row.put("nick", other.getString("nick"));
            row.put("thumb", other.getString("thumb"));
            row.put("level", String.valueOf(other.getIntValue("level")));
            row.put("gender", String.valueOf(other.getIntValue("gender")));
            list.add(row);
        }
        return one("fansorfocus", list);
    }

    private static JSONObject userDetail(Store store, JSONObject me, JSONObject user) {
        long id = user.getLongValue("id");
        JSONObject u = new JSONObject(true);
        u.put("id", String.valueOf(id));
        u.put("no", String.valueOf(user.getLongValue("no")));
        for (String k : new String[]{"nick", "thumb", "sign", "weixin"}) u.put(k, user.getString(k) == null ? "" : user.getString(k));
        u.put("gender", String.valueOf(user.getIntValue("gender")));
        birthday(user, u);
        Table follows = store.table("follows");
        JSONObject data = one("user", u);
        data.put("level", String.valueOf(user.getIntValue("level")));
        data.put("ifFocus", follows.first(r -> r.getLongValue("userId") == me.getLongValue("id") && r.getLongValue("targetId") == id) != null ? "true" : "false");
        data.put("fansCount", String.valueOf(follows.where(r -> r.getLongValue("targetId") == id).size()));
        data.put("focusCount", String.valueOf(follows.where(r -> r.getLongValue("userId") == id).size()));
        JSONArray videos = new JSONArray();
        for (JSONObject v : store.table("videos").where(v -> v.getLongValue("userId") == id && !v.getBooleanValue("deleted"))) {
            JSONObject row = new JSONObject(true);
            row.put("id", String.valueOf(v.getLongValue("id")));
            row.put("title", v.getString("title"));
            row.put("img", v.getString("img"));
            videos.add(row);
        }
        data.put("videoCount", String.valueOf(videos.size()));
        data.put("videoList", videos);
        JSONArray lives = new JSONArray();
        for (JSONObject r : store.table("legacyRooms").where(r -> String.valueOf(id).equals(r.getString("anchorId")))) {
            JSONObject row = new JSONObject(true);
            row.put("id", String.valueOf(r.getLongValue("id")));
            row.put("title", r.getString("title"));
            row.put("img", r.getString("anchorThumb"));
            lives.add(row);
        }
        data.put("zhiboList", lives);
        return data;
    }

    /** The main API's birthday "yyyy-MM-dd" as the legacy {time: millis}. */
    private static void birthday(JSONObject user, JSONObject out) {
        String b = user.getString("birthday");
        if (b == null || b.isEmpty()) return;
        try {
            out.put("birthday", one("time", new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(b).getTime()));
        } catch (java.text.ParseException e) {
            // no birthday to show
        }
    }

    /** An unpaid recharge order of the package (payType 1 WeChat: the PayReq fields; 2 Alipay: payInfo); WalletApi.markPaid pays it. */
    private static JSONObject recharge(Store store, JSONObject me, Map<String, String> p) {
        JSONObject option = store.table("rechargeOptions").get(parse(p.get("rechargeId"), -1));
        if (option == null) throw new ApiServer.Fail("充值套餐不存在");
        String payType = p.getOrDefault("payType", "");
        if (!"1".equals(payType) && !"2".equals(payType)) throw new ApiServer.Fail("支付方式错误");
        JSONObject order = (JSONObject) WalletApi.createOrder(store, me, parse(payType, 1), 0, option.getBigDecimal("price"),
                option.getLongValue("gold"), 0, "金豆充值");
        if ("2".equals(payType)) return one("payInfo", order.getString("invoke"));
        JSONObject invoke = order.getJSONObject("invoke");
        JSONObject data = new JSONObject(true);
        for (String k : new String[]{"appid", "partnerid", "prepayid", "noncestr", "timestamp", "sign"}) data.put(k, invoke.getString(k));
        return data;
    }

    /** Gold per coin of the first exchange package. */
    private static double scale(Store store) {
        java.util.List<JSONObject> rates = store.table("exchangeRates").all();
        if (rates.isEmpty() || rates.get(0).getLongValue("coin") == 0) return 0;
        return rates.get(0).getDoubleValue("gold") / rates.get(0).getLongValue("coin");
    }

    /** type 1: the exchange package of that id; 2: that many coin at the scale. */
    private static Object coinToGold(Store store, JSONObject me, Map<String, String> p) {
        long coin;
        long gold;
        if ("1".equals(p.get("type"))) {
            JSONObject rate = store.table("exchangeRates").get(parse(p.get("id"), -1));
            if (rate == null) throw new ApiServer.Fail("请选择兑换套餐");
            coin = rate.getLongValue("coin");
            gold = rate.getLongValue("gold");
        } else {
            coin = parse(p.get("id"), 0);
            gold = (long) Math.floor(coin * scale(store));
        }
        if (coin <= 0 || gold <= 0) throw new ApiServer.Fail("兑换数量太少");
        synchronized (store) {
            JSONObject m = store.money(me);
            if (m.getLongValue("coin") < coin) throw new ApiServer.Fail("映币余额不足");
            m.put("coin", m.getLongValue("coin") - coin);
            m.put("gold", m.getLongValue("gold") + gold);
        }
        return null;
    }

    /** The parts of a multipart/form-data body by name (file parts and fields alike, as bytes). */
    private static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = new java.util.HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return parts;
        byte[] body = Http.readBody(exchange);
        byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            int from = headEnd + 4;
            int to = next - 2; // the CRLF before the delimiter
            if (name.find() && to >= from) parts.put(name.group(1), java.util.Arrays.copyOfRange(body, from, to));
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The uploaded video (part url) and cover (part img) go to the media bucket; the video row is the main API's. */
    private static Object saveVideo(Store store, JSONObject me, Map<String, String> p, Map<String, byte[]> parts) {
        byte[] video = parts.get("url");
        if (video == null || video.length == 0) throw new ApiServer.Fail("请选择视频");
        String title = p.getOrDefault("title", "").trim();
        if (title.isEmpty()) throw new ApiServer.Fail("请输入标题");
        String name = UUID.randomUUID().toString().replace("-", "");
        FileSites.ossPut("uyees-media", "legacy/video/" + name + ".mp4", video, "video/mp4");
        byte[] cover = parts.get("img");
        String img = "";
        if (cover != null && cover.length > 0) {
            FileSites.ossPut("uyees-media", "legacy/cover/" + name + ".jpg", cover, "image/jpeg");
            img = Store.mediaUrl("legacy/cover/" + name + ".jpg");
        }
        JSONObject v = new JSONObject(true);
        v.put("title", title);
        v.put("describ", p.getOrDefault("describ", "").trim());
        v.put("url", Store.mediaUrl("legacy/video/" + name + ".mp4"));
        v.put("img", img);
        v.put("userId", me.getLongValue("id"));
        v.put("userNo", me.getLongValue("no"));
        v.put("userNick", me.getString("nick"));
        v.put("userThumb", me.getString("thumb"));
        v.put("locate", p.getOrDefault("locate", "").trim());
        v.put("createTime", ContentApi.now());
        store.table("videos").insert(v);
        return null;
    }
}
