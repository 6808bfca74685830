package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's main REST API (UrlConstants.ADDRESS): paths v3/open/* (no login) and v3/api/* (login
 * token in the UyeesAccessToken header), form fields on POST, query on GET, and the envelope
 * {status, msg, data}: 0 success, 1 error message, 2 and 3 token expired (3 with a message).
 * It works on its own state (Store); the areas register their endpoints here.
 */
public final class ApiServer implements HttpHandler {

    /** One endpoint: returns the envelope's data (a JSON-able value or null), or throws Fail. */
    interface Endpoint {
        Object handle(Call call);
    }

    /** A business failure: answered with status 1 and the message. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** The parameters and the logged-in user (null on open endpoints) of one request. */
    static final class Call {
        final Map<String, String> params;
        final JSONObject user;

        Call(Map<String, String> params, JSONObject user) {
            this.params = params;
            this.user = user;
        }

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        String required(String name) {
            String v = param(name);
            if (v.isEmpty()) throw new Fail("缺少参数 " + name);
            return v;
        }

        long longParam(String name, long def) {
            try {
                return Long.parseLong(param(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    final Store store = new Store();
    private final Map<String, Endpoint> openEndpoints = new HashMap<>();
    private final Map<String, Endpoint> apiEndpoints = new HashMap<>();

    ApiServer() {
        UserApi.register(this);
        LiveApi.register(this);
        ContentApi.register(this);
        FilmStoreApi.register(this);
    }

    void open(String path, Endpoint endpoint) {
        openEndpoints.put(path, endpoint);
    }

    void api(String path, Endpoint endpoint) {
        apiEndpoints.put(path, endpoint);
    }

    /** The store, for a test's own (admin) calls. */
    public Store store() {
        return store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> params = Http.params(exchange);
        JSONObject envelope = new JSONObject(true);
        Endpoint open = openEndpoints.get(path);
        Endpoint api = apiEndpoints.get(path);
        if (open == null && api == null) {
            Http.send(exchange, 404, "text/plain", ("no such endpoint: " + path).getBytes("UTF-8"));
            return;
        }
        synchronized (store) {
            JSONObject user = null;
            if (open == null) {
                String token = exchange.getRequestHeaders().getFirst("UyeesAccessToken");
                user = store.userByToken(token);
                if (user == null) {
                    // no token: silent; an unknown or expired one: with a message
                    boolean none = token == null || token.isEmpty();
                    envelope.put("status", none ? 2 : 3);
                    envelope.put("msg", none ? "" : "登录已失效，请重新登录");
                    reply(exchange, envelope);
                    return;
                }
            }
            try {
                Object data = (open != null ? open : api).handle(new Call(params, user));
                envelope.put("status", 0);
                envelope.put("msg", "");
                envelope.put("data", data);
            } catch (Fail f) {
                envelope.put("status", 1);
                envelope.put("msg", f.getMessage());
            }
        }
        reply(exchange, envelope);
    }

    private static void reply(HttpExchange exchange, JSONObject envelope) throws IOException {
        Http.send(exchange, 200, "application/json;charset=utf-8", JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect).getBytes("UTF-8"));
    }
}
