package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Main API stand-in, app / account / user / social area: splash banner, SMS code and logins, token check, logout,
 * account deletion, agreements, version check, profile (update, tags, album, level), real-name and company audits,
 * follows / fans / friends / recommendations, block list, reports, search and the system-message list.
 * Wallet, payments and sign-in are in WalletApi (registered from here).
 * Tables owned here: smsCodes {mobile, code, createMillis, used}, follows {userId, targetId, createTime},
 * blocks {userId, targetId, createTime}, albums {userId, key, url, type, createTime}, tags {name} (system labels),
 * audits {userId, kind (1 person, 2 company), status (0 pending, 1 approved, 2 rejected), name, ..., createTime},
 * reports {type (user/video/room), targetId, userId, content, createTime}, versions {plat, ver, build, imposed,
 * describe, updateUrl, createTime}, messages {userId (0 = everyone), title, content, createTime}.
 * Extra keys kept in a user row (never answered): exp (sign-in experience), tagIds, customTags, thirdIds, deleted.
 */
public final class UserApi {

    /** The date source of the account and wallet areas (sign-in days, today's coin); tests may replace it. */
    static volatile Clock clock = Clock.systemDefaultZone();

    private static final long SMS_CODE_MILLIS = 5 * 60 * 1000L;
    private static final int MAX_ALBUM = 9;
    private static final int MAX_TAGS = 3;
    /** User-row keys that are server state, not UserEntity fields. */
    private static final String[] INTERNAL = {"money", "pwd", "accessToken", "exp", "tagIds", "customTags", "thirdIds",
            "deleted", "brand", "model"};
    private static final Random RANDOM = new Random();

    private UserApi() {
    }

    /** Replaces the stand-ins' clock (e.g. to move to the next day in a sign-in test); null restores the system clock. */
    public static void setClock(Clock c) {
        clock = c == null ? Clock.systemDefaultZone() : c;
    }

