package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Main API stand-in, store area: the goods catalogue (v3/api/goods/list|query), goods favourites (v3/api/gfvas/*),
 * orders (v3/api/goods/order/add|confirm|deliver|list|orderlist|send; paid by money through the wallet area's
 * trans/prepay with buyType 1, then placed), delivery addresses (v3/api/address/*) and the region tree
 * (v3/api/region/list).
 *
 * Tables: "goods" (CommodityEntity fields + csUserIds), "goodsFavs" {userId, goodsId, favoriteTime}, "goodsOrders"
 * (OrderFormEntity fields + transNo, deliverName, deliverNo, deliverTel, deliverList [{time, context}]), "addresses"
 * (AddressEntity fields + userId), "regions" {id, name, parentId (0 = province)}. inCar comes from the live area's
 * cart (LiveToolsApi.inCarFlag: 1 = not in the anchor's live cart, 0 = in it).
 */
public final class StoreApi {

    /** Goods orders ("orders" is the wallet area's table of payment orders). */
    static final String ORDERS = "goodsOrders";

    private StoreApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        seed(store);

        // ---- goods
        server.api("v3/api/goods/list", call -> {
            String name = call.param("name").trim();
            List<JSONObject> goods = store.table("goods").where(g -> onSale(g) && (name.isEmpty() || g.getString("name").contains(name)));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : Table.page(goods, call.longParam("page", 1), call.longParam("rows", 10))) {
                out.add(goodsView(store, g, call.user));
            }
            return out;
        });
        server.api("v3/api/goods/query", call -> goodsView(store, goods(store, call.longParam("id", -1)), call.user));

        // ---- favourites
        server.api("v3/api/gfvas/add", call -> {
            JSONObject g = goods(store, call.longParam("id", -1));
            long uid = call.user.getLongValue("id");
            if (fav(store, uid, g.getLongValue("id")) == null) {
                JSONObject row = new JSONObject(true);
                row.put("userId", uid);
                row.put("goodsId", g.getLongValue("id"));
                row.put("favoriteTime", FilmStoreApi.now());
                store.table("goodsFavs").insert(row);
            }
            return null;
        });
        server.api("v3/api/gfvas/remove", call -> {
            long uid = call.user.getLongValue("id");
            long gid = call.longParam("id", -1);
            store.table("goodsFavs").removeWhere(f -> f.getLongValue("userId") == uid && f.getLongValue("goodsId") == gid);
            return null;
        });
        server.api("v3/api/gfvas/goods", call -> {
            long uid = call.user.getLongValue("id");
            List<JSONObject> favs = store.table("goodsFavs").where(f -> f.getLongValue("userId") == uid);
            Collections.reverse(favs);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : favs) {
                JSONObject g = store.table("goods").get(f.getLongValue("goodsId"));
                if (g == null) continue;
                JSONObject v = goodsView(store, g, call.user);
                v.put("favoriteTime", f.getString("favoriteTime"));
                out.add(v);
            }
            return out;
        });

        // ---- orders
        server.api("v3/api/goods/order/add", call -> placeOrder(store, call));
        server.api("v3/api/goods/order/confirm", call -> {
            JSONObject o = myOrder(store, call);
            int status = o.getIntValue("status");
            if (status == 4) throw new ApiServer.Fail("订单已确认收货");
            if (status == 3) throw new ApiServer.Fail("订单已取消");
            if (status == 1) throw new ApiServer.Fail("订单尚未发货");
            o.put("status", 4);
            trace(o, "已签收，感谢使用");
            return null;
        });
        server.api("v3/api/goods/order/deliver", call -> {
            JSONObject o = myOrder(store, call);
            if (o.getString("deliverNo") == null) throw new ApiServer.Fail("暂无物流信息");
            JSONObject v = new JSONObject(true);
            v.put("deliverName", o.getString("deliverName"));
            v.put("deliverNo", o.getString("deliverNo"));
            v.put("deliverTel", o.getString("deliverTel"));
            int status = o.getIntValue("status");
            v.put("deliverStatus", status == 4 ? "已签收" : status == 5 ? "配送中" : status == 3 ? "已取消" : "已发货");
            JSONArray list = new JSONArray();
            JSONArray steps = o.getJSONArray("deliverList");
            for (int i = steps.size() - 1; i >= 0; i--) list.add(steps.get(i)); // newest first
            v.put("deliverList", list.toJSONString());
            return v;
        });
        server.api("v3/api/goods/order/list", call -> {
            String goodsName = call.param("goodsName").trim();
            return Table.page(orders(store, call.user, o -> goodsName.isEmpty() || o.getString("goodsName").contains(goodsName)),
                    call.longParam("page", 1), call.longParam("rows", 10));
        });
        server.api("v3/api/goods/order/orderlist", call ->
                Table.page(orders(store, call.user, o -> true), call.longParam("page", 1), call.longParam("rows", 10)));
        server.api("v3/api/goods/order/send", call -> {
            long no = call.longParam("no", -1);
            return orders(store, call.user, o -> o.getIntValue("status") == no);
        });

        // ---- addresses
        server.api("v3/api/address/list", call -> {
            long uid = call.user.getLongValue("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : store.table("addresses").where(a -> a.getLongValue("userId") == uid)) out.add(addressView(a));
            return out;
        });
        server.api("v3/api/address/upsert", call -> {
            long uid = call.user.getLongValue("id");
            String name = text(call, "name", "请输入收货人姓名");
            String mobile = text(call, "mobile", "请输入正确的手机号码");
            if (!mobile.matches("1\\d{10}")) throw new ApiServer.Fail("请输入正确的手机号码");
            String address = text(call, "address", "请输入详细地址");
            JSONObject a;
            if (call.params.containsKey("id")) {
                a = myAddress(store, call);
            } else {
                a = new JSONObject(true);
                a.put("userId", uid);
                a.put("isDefault", store.table("addresses").first(x -> x.getLongValue("userId") == uid) == null);
            }
            putRegions(store, call, a);
            a.put("name", name);
            a.put("mobile", mobile);
            a.put("address", address);
            if (!a.containsKey("id")) store.table("addresses").insert(a);
            return addressView(a);
        });
        server.api("v3/api/address/setDefault", call -> {
            JSONObject a = myAddress(store, call);
            long uid = call.user.getLongValue("id");
            for (JSONObject x : store.table("addresses").where(x -> x.getLongValue("userId") == uid)) x.put("isDefault", false);
            a.put("isDefault", true);
            return null;
        });
        server.api("v3/api/address/remove", call -> {
            JSONObject a = myAddress(store, call);
            store.table("addresses").remove(a.getLongValue("id"));
            long uid = call.user.getLongValue("id");
            JSONObject next = store.table("addresses").first(x -> x.getLongValue("userId") == uid);
            if (a.getBooleanValue("isDefault") && next != null) next.put("isDefault", true);
            return null;
        });
        server.api("v3/api/region/list", call -> {
            long parent = call.longParam("parentId", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : store.table("regions").where(r -> r.getLongValue("parentId") == parent)) {
                JSONObject v = new JSONObject(true);
                v.put("id", r.getLongValue("id"));
                v.put("name", r.getString("name"));
                out.add(v);
            }
            return out;
        });
    }

    // ------------------------------------------------------------------------------------------------------------
    // Orders

    private static Object placeOrder(Store store, ApiServer.Call call) {
        JSONObject user = call.user;
        JSONObject g = goods(store, call.longParam("goodsId", -1));
        if (!onSale(g)) throw new ApiServer.Fail("商品已下架");
        long number = call.longParam("number", 1);
        if (number < 1) throw new ApiServer.Fail("请选择购买数量");
        int stock = g.getIntValue("stock");
        if (stock != -1 && stock < number) throw new ApiServer.Fail("库存不足");
        JSONObject o = new JSONObject(true);
        putRegions(store, call, o);
        o.put("address", text(call, "address", "请选择收货地址"));
        o.put("mobile", text(call, "mobile", "请选择收货地址"));
        o.put("name", text(call, "name", "请选择收货地址"));
        long total = number * g.getLongValue("price");
        JSONObject trans = FilmStoreApi.paidOrder(store, user, t -> t.getIntValue("buyType") == 1 && amount(t) == total);
        if (trans == null) throw new ApiServer.Fail("订单未支付");
        o.put("createTime", FilmStoreApi.now());
        o.put("userId", user.getLongValue("id"));
        o.put("goodsId", g.getLongValue("id"));
        o.put("goodsName", g.getString("name"));
        o.put("goodsLogo", g.getString("logo"));
        o.put("amt", g.getString("price"));
        o.put("number", number);
        o.put("totalAmt", total);
        o.put("leaveWord", call.param("leaveWord"));
        o.put("status", 1); // to ship
        o.put("cancelReason", "");
        o.put("transNo", trans.getString("transNo"));
        o.put("deliverList", new JSONArray());
        store.table(ORDERS).insert(o);
        o.put("orderNo", LocalDateTime.now(UserApi.clock).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.getLongValue("id"));
        trans.put("usedBy", "order:" + o.getLongValue("id"));
        if (stock != -1) g.put("stock", stock - number);
        g.put("totalSaleCount", g.getLongValue("totalSaleCount") + number);
        return null;
    }

    private static long amount(JSONObject trans) {
        try {
            return Math.round(Double.parseDouble(String.valueOf(trans.get("amt")).trim()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static List<JSONObject> orders(Store store, JSONObject user, java.util.function.Predicate<JSONObject> filter) {
        long uid = user.getLongValue("id");
        List<JSONObject> mine = store.table(ORDERS).where(o -> o.getLongValue("userId") == uid && filter.test(o));
        Collections.reverse(mine);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : mine) {
            JSONObject v = new JSONObject(true);
            for (String k : new String[]{"id", "orderNo", "createTime", "userId", "goodsId", "goodsName", "goodsLogo",
                    "amt", "number", "totalAmt", "leaveWord", "provId", "provName", "cityId", "cityName", "areaId",
                    "areaName", "address", "mobile", "name", "status", "cancelReason"}) {
                v.put(k, o.get(k));
            }
            out.add(v);
        }
        return out;
    }

    private static JSONObject myOrder(Store store, ApiServer.Call call) {
        JSONObject o = store.table(ORDERS).get(call.longParam("id", -1));
        if (o == null || o.getLongValue("userId") != call.user.getLongValue("id")) throw new ApiServer.Fail("订单不存在");
        return o;
    }

    private static void trace(JSONObject order, String context) {
        JSONObject step = new JSONObject(true);
        step.put("time", FilmStoreApi.now());
        step.put("context", context);
        order.getJSONArray("deliverList").add(step);
    }

    // ------------------------------------------------------------------------------------------------------------
    // Goods, addresses, regions

    static JSONObject goods(Store store, long id) {
        JSONObject g = store.table("goods").get(id);
        if (g == null || "1".equals(g.getString("isDel"))) throw new ApiServer.Fail("商品不存在");
        return g;
    }

    private static boolean onSale(JSONObject g) {
        return !"1".equals(g.getString("isDel")) && !"0".equals(g.getString("onSale"));
    }

    private static JSONObject fav(Store store, long uid, long goodsId) {
        return store.table("goodsFavs").first(f -> f.getLongValue("userId") == uid && f.getLongValue("goodsId") == goodsId);
    }

    /** The CommodityEntity answer: stored fields, csUsers, and the viewer's favourite / live-cart flags. */
    static JSONObject goodsView(Store store, JSONObject g, JSONObject viewer) {
        JSONObject v = new JSONObject(true);
        for (String k : g.keySet()) {
            if (!k.equals("csUserIds")) v.put(k, g.get(k));
        }
        long gid = g.getLongValue("id");
        long uid = viewer.getLongValue("id");
        v.put("goodsId", gid);
        v.put("goodsPrice", g.get("price"));
        JSONArray cs = new JSONArray();
        for (Object id : g.getJSONArray("csUserIds")) {
            JSONObject u = store.user(((Number) id).longValue());
            if (u != null) cs.add(FilmStoreApi.business(u));
        }
        v.put("csUsers", cs);
        v.put("hasFavorite", fav(store, uid, gid) != null);
        v.put("inCar", LiveToolsApi.inCarFlag(store, uid, gid));
        return v;
    }

    private static JSONObject myAddress(Store store, ApiServer.Call call) {
        JSONObject a = store.table("addresses").get(call.longParam("id", -1));
        if (a == null || a.getLongValue("userId") != call.user.getLongValue("id")) throw new ApiServer.Fail("地址不存在");
        return a;
    }

    private static JSONObject addressView(JSONObject a) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "name", "mobile", "provId", "provName", "cityId", "cityName", "areaId",
                "areaName", "address"}) {
            v.put(k, a.get(k));
        }
        v.put("default", a.getBooleanValue("isDefault"));
        v.put("isDefault", a.getBooleanValue("isDefault"));
        return v;
    }

    /** Checks provId / cityId / areaId form one province → city → district chain and copies ids and names. */
    private static void putRegions(Store store, ApiServer.Call call, JSONObject into) {
        Table regions = store.table("regions");
        JSONObject prov = regions.get(call.longParam("provId", -1));
        JSONObject city = regions.get(call.longParam("cityId", -1));
        JSONObject area = regions.get(call.longParam("areaId", -1));
        if (prov == null || city == null || area == null || prov.getLongValue("parentId") != 0
                || city.getLongValue("parentId") != prov.getLongValue("id")
                || area.getLongValue("parentId") != city.getLongValue("id")) {
            throw new ApiServer.Fail("请选择正确的省市区");
        }
        into.put("provId", prov.getLongValue("id"));
        into.put("provName", prov.getString("name"));
        into.put("cityId", city.getLongValue("id"));
        into.put("cityName", city.getString("name"));
        into.put("areaId", area.getLongValue("id"));
        into.put("areaName", area.getString("name"));
    }

    /** A required text field (the app sends the text "null" for a missing one). */
    private static String text(ApiServer.Call call, String name, String message) {
        String v = call.param(name).trim();
        if (v.isEmpty() || "null".equals(v)) throw new ApiServer.Fail(message);
        return v;
    }

    // ------------------------------------------------------------------------------------------------------------
    // Seeds: three goods, a small region tree

    private static void seed(Store store) {
        if (!store.table("goods").all().isEmpty()) return;
        JSONObject service = null;
        for (JSONObject u : FilmStoreApi.serviceUsers(store)) service = u;
        addGoods(store, "追光者同款T恤", 99, -1).put("depict", "剧中男主同款，纯棉");
        addGoods(store, "剧组签名照", 39, 20).put("depict", "主演亲笔签名");
        addGoods(store, "旧城往事纪念帆布包", 59, 0).put("depict", "限量款（已售罄）");
        if (service != null) {
            for (JSONObject g : store.table("goods").all()) g.getJSONArray("csUserIds").add(service.getLongValue("id"));
        }

        String[][] tree = {
                {"北京市", "北京市", "东城区", "西城区", "朝阳区"},
                {"广东省", "广州市", "天河区", "越秀区", "-", "深圳市", "南山区", "福田区"},
                {"浙江省", "杭州市", "西湖区", "上城区"},
        };
        Table regions = store.table("regions");
        for (String[] p : tree) {
            long prov = regions.insert(region(p[0], 0)).getLongValue("id");
            long city = -1;
            boolean newCity = true;
            for (int i = 1; i < p.length; i++) {
                if (p[i].equals("-")) {
                    newCity = true;
                } else if (newCity) {
                    city = regions.insert(region(p[i], prov)).getLongValue("id");
                    newCity = false;
                } else {
                    regions.insert(region(p[i], city));
                }
            }
        }
    }

    private static JSONObject region(String name, long parentId) {
        JSONObject r = new JSONObject(true);
        r.put("name", name);
        r.put("parentId", parentId);
        return r;
    }

    // ------------------------------------------------------------------------------------------------------------
    // Admin calls for tests

    /** Adds goods on sale (price in yuan, stock -1 = unlimited); returns the row. */
    public static JSONObject addGoods(Store store, String name, int price, int stock) {
        synchronized (store) {
            JSONObject g = new JSONObject(true);
            g.put("name", name);
            g.put("depict", "");
            g.put("price", String.valueOf(price));
            g.put("originalPrice", String.valueOf(price * 2));
            g.put("gold", String.valueOf(price * 10));
            g.put("stock", stock);
            g.put("summary", name);
            g.put("content", "<p>" + name + "</p>");
            g.put("expressFee", "0");
            g.put("totalSaleCount", 0);
            g.put("onSale", "1");
            g.put("isDel", "0");
            g.put("onRecommend", "0");
            g.put("originPlace", "北京");
            g.put("csUserIds", new JSONArray());
            g = store.table("goods").insert(g);
            String logo = "http://media.example/goods/" + g.getLongValue("id") + ".png";
            g.put("logo", logo);
            JSONArray images = new JSONArray();
            for (int i = 1; i <= 2; i++) {
                JSONObject img = new JSONObject(true);
                img.put("imgUrl", "http://media.example/goods/" + g.getLongValue("id") + "_" + i + ".png");
                images.add(img);
            }
            g.put("lsGoodsImages", images);
            return g;
        }
    }

    /** Ships a to-ship order (status 2) with the carrier's name, waybill number and phone. */
    public static void shipOrder(Store store, long orderId, String deliverName, String deliverNo, String deliverTel) {
        synchronized (store) {
            JSONObject o = order(store, orderId);
            o.put("deliverName", deliverName);
            o.put("deliverNo", deliverNo);
            o.put("deliverTel", deliverTel);
            o.put("status", 2);
            trace(o, "商家已发货，" + deliverName + " 运单号 " + deliverNo);
        }
    }

    /** A delivery step of a shipped order (status 5, delivering). */
    public static void addDeliveryStep(Store store, long orderId, String context) {
        synchronized (store) {
            JSONObject o = order(store, orderId);
            o.put("status", 5);
            trace(o, context);
        }
    }

    /** Cancels the order (status 3) and puts its quantity back in stock. */
    public static void cancelOrder(Store store, long orderId, String reason) {
        synchronized (store) {
            JSONObject o = order(store, orderId);
            o.put("status", 3);
            o.put("cancelReason", reason == null ? "" : reason);
            JSONObject g = store.table("goods").get(o.getLongValue("goodsId"));
            if (g != null && g.getIntValue("stock") != -1) g.put("stock", g.getIntValue("stock") + o.getIntValue("number"));
        }
    }

    private static JSONObject order(Store store, long id) {
        JSONObject o = store.table(ORDERS).get(id);
        if (o == null) throw new IllegalArgumentException("no order " + id);
        return o;
    }
}
