/*
 * Registers the wallet endpoints on an ApiServer and keeps each user's balances in the map that
 * Store.money returns, with orders, withdrawals and sign-ins stored as rows in Store tables.
 * register seeds the two catalogues before it binds any handler, so the recharge and exchange
 * pricing can read them from the first call. Prepay and enrollpay both go through createOrder,
 * which stores an unpaid order and returns its transNo together with the client invoke data.
 * wxChange and zfbChange then report "0" once markPaid has run on that order, and "1" before it. A
 * withdrawal application moves coin into withdrawing, where it stays until settleWithdrawal either
 * pays it out into total or returns it to coin.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Main API stand-in, wallet area: balances (FundEntity), coin/gold exchange, withdrawal requests, daily sign-in,
 * and payments (recharge / goods / film-enrolment orders with WeChat or Alipay invoke data). No payment provider
 * exists here: an order stays unpaid until a test calls markPaid; a paid recharge credits its gold once.
 * Tables owned here: rechargeOptions {price, gold}, exchangeRates {coin, gold} (seeded catalogues),
 * orders {transNo, userId, channel (1 WeChat, 2 Alipay), buyType (0 recharge, 1 goods, 2 enrolment), amt, gold,
 * roleId, paid, credited, createTime, payTime}, withdrawals {userId, coin, alipayAccount, status (0 pending,
 * 1 paid out, 2 refused), createTime}, signs {userId, date, streak, gold, createTime}.
 * Wallet keys (Store.money): coin (anchor earnings), gold (bought / spent), coinReceived (all coin ever received),
 * coinSent (all gold ever spent), withdrawing (coin in pending withdrawals), total (coin withdrawn so far),
 * dialyCoin (coin earned with gifts today, from GiftApi's gift log). The FundEntity's withdrawMoney is the coin the
 * user may withdraw now: the coin held, which an application lowers.
 */
public final class WalletApi {

    /** Gold per yuan for a recharge amount that is not in the catalogue. */
    private static final int GOLD_PER_YUAN = 10;
    private static final int MIN_WITHDRAW_COIN = 200;
    private static final int SIGN_EXP = 10;
    private static long transSeq = 1;

    private WalletApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        seed(store);

        server.api("v3/api/recharge/native", call -> catalogue(store, "rechargeOptions", "price", "gold"));
        server.api("v3/api/exchange/list", call -> catalogue(store, "exchangeRates", "coin", "gold"));
        server.api("v3/api/user/money", call -> {
            JSONObject u = call.param("userId").isEmpty() ? call.user : UserApi.liveUser(store, call.longParam("userId", -1));
            return fund(store, u);
        });
        server.api("v3/api/user/money/exchange", call -> {
            long coin = positive(call.param("coin"), "请输入正确映币数");
            long gold = coinToGold(store, coin);
            if (gold <= 0) throw new ApiServer.Fail("兑换数量太少");
            JSONObject m = store.money(call.user);
            if (m.getLongValue("coin") < coin) throw new ApiServer.Fail("余额不足");
            m.put("coin", m.getLongValue("coin") - coin);
            m.put("gold", m.getLongValue("gold") + gold);
            return fund(store, call.user);
        });
        server.api("v3/api/user/money/goldExchange", call -> {
            long gold = positive(call.param("gold"), "请输入正确金豆数");
            JSONObject m = store.money(call.user);
            if (m.getLongValue("gold") < gold) throw new ApiServer.Fail("余额不足");
            // gold back to coin one for one
            m.put("gold", m.getLongValue("gold") - gold);
            m.put("coin", m.getLongValue("coin") + gold);
            return fund(store, call.user);
        });
        server.api("v3/api/trans/withdraw/apply", call -> {
            long coin = positive(call.param("coin"), "请输入提现金额");
            if (coin < MIN_WITHDRAW_COIN) throw new ApiServer.Fail("提现金额不能少于" + MIN_WITHDRAW_COIN + "映币");
            String account = call.param("alipayAccount").trim();
            if (account.isEmpty() || account.equals("null")) throw new ApiServer.Fail("请输入支付宝账号");
            JSONObject m = store.money(call.user);
            if (m.getLongValue("coin") < coin) throw new ApiServer.Fail("余额不足");
            m.put("coin", m.getLongValue("coin") - coin);
            m.put("withdrawing", m.getLongValue("withdrawing") + coin);
            JSONObject w = new JSONObject(true);
            w.put("userId", call.user.getLongValue("id"));
            w.put("coin", coin);
            w.put("alipayAccount", account);
            w.put("status", 0);
            w.put("createTime", UserApi.now());
            store.table("withdrawals").insert(w);
            return null;
        });

