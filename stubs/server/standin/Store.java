package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The main API stand-in's state: users and their login tokens here, every other kind of row in a named Table
 * (table(name); names and row fields in the areas' files), shared by all areas so that calls stay consistent.
 */
public final class Store {

    /** Where the file stand-in (OSS) serves an uploaded object of the media bucket. */
    public static final String MEDIA_BUCKET_URL = "http://uyees-media.oss-cn-beijing.aliyuncs.com/";

    private long nextUserId = 1;
    final Map<Long, JSONObject> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, Table> tables = new HashMap<>();

    Store() {
        // the splash-screen banner ("opstart") the server hands out at app start
        JSONObject splash = new JSONObject(true);
        splash.put("at", "opstart");
        splash.put("image", "http://media.example/banner/splash.png");
        splash.put("type", 0);
        splash.put("url", "http://app.example/static/service.html");
        splash.put("targetId", "");
        table("banners").insert(splash);
    }

    /** The table of that name (created empty on first use). */
    public synchronized Table table(String name) {
        return tables.computeIfAbsent(name, n -> new Table());
    }

    public synchronized JSONObject user(long id) {
        return users.get(id);
    }

    public synchronized JSONObject userByNo(long no) {
        for (JSONObject u : users.values()) {
            if (u.getLongValue("no") == no) return u;
        }
        return null;
    }

    /** The user's wallet (FundEntity fields), kept in the user row as "money". */
    public synchronized JSONObject money(JSONObject user) {
        JSONObject m = user.getJSONObject("money");
        if (m == null) {
            m = new JSONObject(true);
            for (String k : new String[]{"coin", "gold", "coinReceived", "coinSent", "dialyCoin", "withdrawing", "total"}) {
                m.put(k, 0L);
            }
            user.put("money", m);
        }
        return m;
    }

    /** The URL under which the OSS stand-in serves an object key of the media bucket ("" for no key). */
    public static String mediaUrl(String key) {
        return key == null || key.isEmpty() ? "" : MEDIA_BUCKET_URL + key;
    }

    /** Creates a user with the given mobile number (a user's no, password and token are issued here). */
    public synchronized JSONObject createUser(String mobile, String nick) {
        long id = nextUserId++;
        JSONObject u = new JSONObject(true);
        u.put("id", id);
        u.put("no", 100000 + id);
        u.put("mobile", mobile);
        u.put("nick", nick);
        u.put("stageName", nick);
        u.put("thumb", "");
        u.put("gender", 0);
        u.put("level", 1);
        u.put("levelCoin", "");
        u.put("sign", "");
        u.put("tags", "");
        u.put("prov", "");
        u.put("city", "");
        u.put("type", 3);
        u.put("pwd", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        u.put("factVerified", false);
        u.put("isFactAuditing", false);
        u.put("factAuditing", false);
        users.put(id, u);
        issueToken(u);
        return u;
    }

    /** A fresh login token for the user; the previous one stops working. */
    synchronized String issueToken(JSONObject user) {
        tokens.values().removeIf(id -> id == user.getLongValue("id"));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getLongValue("id"));
        user.put("accessToken", token);
        return token;
    }

    synchronized JSONObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    synchronized JSONObject userByMobile(String mobile) {
        for (JSONObject u : users.values()) {
            if (mobile.equals(u.getString("mobile"))) return u;
        }
        return null;
    }

    synchronized JSONObject banner(String at) {
        return table("banners").first(b -> at.equals(b.getString("at")));
    }
}
