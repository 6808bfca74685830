package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Main API stand-in, live area: live lines ("台词", v3/api/lines/list and lines/sendline) and the anchor's live
 * cart (v3/api/goods/order/addcar, goods/order/cache/list, paged: goods/cache/list), which publishes room messages 20 (goods added),
 * 21 (goods removed) and 22 (cart now empty) on goodsCar/all.
 *
 * Tables: "lines" {id, title, content} (seeded), "lineRequests" {lineId, hostId, hostNo, senderId, createTime}
 * (lines viewers asked an anchor to read), "goodsCar" {userId (anchor), goodsId, createTime}.
 * The app's inCar flag is inverted: 1 = NOT in the anchor's cart ("添加" button), 0 = in the cart ("取消");
 * inCarFlag gives it for goods/list.
 */
final class LiveToolsApi {

    private LiveToolsApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        Table lines = store.table("lines");
        lines.insert(line("自我介绍", "大家好，我是今天的主播，欢迎来到我的直播间！"));
        lines.insert(line("经典台词", "曾经有一份真挚的爱情放在我面前，我没有珍惜。"));
        lines.insert(line("绕口令", "八百标兵奔北坡，炮兵并排北边跑。"));
        lines.insert(line("诗朗诵", "床前明月光，疑是地上霜。举头望明月，低头思故乡。"));

        // playStatus "0": the anchor's list (HostTaiciEntity), "1": the viewer's list to pick from (GeciEntity)
        server.api("v3/api/lines/list", call -> {
            boolean anchor = "0".equals(call.param("playStatus"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject l : store.table("lines").all()) {
                JSONObject o = new JSONObject(true);
                o.put("id", l.getLongValue("id"));
                o.put("title", l.getString("title"));
                o.put("content", l.getString("content"));
                if (anchor) {
                    o.put("playStatus", 0);
                    o.put("read", false);
                } else {
                    o.put("onSend", false);
                }
                out.add(o);
            }
            return out;
        });
        // userNo = the anchor's user no, lineId = a line id (the viewer also publishes room type 11 itself)
        server.api("v3/api/lines/sendline", call -> {
            JSONObject host = store.userByNo(call.longParam("userNo", 0));
            if (host == null) throw new ApiServer.Fail("主播不存在");
            JSONObject line = store.table("lines").get(call.longParam("lineId", 0));
            if (line == null) throw new ApiServer.Fail("台词不存在");
            JSONObject r = new JSONObject(true);
            r.put("lineId", line.getLongValue("id"));
            r.put("hostId", host.getLongValue("id"));
            r.put("hostNo", host.getLongValue("no"));
            r.put("senderId", call.user.getLongValue("id"));
            r.put("createTime", LiveApi.now());
            store.table("lineRequests").insert(r);
            return null;
        });

        // number 1 = add to the caller's live cart, 0 = take it out (no number: toggle)
        server.api("v3/api/goods/order/addcar", call -> {
            JSONObject goods = store.table("goods").get(call.longParam("goodsId", 0));
            if (goods == null) throw new ApiServer.Fail("商品不存在");
            long userId = call.user.getLongValue("id");
            long goodsId = goods.getLongValue("id");
            JSONObject inCart = cartRow(store, userId, goodsId);
            long number = call.longParam("number", inCart == null ? 1 : 0);
            JSONObject room = LiveApi.roomOfUser(store, userId);
            if (number > 0 && inCart == null) {
                JSONObject row = new JSONObject(true);
                row.put("userId", userId);
                row.put("goodsId", goodsId);
                row.put("createTime", LiveApi.now());
                store.table("goodsCar").insert(row);
                Push.publish("goodsCar/all", LiveApi.roomMessage(store, room, call.user, 20, LiveApi.str(goods, "name")));
            } else if (number <= 0 && inCart != null) {
                store.table("goodsCar").remove(inCart.getLongValue("id"));
                boolean empty = store.table("goodsCar").first(c -> c.getLongValue("userId") == userId) == null;
                Push.publish("goodsCar/all", LiveApi.roomMessage(store, room, call.user, empty ? 22 : 21,
                        LiveApi.str(goods, "name")));
            }
            return null;
        });
        // the same live cart a page at a time (userId = the anchor; the viewer's goods dialog pages with it)
        server.api("v3/api/goods/cache/list", call -> {
            long userId = call.longParam("userId", call.user.getLongValue("id"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : store.table("goodsCar").where(c -> c.getLongValue("userId") == userId)) {
                JSONObject goods = store.table("goods").get(c.getLongValue("goodsId"));
                if (goods == null) continue;
                JSONObject o = new JSONObject(true);
                o.putAll(goods);
                o.put("goodsId", goods.getLongValue("id"));
                o.put("goodsPrice", goods.get("price"));
                o.put("inCar", 0);
                out.add(o);
            }
            return Table.page(out, call.longParam("page", 1), call.longParam("rows", 10));
        });
        // userId = the anchor (empty: the caller)
        server.api("v3/api/goods/order/cache/list", call -> {
            long userId = call.longParam("userId", call.user.getLongValue("id"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : store.table("goodsCar").where(c -> c.getLongValue("userId") == userId)) {
                JSONObject goods = store.table("goods").get(c.getLongValue("goodsId"));
                if (goods == null) continue;
                JSONObject o = new JSONObject(true);
                o.putAll(goods);
                o.put("goodsId", goods.getLongValue("id"));
                o.put("goodsPrice", goods.get("price"));
                o.put("inCar", 0);
                out.add(o);
            }
            return out;
        });
    }

    private static JSONObject line(String title, String content) {
        JSONObject l = new JSONObject(true);
        l.put("title", title);
        l.put("content", content);
        return l;
    }

    private static JSONObject cartRow(Store store, long userId, long goodsId) {
        return store.table("goodsCar").first(c -> c.getLongValue("userId") == userId
                && c.getLongValue("goodsId") == goodsId);
    }

    /** The app's CommodityEntity.inCar of the goods for this anchor: 0 = in the live cart, 1 = not (can be added). */
    public static int inCarFlag(Store store, long userId, long goodsId) {
        synchronized (store) {
            return cartRow(store, userId, goodsId) == null ? 1 : 0;
        }
    }
}