        // ---- payments ----
        server.api("v3/api/trans/prepay", call -> {
            int buyType = call.param("buyType").isEmpty() ? 0 : (int) call.longParam("buyType", -1);
            if (buyType != 0 && buyType != 1) throw new ApiServer.Fail("订单类型错误");
            BigDecimal amt = amount(call.param("amt"));
            long gold = 0;
            if (buyType == 0) {
                if (amt.scale() > 0 && amt.stripTrailingZeros().scale() > 0) throw new ApiServer.Fail("请输入比0大的整数");
                gold = amt.longValue() * GOLD_PER_YUAN;
                for (JSONObject o : store.table("rechargeOptions").all()) {
                    if (o.getBigDecimal("price").compareTo(amt) == 0) gold = o.getLongValue("gold");
                }
            }
            return createOrder(store, call.user, channel(call.param("channel")), buyType, amt, gold, 0,
                    buyType == 0 ? "金豆充值" : "商品购买");
        });
        server.api("v3/api/trans/enrollpay", call -> {
            int channel = channel(call.param("enrollType"));
            long roleId = call.longParam("roleId", -1);
            JSONObject role = role(store, roleId);
            if (role == null) throw new ApiServer.Fail("角色不存在");
            BigDecimal amt = amount(call.param("amt"));
            BigDecimal price = role.getBigDecimal("price");
            if (price != null && price.compareTo(amt) != 0) throw new ApiServer.Fail("支付金额与报名费不符");
            return createOrder(store, call.user, channel, 2, amt, 0, roleId, "报名费");
        });
        server.api("v3/api/trans/wxChange", call -> payStatus(store, call));
        server.api("v3/api/trans/zfbChange", call -> payStatus(store, call));

