package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The main API stand-in's state: users, their login tokens, banners (the areas keep theirs here too). */
public final class Store {

    private long nextUserId = 1;
    final Map<Long, JSONObject> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new LinkedHashMap<>();
    final List<JSONObject> banners = new ArrayList<>();

    Store() {
        // the splash-screen banner ("opstart") the server hands out at app start
        JSONObject splash = new JSONObject(true);
        splash.put("at", "opstart");
        splash.put("image", "http://media.example/banner/splash.png");
        splash.put("type", 0);
        splash.put("url", "http://app.example/static/service.html");
        splash.put("targetId", "");
        banners.add(splash);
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
        for (JSONObject b : banners) {
            if (at.equals(b.getString("at"))) return b;
        }
        return null;
    }
}
