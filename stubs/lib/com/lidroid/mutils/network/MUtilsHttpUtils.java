// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.mutils.MUtils;
import com.lidroid.mutils.utils.Log;
import com.lidroid.mutils.utils.Utils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends requests to a JSON API whose answers are wrapped in an envelope of type T
 * (e.g. {"success":"true","errorMsg":"","data":{...}}) and reports to an {@link HttpBack} on the
 * main thread.
 * <p>
 * The request runs on a worker thread. It is a POST when the params carry a body (body
 * parameters, files or an entity; a GET cannot carry one), otherwise it uses the method given to
 * the constructor. An answer is a failure when it is not a JSON object while the callback wants
 * more than text, or when its "success" member is present and is not true / "true" / 1 / "1";
 * the envelope's "errorMsg" (or "msg" / "message") is then passed to onFailure. An envelope
 * without a "success" member counts as a success; a typed callback whose answer has no "data"
 * then gets onFailure("-3", the envelope's message).
 * See {@link HttpBack} for what onSuccess receives.
 */
public class MUtilsHttpUtils<T> {

    private static final String TAG = "MUtilsHttpUtils";

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        private int count;

        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread t = new Thread(r, "mutils-http-" + (++count));
            t.setDaemon(true);
            return t;
        }
    });

    private final Class<T> beanClass;
    private final int timeout;
    private final long cacheExpiry;
    private final HttpRequest.HttpMethod method;
    private final boolean closeDialog;
    private final HttpUtils httpUtils;
    private final Map<String, Object[]> cache = new HashMap<>();

    /**
     * @param beanClass   envelope class of the API's answers
     * @param timeout     connect / read timeout in ms
     * @param cacheExpiry how long (ms) a GET answer is reused by send(true, ...) for the same URL
     * @param method      method of requests without a body
     * @param closeDialog whether Utils' progress dialog is closed when an answer arrives
     */
    public MUtilsHttpUtils(Class<T> beanClass, int timeout, long cacheExpiry, HttpRequest.HttpMethod method,
                           boolean closeDialog) {
        this.beanClass = beanClass;
        this.timeout = timeout;
        this.cacheExpiry = cacheExpiry;
        this.method = method == null ? HttpRequest.HttpMethod.GET : method;
        this.closeDialog = closeDialog;
        this.httpUtils = new HttpUtils(timeout);
    }

    /**
     * @param useCache when true, a GET answer for the same URL younger than the cache expiry is
     *                 reused instead of asking the server again
     */
    public void send(final boolean useCache, final String url, final RequestParams params, final HttpBack<?> httpBack) {
        final RequestParams p = params == null ? new RequestParams() : params;
        final HttpRequest.HttpMethod m = p.hasBody() ? HttpRequest.HttpMethod.POST : method;
        final String key = p.buildUrl(url);
        final boolean cacheable = useCache && m == HttpRequest.HttpMethod.GET && cacheExpiry > 0;
        if (cacheable) {
            String hit = null;
            synchronized (cache) {
                Object[] entry = cache.get(key);
                if (entry != null && System.currentTimeMillis() - (Long) entry[0] < cacheExpiry) {
                    hit = (String) entry[1];
                }
            }
            if (hit != null) {
                final String raw = hit;
                MUtils.getMUtils().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        deliver(httpBack, raw);
                    }
                });
                return;
            }
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String raw = null;
                String failTag = null;
                String failMsg = null;
                try {
                    raw = execute(m, url, p);
                    if (cacheable) {
                        synchronized (cache) {
                            cache.put(key, new Object[]{System.currentTimeMillis(), raw});
                        }
                    }
                } catch (HttpException e) {
                    Log.e(TAG, m + " " + key + " failed: " + e);
                    failTag = e.getExceptionCode() > 0 ? String.valueOf(e.getExceptionCode()) : "-1";
                    failMsg = e.getExceptionCode() > 0 ? "服务器错误(" + e.getExceptionCode() + ")" : "网络连接失败";
                } catch (Exception e) {
                    Log.e(TAG, m + " " + key + " failed: " + e);
                    failTag = "-1";
                    failMsg = "网络连接失败";
                }
                final String answer = raw;
                final String tag = failTag;
                final String msg = failMsg;
                MUtils.getMUtils().getHandler().post(new Runnable() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void run() {
                        finish();
                        if (httpBack == null) {
                            return;
                        }
                        if (answer == null) {
                            httpBack.onFailure(tag, msg);
                        } else {
                            deliver(httpBack, answer);
                        }
                    }
                });
            }
        });
    }

    /**
     * Carries one request and returns the response text; throws on a network error or an HTTP
     * error status. This one goes through xUtils' HttpUtils (HttpURLConnection).
     */
    protected String execute(HttpRequest.HttpMethod method, String url, RequestParams params) throws Exception {
        return httpUtils.sendSync(method, url, params);
    }

    /** Connect / read timeout in ms, as given to the constructor. */
    protected int getTimeout() {
        return timeout;
    }

    private void finish() {
        if (closeDialog) {
            Utils.getUtils().dismissProgressDialog();
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(HttpBack<?> back, String raw) {
        if (back == null) {
            return;
        }
        HttpBack<Object> cb = (HttpBack<Object>) back;
        Type type = resultType(back.getClass());
        JSONObject json = null;
        try {
            Object parsed = JSON.parse(raw);
            if (parsed instanceof JSONObject) {
                json = (JSONObject) parsed;
            }
        } catch (RuntimeException e) {
            // not JSON
        }
        if (json == null) {
            if (type == String.class) {
                cb.onString(raw);
                cb.onSuccess(raw);
            } else {
                Log.e(TAG, "answer is not a JSON object: " + raw);
                cb.onFailure("-2", "数据解析失败");
            }
            return;
        }
        if (!isSuccess(json)) {
            String msg = firstString(json, "errorMsg", "msg", "message");
            cb.onFailure(String.valueOf(json.get("success")), msg == null ? "请求失败" : msg);
            return;
        }
        Object result;
        try {
            if (type == String.class) {
                result = raw;
            } else if (type == beanClass) {
                result = json.toJavaObject(beanClass);
            } else {
                String data = json.getString("data");
                if (data == null) {
                    String msg = firstString(json, "errorMsg", "msg", "message");
                    cb.onFailure("-3", msg == null ? "返回数据为空" : msg);
                    return;
                }
                result = JSON.parseObject(data, type);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot read answer as " + type + ": " + e);
            cb.onFailure("-2", "数据解析失败");
            return;
        }
        cb.onString(raw);
        cb.onSuccess(result);
    }

    private static boolean isSuccess(JSONObject json) {
        if (!json.containsKey("success")) {
            return true;
        }
        Object flag = json.get("success");
        if (flag instanceof Boolean) {
            return (Boolean) flag;
        }
        if (flag instanceof Number) {
            return ((Number) flag).intValue() == 1;
        }
        if (flag == null) {
            return false;
        }
        String s = flag.toString().trim();
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    private static String firstString(JSONObject json, String... keys) {
        for (String k : keys) {
            String v = json.getString(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    /** The type argument given to HttpBack by the callback's class (String when none is found). */
    private static Type resultType(Class<?> c) {
        for (Class<?> k = c; k != null && k != HttpBack.class && k != Object.class; k = k.getSuperclass()) {
            Type g = k.getGenericSuperclass();
            if (g instanceof ParameterizedType && ((ParameterizedType) g).getRawType() == HttpBack.class) {
                Type arg = ((ParameterizedType) g).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
                return String.class;
            }
        }
        return String.class;
    }
}