        // ---- daily sign-in ----
        server.api("v3/api/user/sign/add", call -> {
            long id = call.user.getLongValue("id");
            JSONObject last = lastSign(store, id);
            String today = UserApi.today().toString();
            if (last != null && today.equals(last.getString("date"))) throw new ApiServer.Fail("今天已经签到过了");
            int streak = last != null && UserApi.today().minusDays(1).toString().equals(last.getString("date"))
                    ? last.getIntValue("streak") % 30 + 1 : 1;
            long gold = 5L * streak;
            JSONObject s = new JSONObject(true);
            s.put("userId", id);
            s.put("date", today);
            s.put("streak", streak);
            s.put("gold", gold);
            s.put("createTime", UserApi.now());
            store.table("signs").insert(s);
            JSONObject m = store.money(call.user);
            m.put("gold", m.getLongValue("gold") + gold);
            call.user.put("exp", call.user.getLongValue("exp") + SIGN_EXP);
            JSONObject r = new JSONObject(true);
            r.put("status", 1);
            r.put("msg", "签到成功，获得" + gold + "金豆");
            r.put("gold", String.valueOf(gold));
            r.put("totalGold", String.valueOf(m.getLongValue("gold")));
            r.put("count", String.valueOf(streak));
            return r;
        });
        server.api("v3/api/user/sign/count", call -> {
            JSONObject r = new JSONObject(true);
            r.put("count", String.valueOf(streak(store, call.user.getLongValue("id"))));
            return r;
        });
        server.api("v3/api/user/sign/signStatus", call -> {
            JSONObject last = lastSign(store, call.user.getLongValue("id"));
            JSONObject r = new JSONObject(true);
            r.put("status", last != null && UserApi.today().toString().equals(last.getString("date")));
            r.put("gold", String.valueOf(store.money(call.user).getLongValue("gold")));
            return r;
        });
    }

    // ------------------------------------------------------------------ admin (tests' own calls)

    /**
     * Marks the order paid, as the payment provider's notification would; a recharge's gold is credited once.
     * Returns the order; an unknown transNo is an IllegalArgumentException.
     */
    public static JSONObject markPaid(Store store, String transNo) {
        synchronized (store) {
            JSONObject o = order(store, transNo);
            if (o == null) throw new IllegalArgumentException("no order " + transNo);
            if (!o.getBooleanValue("paid")) {
                o.put("paid", true);
                o.put("payTime", UserApi.now());
            }
            if (o.getIntValue("buyType") == 0 && !o.getBooleanValue("credited")) {
                JSONObject m = store.money(store.user(o.getLongValue("userId")));
                m.put("gold", m.getLongValue("gold") + o.getLongValue("gold"));
                o.put("credited", true);
            }
            return o;
        }
    }

    /** The order of that transNo (fields in the class comment), or null. */
    public static JSONObject order(Store store, String transNo) {
        synchronized (store) {
            return store.table("orders").first(o -> transNo.equals(o.getString("transNo")));
        }
    }

    /** The user's most recent order (e.g. to find the transNo the app got), or null. */
    public static JSONObject lastOrder(Store store, long userId) {
        synchronized (store) {
            List<JSONObject> mine = store.table("orders").where(o -> o.getLongValue("userId") == userId);
            return mine.isEmpty() ? null : mine.get(mine.size() - 1);
        }
    }

    /** Pays out (true) or refuses (false, coin returned) a pending withdrawal request. */
    public static void settleWithdrawal(Store store, long withdrawalId, boolean paidOut) {
        synchronized (store) {
            JSONObject w = store.table("withdrawals").get(withdrawalId);
            if (w == null || w.getIntValue("status") != 0) throw new IllegalArgumentException("no pending withdrawal " + withdrawalId);
            JSONObject m = store.money(store.user(w.getLongValue("userId")));
            long coin = w.getLongValue("coin");
            m.put("withdrawing", m.getLongValue("withdrawing") - coin);
            if (paidOut) {
                m.put("total", m.getLongValue("total") + coin);
            } else {
                m.put("coin", m.getLongValue("coin") + coin);
            }
            w.put("status", paidOut ? 1 : 2);
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The user's FundEntity (a copy), with dialyCoin = coin earned with gifts today (GiftApi's gift log). */
    static JSONObject fund(Store store, JSONObject user) {
        JSONObject m = store.money(user);
        m.put("dialyCoin", GiftApi.dialyCoin(store, user.getLongValue("id")));
        JSONObject f = new JSONObject(true);
        for (String k : new String[]{"coin", "gold", "coinReceived", "coinSent", "dialyCoin", "total"}) {
            f.put(k, m.getLongValue(k));
        }
        f.put("withdrawMoney", m.getLongValue("coin"));
        return f;
    }

    private static void seed(Store store) {
        long[][] recharge = {{6, 60}, {30, 300}, {68, 680}, {128, 1280}, {328, 3280}, {648, 6480}};
        for (long[] r : recharge) {
            JSONObject o = new JSONObject(true);
            o.put("price", r[0]);
            o.put("gold", r[1]);
            store.table("rechargeOptions").insert(o);
        }
        long[][] exchange = {{100, 70}, {500, 350}, {1000, 700}, {5000, 3500}};
        for (long[] r : exchange) {
            JSONObject o = new JSONObject(true);
            o.put("coin", r[0]);
            o.put("gold", r[1]);
            store.table("exchangeRates").insert(o);
        }
    }

    private static JSONArray catalogue(Store store, String table, String a, String b) {
        JSONArray list = new JSONArray();
        for (JSONObject r : store.table(table).all()) {
            JSONObject e = new JSONObject(true);
            e.put("id", r.getLongValue("id"));
            e.put(a, r.getLongValue(a));
            e.put(b, r.getLongValue(b));
            list.add(e);
        }
        return list;
    }

    /** Gold for that many coin: an exchange-list entry of that size, else the first entry's rate (rounded down). */
    private static long coinToGold(Store store, long coin) {
        List<JSONObject> rates = store.table("exchangeRates").all();
        for (JSONObject r : rates) {
            if (r.getLongValue("coin") == coin) return r.getLongValue("gold");
        }
        JSONObject first = rates.get(0);
        return coin * first.getLongValue("gold") / first.getLongValue("coin");
    }

    private static long positive(String text, String msg) {
        try {
            long n = Long.parseLong(text.trim());
            if (n > 0) return n;
        } catch (NumberFormatException e) {
            // falls through
        }
        throw new ApiServer.Fail(msg);
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amt = new BigDecimal(text.trim());
            if (amt.signum() > 0 && amt.scale() <= 2) return amt;
        } catch (NumberFormatException e) {
            // falls through
        }
        throw new ApiServer.Fail("支付金额错误");
    }

    private static int channel(String text) {
        if (text.equals("1")) return 1;
        if (text.equals("2")) return 2;
        throw new ApiServer.Fail("请选择支付方式");
    }

    /** A role (RoleEntity: id, name, gold, price, describe) from any film's roles (JSON-array text or array). */
    private static JSONObject role(Store store, long roleId) {
        for (JSONObject film : store.table("films").all()) {
            Object roles = film.get("roles");
            JSONArray list = null;
            try {
                if (roles instanceof JSONArray) list = (JSONArray) roles;
                else if (roles instanceof String && !((String) roles).isEmpty()) list = JSONArray.parseArray((String) roles);
            } catch (RuntimeException e) {
                list = null;
            }
            if (list == null) continue;
            for (int i = 0; i < list.size(); i++) {
                JSONObject r = list.getJSONObject(i);
                if (r != null && r.getLongValue("id") == roleId) return r;
            }
        }
        return null;
    }

    static Object createOrder(Store store, JSONObject user, int channel, int buyType, BigDecimal amt, long gold,
                                      long roleId, String subject) {
        String transNo = "T" + java.time.LocalDateTime.now(UserApi.clock).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%06d", transSeq++);
        JSONObject o = new JSONObject(true);
        o.put("transNo", transNo);
        o.put("userId", user.getLongValue("id"));
        o.put("channel", channel);
        o.put("buyType", buyType);
        o.put("amt", amt.toPlainString());
        o.put("gold", gold);
        o.put("roleId", roleId);
        o.put("subject", subject);
        o.put("paid", false);
        o.put("credited", false);
        o.put("createTime", UserApi.now());
        store.table("orders").insert(o);

        JSONObject r = new JSONObject(true);
        r.put("transNo", transNo);
        long timestamp = UserApi.clock.millis() / 1000;
        if (channel == 1) {
            // WeChat app pay: the fields PayReq takes, signed as WeChat's unified order would be (MD5 over sorted fields)
            Map<String, String> p = new TreeMap<>();
            p.put("appid", "wx0000000000standin");
            p.put("partnerid", "1900000109");
            p.put("prepayid", "wx" + transNo);
            p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            p.put("timestamp", String.valueOf(timestamp));
            p.put("package", "Sign=WXPay");
            StringBuilder s = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) s.append(e.getKey()).append('=').append(e.getValue()).append('&');
            // WeChat Pay appends the merchant's own API key at this point, but this stub appends
            // the fixed text standin, so the MD5 sign matches no real merchant key.
            s.append("key=standin");
            JSONObject invoke = new JSONObject(true);
            invoke.putAll(p);
            invoke.put("sign", digest("MD5", s.toString(), true));
            r.put("invoke", invoke);
        } else {
            // Alipay app pay: the order-info string PayTask.pay takes
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", transNo);
            biz.put("total_amount", amt.setScale(2, java.math.RoundingMode.UNNECESSARY).toPlainString());
            biz.put("subject", subject);
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            Map<String, String> p = new TreeMap<>();
            p.put("app_id", "2021000000000000");
            p.put("biz_content", biz.toJSONString());
            p.put("charset", "utf-8");
            p.put("method", "alipay.trade.app.pay");
            p.put("sign_type", "RSA2");
            p.put("timestamp", java.time.LocalDateTime.now(UserApi.clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            p.put("version", "1.0");
            StringBuilder plain = new StringBuilder();
            StringBuilder encoded = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) {
                plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
                encoded.append(e.getKey()).append('=').append(urlEncode(e.getValue())).append('&');
            }
            // Alipay's RSA2 signs this sorted plain string with SHA256withRSA and the merchant's
            // private key. This stub instead sends an unkeyed SHA-256 hash in Base64, so the sign
            // verifies against no Alipay public key.
            encoded.append("sign=").append(urlEncode(digest("SHA-256", plain.toString(), false)));
            r.put("invoke", encoded.toString());
        }
        return r;
    }

    private static Object payStatus(Store store, ApiServer.Call call) {
        String transNo = call.param("transNo");
        JSONObject o = store.table("orders").first(r -> transNo.equals(r.getString("transNo")));
        if (o == null || o.getLongValue("userId") != call.user.getLongValue("id")) throw new ApiServer.Fail("订单不存在");
        JSONObject r = new JSONObject(true);
        r.put("payStatus", o.getBooleanValue("paid") ? "0" : "1");
        r.put("transNo", transNo);
        return r;
    }

    private static JSONObject lastSign(Store store, long userId) {
        List<JSONObject> mine = store.table("signs").where(s -> s.getLongValue("userId") == userId);
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }

    /** Consecutive sign-in days up to today (or yesterday, when today is not signed yet). */
    private static int streak(Store store, long userId) {
        JSONObject last = lastSign(store, userId);
        if (last == null) return 0;
        String date = last.getString("date");
        boolean current = UserApi.today().toString().equals(date) || UserApi.today().minusDays(1).toString().equals(date);
        return current ? last.getIntValue("streak") : 0;
    }

    private static String digest(String algorithm, String text, boolean hex) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            if (!hex) return Base64.getEncoder().encodeToString(d);
            StringBuilder s = new StringBuilder();
            for (byte b : d) s.append(String.format("%02X", b));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