    static void register(ApiServer server) {
        Store store = server.store;
        seed(store);

        // splash-screen banner; no banner gives empty data
        server.open("v3/open/banner/opstart", call -> store.banner("opstart"));

        // ---- login ----
        server.open("v3/open/sms/login", call -> {
            String mobile = mobile(call);
            JSONObject row = new JSONObject(true);
            row.put("mobile", mobile);
            row.put("code", String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
            row.put("createMillis", clock.millis());
            row.put("used", false);
            store.table("smsCodes").insert(row);
            return null; // the real server sends the code by SMS
        });
        server.open("v3/open/user/login/mobile", call -> {
            String mobile = mobile(call);
            useSmsCode(store, mobile, call.param("verifyCode"));
            JSONObject user = store.userByMobile(mobile);
            if (user != null && user.getBooleanValue("deleted")) user = null;
            if (user == null) user = store.createUser(mobile, "用户" + mobile.substring(mobile.length() - 4));
            return login(store, user, call);
        });
        server.open("v3/open/user/login/third", call -> {
            String type = call.param("type");
            if (!type.equals("1") && !type.equals("2") && !type.equals("3")) throw new ApiServer.Fail("不支持的登录方式");
            String authorize = call.param("authorize");
            if (authorize.isEmpty() || authorize.equals("null")) throw new ApiServer.Fail("授权失败，请重试");
            String key = type + ":" + authorize;
            JSONObject user = null;
            for (JSONObject u : store.users.values()) {
                JSONArray ids = u.getJSONArray("thirdIds");
                if (ids != null && ids.contains(key) && !u.getBooleanValue("deleted")) user = u;
            }
            if (user == null) {
                String nick = call.param("nick");
                user = store.createUser("", nick.isEmpty() || nick.equals("null") ? "用户" + (100000 + store.users.size() + 1) : nick);
                String thumb = call.param("thumb");
                if (!thumb.isEmpty() && !thumb.equals("null")) user.put("thumb", thumb);
                JSONArray ids = new JSONArray();
                ids.add(key);
                user.put("thirdIds", ids);
            }
            return login(store, user, call);
        });
        // the saved token is still valid: the user again (with the token it keeps using)
        server.api("v3/api/user/verifyToken", call -> {
            call.user.put("lastLoginTime", now());
            return selfView(store, call.user);
        });
        server.api("v3/api/user/logout", call -> {
            revokeTokens(store, call.user);
            return null;
        });
        server.api("v3/api/user/delUser", call -> {
            JSONObject u = call.user;
            long id = u.getLongValue("id");
            revokeTokens(store, u);
            u.put("deleted", true);
            u.put("mobile", "");
            u.remove("thirdIds");
            store.table("follows").removeWhere(f -> f.getLongValue("userId") == id || f.getLongValue("targetId") == id);
            store.table("blocks").removeWhere(f -> f.getLongValue("userId") == id || f.getLongValue("targetId") == id);
            JSONObject r = new JSONObject(true);
            r.put("delUserStatus", "0");
            return r;
        });
        server.api("v3/api/user/mobile/bind", call -> {
            String mobile = mobile(call);
            JSONObject other = store.userByMobile(mobile);
            if (other != null && other != call.user && !other.getBooleanValue("deleted")) {
                throw new ApiServer.Fail("该手机号已绑定其他账号");
            }
            useSmsCode(store, mobile, call.param("verifyCode"));
            call.user.put("mobile", mobile);
            return null;
        });

        // ---- app ----
        server.open("v3/open/agree/register", call -> "<html><body><h3>用户注册协议</h3>"
                + "<p>欢迎使用本应用。注册即表示您同意遵守本协议及相关法律法规，文明使用直播、视频、动态等服务，"
                + "不发布违法、侵权或不良信息。</p><p>平台将依法保护您的个人信息。</p></body></html>");
        server.open("v3/open/agree/host", call -> "<html><body><h3>主播协议</h3>"
                + "<p>主播应完成实名认证，遵守直播规范，不得进行违法违规直播。映币收益按平台规则结算与提现。</p></body></html>");
        server.open("v3/open/version/check", call -> {
            String plat = call.param("plat").isEmpty() ? "1" : call.param("plat");
            JSONObject latest = null;
            for (JSONObject v : store.table("versions").where(v -> plat.equals(v.getString("plat")))) {
                if (latest == null || v.getLongValue("build") >= latest.getLongValue("build")) latest = v;
            }
            if (latest == null) throw new ApiServer.Fail("暂无版本信息");
            return latest;
        });

        // ---- profile ----
        server.api("v3/api/user/query", call -> {
            JSONObject target = call.user;
            if (!call.param("id").isEmpty()) {
                target = liveUser(store, call.longParam("id", -1));
            } else if (!call.param("no").isEmpty()) {
                target = store.userByNo(call.longParam("no", -1));
                if (target == null || target.getBooleanValue("deleted")) throw new ApiServer.Fail("用户不存在");
            }
            JSONObject view = target == call.user ? selfView(store, target) : view(store, target, call.user);
            if ("1".equals(call.param("withMoney"))) view.put("money", WalletApi.fund(store, target));
            return view;
        });
        server.api("v3/api/user/update", call -> {
            JSONObject u = call.user;
            if (!call.param("videoKey").isEmpty()) u.put("video", Store.mediaUrl(call.param("videoKey")));
            if (!call.param("coverKey").isEmpty()) u.put("cover", Store.mediaUrl(call.param("coverKey")));
            if (!call.param("thumbKey").isEmpty()) u.put("thumb", Store.mediaUrl(call.param("thumbKey")));
            if (!call.param("nick").isEmpty()) {
                String nick = call.param("nick").trim();
                if (nick.isEmpty() || nick.length() > 20) throw new ApiServer.Fail("昵称长度应为1-20个字");
                u.put("nick", nick);
            }
            if (!call.param("gender").isEmpty()) {
                long g = call.longParam("gender", -1);
                if (g < 0 || g > 2) throw new ApiServer.Fail("性别参数错误");
                u.put("gender", g);
            }
            for (String k : new String[]{"height", "weight"}) {
                if (!call.param(k).isEmpty()) {
                    long n = call.longParam(k, -1);
                    if (n < 0 || n > 500) throw new ApiServer.Fail(k.equals("height") ? "身高格式错误" : "体重格式错误");
                    u.put(k, n);
                }
            }
            if (!call.param("birthday").isEmpty()) {
                if (birthDate(call.param("birthday")) == null) throw new ApiServer.Fail("生日格式错误");
                u.put("birthday", call.param("birthday"));
            }
            for (String k : new String[]{"stageName", "job", "experience", "measurements", "sign", "contact", "skills", "prov", "city"}) {
                if (!call.param(k).isEmpty()) u.put(k, call.param(k));
            }
            return selfView(store, u);
        });
        server.api("v3/api/user/tag/now", call -> {
            JSONArray mine = tagIds(call.user);
            JSONArray list = new JSONArray();
            for (JSONObject t : store.table("tags").all()) {
                JSONObject l = new JSONObject(true);
                l.put("id", t.getLongValue("id"));
                l.put("name", t.getString("name"));
                l.put("checked", mine.contains(t.getLongValue("id")));
                list.add(l);
            }
            JSONArray custom = call.user.getJSONArray("customTags");
            if (custom != null) {
                for (Object name : custom) {
                    JSONObject l = new JSONObject(true);
                    l.put("id", 0);
                    l.put("name", name);
                    l.put("checked", true);
                    list.add(l);
                }
            }
            return list;
        });
        server.api("v3/api/user/tag/update", call -> {
            JSONArray ids = new JSONArray();
            List<String> names = new ArrayList<>();
            for (String s : split(call.param("tagId"))) {
                long id;
                try {
                    id = Long.parseLong(s);
                } catch (NumberFormatException e) {
                    throw new ApiServer.Fail("标签不存在");
                }
                JSONObject t = store.table("tags").get(id);
                if (t == null) throw new ApiServer.Fail("标签不存在");
                if (!ids.contains(id)) {
                    ids.add(id);
                    names.add(t.getString("name"));
                }
            }
            JSONArray custom = new JSONArray();
            for (String s : split(call.param("customer"))) {
                if (s.length() > 10) throw new ApiServer.Fail("标签最多10个字");
                if (!custom.contains(s) && !names.contains(s)) custom.add(s);
            }
            if (ids.size() + custom.size() > MAX_TAGS) throw new ApiServer.Fail("最多可以选择3个标签");
            for (Object s : custom) names.add((String) s);
            call.user.put("tagIds", ids);
            call.user.put("customTags", custom);
            call.user.put("tags", String.join(",", names));
            return null;
        });
        server.api("v3/api/user/album/now", call -> {
            long userId = call.param("userId").isEmpty() ? call.user.getLongValue("id") : liveUser(store, call.longParam("userId", -1)).getLongValue("id");
            JSONArray list = new JSONArray();
            for (JSONObject a : store.table("albums").where(a -> a.getLongValue("userId") == userId)) {
                JSONObject p = new JSONObject(true);
                p.put("id", a.getLongValue("id"));
                p.put("url", a.getString("url"));
                p.put("type", a.getIntValue("type"));
                list.add(p);
            }
            return list;
        });
        server.api("v3/api/user/album/add", call -> {
            long userId = call.user.getLongValue("id");
            List<String> keys = split(call.param("urlKey"));
            if (keys.isEmpty()) throw new ApiServer.Fail("请选择照片");
            int have = store.table("albums").where(a -> a.getLongValue("userId") == userId).size();
            if (have + keys.size() > MAX_ALBUM) throw new ApiServer.Fail("相册最多" + MAX_ALBUM + "张照片");
            for (String key : keys) {
                JSONObject a = new JSONObject(true);
                a.put("userId", userId);
                a.put("key", key);
                a.put("url", Store.mediaUrl(key));
                a.put("type", 0);
                a.put("createTime", now());
                store.table("albums").insert(a);
            }
            return null;
        });
        server.api("v3/api/user/album/remove", call -> {
            JSONObject a = store.table("albums").get(call.longParam("id", -1));
            if (a == null || a.getLongValue("userId") != call.user.getLongValue("id")) throw new ApiServer.Fail("照片不存在");
            store.table("albums").remove(a.getLongValue("id"));
            return null;
        });
        server.api("v3/api/user/level", call -> {
            JSONObject u = call.user;
            long exp = exp(store, u);
            int level = level(exp);
            u.put("level", level);
            JSONObject l = new JSONObject(true);
            l.put("id", u.getLongValue("id"));
            l.put("no", u.getLongValue("no"));
            l.put("nick", u.getString("nick"));
            l.put("gender", u.getIntValue("gender"));
            l.put("thumb", u.getString("thumb"));
            l.put("icon", u.getString("levelCoin"));
            l.put("exp", exp);
            l.put("level", level);
            l.put("startExp", levelStart(level));
            l.put("endExp", levelStart(level + 1));
            l.put("levelupAt", levelStart(level + 1));
            l.put("expRule", "每日签到+10经验，每消费1金豆+1经验");
            l.put("minRightIcon", "");
            l.put("minRightDescrib", "Lv.5 专属进场特效");
            l.put("mediumRightIcon", "");
            l.put("mediumRightDescrib", "Lv.10 专属聊天气泡");
            l.put("maxRightIcon", "");
            l.put("maxRightDescrib", "Lv.20 专属勋章");
            return l;
        });

        // ---- audits (decided only by approveAudit / rejectAudit) ----
        server.api("v3/api/user/audit/submit", call -> submitAudit(store, call, 1));
        server.api("v3/api/user/audit/entSubmit", call -> submitAudit(store, call, 2));

        // ---- social ----
        server.api("v3/api/focus/add", call -> {
            JSONObject target = liveUser(store, call.longParam("userId", -1));
            long me = call.user.getLongValue("id");
            long him = target.getLongValue("id");
            if (me == him) throw new ApiServer.Fail("不能关注自己");
            if (blocked(store, him, me)) throw new ApiServer.Fail("对方已将你拉黑，无法关注");
            if (blocked(store, me, him)) throw new ApiServer.Fail("请先将对方移出黑名单");
            if (follows(store, me, him)) throw new ApiServer.Fail("已关注该用户");
            JSONObject f = new JSONObject(true);
            f.put("userId", me);
            f.put("targetId", him);
            f.put("createTime", now());
            store.table("follows").insert(f);
            return null;
        });
        server.api("v3/api/focus/cancel", call -> {
            long me = call.user.getLongValue("id");
            long him = call.longParam("userId", -1);
            if (!store.table("follows").removeWhere(f -> f.getLongValue("userId") == me && f.getLongValue("targetId") == him)) {
                throw new ApiServer.Fail("尚未关注该用户");
            }
            return null;
        });
        server.api("v3/api/focus/list", call -> {
            long userId = call.param("userId").isEmpty() ? call.user.getLongValue("id") : liveUser(store, call.longParam("userId", -1)).getLongValue("id");
            List<JSONObject> rows = store.table("follows").where(f -> f.getLongValue("userId") == userId);
            List<JSONObject> users = new ArrayList<>();
            for (int i = rows.size() - 1; i >= 0; i--) {
                JSONObject u = store.user(rows.get(i).getLongValue("targetId"));
                if (u != null && !u.getBooleanValue("deleted")) users.add(view(store, u, call.user));
            }
            return Table.page(users, call.longParam("page", 1), call.longParam("rows", 10));
        });
        server.api("v3/api/fans/list", call -> {
            long userId = call.param("userId").isEmpty() ? call.user.getLongValue("id") : liveUser(store, call.longParam("userId", -1)).getLongValue("id");
            List<JSONObject> rows = store.table("follows").where(f -> f.getLongValue("targetId") == userId);
            List<JSONObject> users = new ArrayList<>();
            for (int i = rows.size() - 1; i >= 0; i--) {
                JSONObject u = store.user(rows.get(i).getLongValue("userId"));
                if (u == null || u.getBooleanValue("deleted")) continue;
                JSONObject v = view(store, u, call.user);
                v.put("totalCoinToAnchor", GiftApi.totalGiftGold(store, u.getLongValue("id"), userId));
                users.add(v);
            }
            users.sort(Comparator.comparingLong((JSONObject v) -> -v.getLongValue("totalCoinToAnchor")));
            for (int i = 0; i < users.size(); i++) users.get(i).put("ranking", i + 1);
            return Table.page(users, call.longParam("page", 1), call.longParam("rows", 10));
        });
        server.api("v3/api/user/friend/list", call -> {
            long me = call.user.getLongValue("id");
            List<JSONObject> users = new ArrayList<>();
            for (JSONObject f : store.table("follows").where(f -> f.getLongValue("userId") == me)) {
                long him = f.getLongValue("targetId");
                JSONObject u = store.user(him);
                if (u != null && !u.getBooleanValue("deleted") && follows(store, him, me)) {
                    JSONObject v = view(store, u, call.user);
                    v.put("ranking", users.size() + 1);
                    users.add(v);
                }
            }
            return users;
        });
        server.api("v3/api/recommend/user", call -> {
            long me = call.user.getLongValue("id");
            List<JSONObject> users = new ArrayList<>();
            for (JSONObject u : store.users.values()) {
                long id = u.getLongValue("id");
                if (id == me || u.getBooleanValue("deleted") || follows(store, me, id) || blocked(store, me, id) || blocked(store, id, me)) continue;
                users.add(view(store, u, call.user));
            }
            users.sort(Comparator.comparingLong((JSONObject v) -> -v.getLongValue("fansNum"))
                    .thenComparingLong(v -> -v.getLongValue("id")));
            return users.size() > 10 ? new ArrayList<>(users.subList(0, 10)) : users;
        });
        server.api("v3/api/user/block/add", call -> {
            JSONObject target = liveUser(store, call.longParam("userId", -1));
            long me = call.user.getLongValue("id");
            long him = target.getLongValue("id");
            if (me == him) throw new ApiServer.Fail("不能拉黑自己");
            if (blocked(store, me, him)) throw new ApiServer.Fail("已在黑名单中");
            JSONObject b = new JSONObject(true);
            b.put("userId", me);
            b.put("targetId", him);
            b.put("createTime", now());
            store.table("blocks").insert(b);
            // blocking ends the follows both ways
            store.table("follows").removeWhere(f -> (f.getLongValue("userId") == me && f.getLongValue("targetId") == him)
                    || (f.getLongValue("userId") == him && f.getLongValue("targetId") == me));
            return null;
        });
        server.api("v3/api/user/block/remove", call -> {
            long me = call.user.getLongValue("id");
            long him = call.longParam("userId", -1);
            if (!store.table("blocks").removeWhere(b -> b.getLongValue("userId") == me && b.getLongValue("targetId") == him)) {
                throw new ApiServer.Fail("该用户不在黑名单中");
            }
            return null;
        });
        server.api("v3/api/user/block/list", call -> {
            long me = call.user.getLongValue("id");
            List<JSONObject> rows = store.table("blocks").where(b -> b.getLongValue("userId") == me);
            List<JSONObject> users = new ArrayList<>();
            for (int i = rows.size() - 1; i >= 0; i--) {
                JSONObject u = store.user(rows.get(i).getLongValue("targetId"));
                if (u != null && !u.getBooleanValue("deleted")) users.add(view(store, u, call.user));
            }
            return Table.page(users, call.longParam("page", 1), call.longParam("rows", 10));
        });
        server.api("v3/api/report/user", call -> report(store, call, "user"));
        server.api("v3/api/report/video", call -> report(store, call, "video"));
        server.api("v3/api/report/room", call -> report(store, call, "room"));
        server.api("v3/api/search", call -> {
            String sw = call.param("sw").trim().toLowerCase(Locale.ROOT);
            long page = call.longParam("page", 1);
            long rows = call.longParam("rows", 10);
            List<JSONObject> users = new ArrayList<>();
            List<JSONObject> videos = new ArrayList<>();
            if (!sw.isEmpty()) {
                long me = call.user.getLongValue("id");
                for (JSONObject u : store.users.values()) {
                    if (u.getBooleanValue("deleted") || u.getLongValue("id") == me) continue;
                    if (contains(u.getString("nick"), sw) || contains(u.getString("stageName"), sw) || sw.equals(u.getString("no"))) {
                        users.add(view(store, u, call.user));
                    }
                }
                List<JSONObject> all = store.table("videos").all();
                for (int i = all.size() - 1; i >= 0; i--) {
                    JSONObject v = all.get(i);
                    if (!contains(v.getString("title"), sw)) continue;
                    JSONObject copy = new JSONObject(true);
                    copy.putAll(v);
                    JSONObject f = followRow(store, me, v.getLongValue("userId"));
                    copy.put("focusId", f == null ? 0 : f.getLongValue("id"));
                    videos.add(copy);
                }
            }
            JSONObject r = new JSONObject(true);
            r.put("user", Table.page(users, page, rows));
            r.put("video", Table.page(videos, page, rows));
            return r;
        });

        // ---- system messages ----
        server.api("v3/api/msg/list", call -> {
            long me = call.user.getLongValue("id");
            List<JSONObject> rows = store.table("messages").where(m -> m.getLongValue("userId") == 0 || m.getLongValue("userId") == me);
            JSONArray list = new JSONArray();
            for (int i = rows.size() - 1; i >= 0; i--) {
                JSONObject m = rows.get(i);
                JSONObject e = new JSONObject(true);
                e.put("id", m.getLongValue("id"));
                e.put("title", m.getString("title"));
                e.put("content", m.getString("content"));
                e.put("createTime", m.getString("createTime"));
                list.add(e);
            }
            return list;
        });

        WalletApi.register(server);
    }

    // ------------------------------------------------------------------ admin (tests' own calls)

    /** The last SMS code issued for the mobile number (what the real server would text), or null. */
    public static String lastSmsCode(Store store, String mobile) {
        synchronized (store) {
            JSONObject last = null;
            for (JSONObject r : store.table("smsCodes").where(r -> mobile.equals(r.getString("mobile")))) last = r;
            return last == null ? null : last.getString("code");
        }
    }

    /** Approves the user's pending real-name or company audit: the user becomes factVerified. */
    public static void approveAudit(Store store, long userId) {
        synchronized (store) {
            JSONObject a = pendingAudit(store, userId);
            JSONObject u = store.user(userId);
            a.put("status", 1);
            setAuditing(u, false);
            u.put("factVerified", true);
            u.put("verifyType", a.getIntValue("kind"));
            u.put("verifyContent", a.getIntValue("kind") == 1 ? "个人认证" : "企业认证");
        }
    }

    /** Rejects the user's pending audit (the user may submit again). */
    public static void rejectAudit(Store store, long userId, String reason) {
        synchronized (store) {
            JSONObject a = pendingAudit(store, userId);
            a.put("status", 2);
            a.put("reason", reason);
            setAuditing(store.user(userId), false);
        }
    }

    /** Publishes a new app build for the platform (plat 1 = Android); imposed 1 forces the update. */
    public static JSONObject publishVersion(Store store, String plat, long build, String ver, int imposed, String describe, String updateUrl) {
        synchronized (store) {
            JSONObject v = new JSONObject(true);
            v.put("plat", plat);
            v.put("ver", ver);
            v.put("build", build);
            v.put("imposed", imposed);
            v.put("describe", describe);
            v.put("updateUrl", updateUrl);
            v.put("createTime", now());
            return store.table("versions").insert(v);
        }
    }

    /** Adds a system message for one user (userId) or, with userId 0, for everyone (also broadcast on system/notice). */
    public static JSONObject addMessage(Store store, long userId, String title, String content) {
        JSONObject m = new JSONObject(true);
        synchronized (store) {
            m.put("userId", userId);
            m.put("title", title);
            m.put("content", content);
            m.put("createTime", now());
            store.table("messages").insert(m);
        }
        if (userId == 0) {
            JSONObject notice = new JSONObject(true);
            notice.put("content", content);
            notice.put("time", m.getString("createTime"));
            Push.publish("system/notice", notice);
        }
        return m;
    }

    // ------------------------------------------------------------------ shared helpers (also used by WalletApi)

    static String now() {
        return LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static LocalDate today() {
        return LocalDate.now(clock);
    }

    /** The user of that id, failing for unknown or deleted accounts. */
    static JSONObject liveUser(Store store, long id) {
        JSONObject u = store.user(id);
        if (u == null || u.getBooleanValue("deleted")) throw new ApiServer.Fail("用户不存在");
        return u;
    }

    /** The user as the logged-in owner sees it (with token, MQTT password and mobile). */
    static JSONObject selfView(Store store, JSONObject u) {
        JSONObject v = view(store, u, u);
        v.put("accessToken", u.getString("accessToken"));
        v.put("pwd", u.getString("pwd"));
        v.put("mobile", u.getString("mobile"));
        return v;
    }

    /** The UserEntity of u as the viewer sees it: profile, counts, follow state and live state. */
    static JSONObject view(Store store, JSONObject u, JSONObject viewer) {
        JSONObject v = new JSONObject(true);
        v.putAll(u);
        for (String k : INTERNAL) v.remove(k);
        v.remove("mobile");
        long id = u.getLongValue("id");
        long me = viewer == null ? -1 : viewer.getLongValue("id");
        v.put("level", level(exp(store, u)));
        boolean auditing = u.getBooleanValue("factAuditing") || u.getBooleanValue("isFactAuditing");
        v.put("factAuditing", auditing);
        v.put("isFactAuditing", auditing);
        v.put("factVerified", u.getBooleanValue("factVerified"));
        LocalDate birth = birthDate(u.getString("birthday"));
        if (birth != null) v.put("age", Math.max(0, java.time.Period.between(birth, today()).getYears()));
        int focus = 0, fans = 0, friends = 0;
        for (JSONObject f : store.table("follows").all()) {
            if (f.getLongValue("userId") == id) {
                focus++;
                if (follows(store, f.getLongValue("targetId"), id)) friends++;
            }
            if (f.getLongValue("targetId") == id) fans++;
        }
        v.put("focusNum", focus);
        v.put("fansNum", fans);
        v.put("friendsNum", friends);
        v.put("videoNum", countOf(store, "videos", id));
        v.put("dynamicNum", countOf(store, "dynamics", id));
        v.put("enrollNum", countOf(store, "enrolls", id));
        v.put("playNum", store.table("plays").where(p -> p.getLongValue("userId") == id
                && (p.getBooleanValue("saved") || p.getBooleanValue("isSaved"))).size());
        v.put("totalCoinToAnchor", WalletApi.fund(store, u).getLongValue("coinReceived"));
        boolean focused = me != id && follows(store, me, id);
        v.put("hasFocused", focused);
        v.put("isHasFocused", focused);
        JSONObject room = store.table("rooms").first(r -> r.getLongValue("userId") == id);
        boolean playing = room != null && (room.getBooleanValue("playing") || room.getBooleanValue("isPlaying"));
        v.put("playing", playing);
        v.put("isPlaying", playing);
        if (room != null) {
            v.put("roomId", room.getLongValue("id"));
            v.put("roomCover", room.containsKey("coverUrl") ? room.getString("coverUrl") : room.getString("cover"));
            v.put("roomLocate", room.getString("locate"));
        }
        return v;
    }

    static boolean follows(Store store, long userId, long targetId) {
        return followRow(store, userId, targetId) != null;
    }

    /** Experience: sign-in experience plus the gold the user has spent (money.coinSent). */
    static long exp(Store store, JSONObject u) {
        return u.getLongValue("exp") + WalletApi.fund(store, u).getLongValue("coinSent");
    }

    /** Level n starts at 50·n·(n−1) experience (0, 100, 300, 600, ...). */
    static int level(long exp) {
        int n = 1;
        while (levelStart(n + 1) <= exp) n++;
        return n;
    }

    static long levelStart(int level) {
        return 50L * level * (level - 1);
    }

    // ------------------------------------------------------------------ private

    private static void seed(Store store) {
        for (String name : new String[]{"模特", "演员", "歌手", "舞蹈", "主持", "网红", "学生", "导演", "摄影", "经纪人"}) {
            JSONObject t = new JSONObject(true);
            t.put("name", name);
            store.table("tags").insert(t);
        }
        JSONObject v = new JSONObject(true);
        v.put("plat", "1");
        v.put("ver", "1.0");
        v.put("build", 1);
        v.put("imposed", 0);
        v.put("describe", "首个版本");
        v.put("updateUrl", Store.mediaUrl("app/uyees-1.0.apk"));
        v.put("createTime", "2018-04-01 00:00:00");
        store.table("versions").insert(v);
        JSONObject m = new JSONObject(true);
        m.put("userId", 0);
        m.put("title", "欢迎来到元气乐直播软件");
        m.put("content", "欢迎来到元气乐直播软件,希望你能有更好的体验!");
        m.put("createTime", "2018-04-13 16:38:03");
        store.table("messages").insert(m);
    }

    private static String mobile(ApiServer.Call call) {
        String mobile = call.param("mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw new ApiServer.Fail("请输入正确的手机号");
        return mobile;
    }

    private static void useSmsCode(Store store, String mobile, String code) {
        if (code.isEmpty()) throw new ApiServer.Fail("请输入验证码");
        JSONObject last = null;
        for (JSONObject r : store.table("smsCodes").where(r -> mobile.equals(r.getString("mobile")))) last = r;
        if (last == null || last.getBooleanValue("used") || !code.equals(last.getString("code"))) {
            throw new ApiServer.Fail("验证码错误");
        }
        if (clock.millis() - last.getLongValue("createMillis") > SMS_CODE_MILLIS) throw new ApiServer.Fail("验证码已过期，请重新获取");
        last.put("used", true);
    }

    private static JSONObject login(Store store, JSONObject user, ApiServer.Call call) {
        store.issueToken(user);
        user.put("lastLoginTime", now());
        if (!user.containsKey("createTime")) user.put("createTime", now());
        if (!call.param("brand").isEmpty()) user.put("brand", call.param("brand"));
        if (!call.param("model").isEmpty()) user.put("model", call.param("model"));
        return selfView(store, user);
    }

    private static void revokeTokens(Store store, JSONObject user) {
        long id = user.getLongValue("id");
        store.tokens.values().removeIf(t -> t == id);
    }

    private static Object submitAudit(Store store, ApiServer.Call call, int kind) {
        JSONObject u = call.user;
        if (u.getBooleanValue("factVerified")) throw new ApiServer.Fail("已通过认证，无需重复提交");
        long id = u.getLongValue("id");
        if (store.table("audits").first(a -> a.getLongValue("userId") == id && a.getIntValue("status") == 0) != null) {
            throw new ApiServer.Fail("认证审核中，请勿重复提交");
        }
        JSONObject a = new JSONObject(true);
        a.put("userId", id);
        a.put("kind", kind);
        a.put("status", 0);
        String[] fields = kind == 1
                ? new String[]{"name", "mobile", "idno", "idImageKey", "idBackKey", "photoKey"}
                : new String[]{"name", "mobile", "address", "businessLicenseNo", "businessLicenseKey", "idImageKey", "idBackKey", "photoKey"};
        for (String f : fields) {
            String value = call.param(f);
            if (value.isEmpty() || value.equals("null")) throw new ApiServer.Fail("请完善认证信息");
            a.put(f, value);
        }
        a.put("createTime", now());
        store.table("audits").insert(a);
        setAuditing(u, true);
        return null;
    }

    private static JSONObject pendingAudit(Store store, long userId) {
        JSONObject a = store.table("audits").first(r -> r.getLongValue("userId") == userId && r.getIntValue("status") == 0);
        if (a == null) throw new IllegalStateException("no pending audit for user " + userId);
        return a;
    }

    private static void setAuditing(JSONObject u, boolean auditing) {
        u.put("factAuditing", auditing);
        u.put("isFactAuditing", auditing);
    }

    private static Object report(Store store, ApiServer.Call call, String type) {
        long id = call.longParam("id", -1);
        String content = call.param("content").trim();
        if (content.isEmpty()) throw new ApiServer.Fail("举报内容不能为空");
        if (type.equals("user")) {
            liveUser(store, id);
        } else if (store.table(type.equals("video") ? "videos" : "rooms").get(id) == null) {
            throw new ApiServer.Fail(type.equals("video") ? "视频不存在" : "直播间不存在");
        }
        JSONObject r = new JSONObject(true);
        r.put("type", type);
        r.put("targetId", id);
        r.put("userId", call.user.getLongValue("id"));
        r.put("content", content);
        r.put("createTime", now());
        store.table("reports").insert(r);
        return null;
    }

    private static JSONObject followRow(Store store, long userId, long targetId) {
        return store.table("follows").first(f -> f.getLongValue("userId") == userId && f.getLongValue("targetId") == targetId);
    }

    private static boolean blocked(Store store, long userId, long targetId) {
        return store.table("blocks").first(b -> b.getLongValue("userId") == userId && b.getLongValue("targetId") == targetId) != null;
    }

    private static JSONArray tagIds(JSONObject u) {
        JSONArray ids = u.getJSONArray("tagIds");
        JSONArray longs = new JSONArray();
        if (ids != null) for (int i = 0; i < ids.size(); i++) longs.add(ids.getLongValue(i));
        return longs;
    }

    private static int countOf(Store store, String table, long userId) {
        return store.table(table).where(r -> r.getLongValue("userId") == userId).size();
    }

    private static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        for (String s : list.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    private static boolean contains(String text, String lowerNeedle) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(lowerNeedle);
    }

    private static LocalDate birthDate(String text) {
        if (text == null || text.isEmpty()) return null;
        String[] p = text.trim().split("[-/.]");
        if (p.length != 3) return null;
        try {
            LocalDate d = LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            return d.isAfter(today()) ? null : d;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
