// Backend stand-in: the live module's endpoints (the points shop of a live scene) on seed/live.json.
package com.elledor.webtv.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * State "live": {"items":[ShoppingListBean rows plus "sceneId" and "itemType" (0 shipped goods,
 * 1 redeemed at the shop)]}. Orders go to the user module's state.
 */
public class LiveApi {

    static void register(BackendServer s) {
        // Items of a scene, 10 a page: scentId, page.
        s.route("live/shop/list", r -> BackendServer.page(BackendServer.where(items(s), "sceneId", r.param("scentId")), r.param("page")));
        // One item: itemId.
        s.route("live/shop/item", r -> {
            JsonObject item = BackendServer.find(items(s), "id", r.param("itemId"));
            return item == null ? BackendServer.nothing() : BackendServer.ok(item);
        });
        // Stock left of an item: itemId.
        s.route("live/shop/stock", r -> {
            JsonObject item = BackendServer.find(items(s), "id", r.param("itemId"));
            return item == null ? BackendServer.nothing() : BackendServer.ok(item.get("stock"));
        });
        // A user's point balances: phone.
        s.route("live/shop/user", r -> {
            JsonObject user = UserApi.user(s, r.param("phone"));
            if (user == null) {
                return BackendServer.nothing();
            }
            JsonObject info = new JsonObject();
            info.add("userId", user.get("userId"));
            info.add("nickName", user.get("nickName"));
            info.add("appScore", user.get("appScore"));
            info.add("civilizedScore", user.get("civilizedScore"));
            return BackendServer.ok(info);
        });
        // Places an order: siteId, name, phone, itemId, number. Data is the new order's id.
        s.route("live/shop/order", r -> order(s, r));
    }

    /**
     * 301 unknown user, 302 item missing or not on sale, 303 too few points of the item's price
     * type, 304 too little stock. Otherwise lowers stock and points and adds a NOT_CHECKED order.
     */
    private static BackendServer.Reply order(BackendServer s, BackendServer.Request r) {
        JsonObject user = UserApi.user(s, r.param("phone"));
        if (user == null) {
            return BackendServer.fail(301, "用户不存在");
        }
        JsonObject item = BackendServer.find(items(s), "id", r.param("itemId"));
        int number = r.intParam("number", 1);
        if (item == null || status(item) != 0 || number < 1) {
            return BackendServer.fail(302, "该商品不可兑换");
        }
        String scoreKey;
        switch (item.get("priceType").getAsInt()) {
            case 1:
                scoreKey = "appScore";
                break;
            case 2:
                scoreKey = "civilizedScore";
                break;
            default:
                return BackendServer.fail(302, "该商品不可兑换");
        }
        int cost = Integer.parseInt(BackendServer.str(item, "price")) * number;
        if (user.get(scoreKey).getAsInt() < cost) {
            return BackendServer.fail(303, "积分不足");
        }
        if (item.get("stock").getAsInt() < number) {
            return BackendServer.fail(304, "库存不足");
        }
        item.addProperty("stock", item.get("stock").getAsInt() - number);
        user.addProperty(scoreKey, user.get(scoreKey).getAsInt() - cost);

        JsonArray orders = UserApi.orders(s);
        long lastId = 0;
        for (JsonElement element : orders) {
            lastId = Math.max(lastId, Long.parseLong(BackendServer.str(element.getAsJsonObject(), "id")));
        }
        String id = String.valueOf(lastId + 1);

        JsonObject ordered = new JsonObject();
        ordered.addProperty("itemType", item.get("itemType").getAsInt());
        ordered.add("itemName", item.get("itemName"));
        ordered.add("itemPic", item.get("itemPic"));
        ordered.add("exchangeDeadline", item.get("exchangeDeadline"));
        ordered.add("createTime", item.get("createTime"));

        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.add("phone", user.get("phone"));
        order.addProperty("name", r.param("name"));
        order.addProperty("siteId", r.param("siteId"));
        order.add("itemId", item.get("id"));
        order.add("itemName", item.get("itemName"));
        order.add("itemPic", item.get("itemPic"));
        order.addProperty("itemPrice", String.valueOf(cost));
        order.addProperty("itemNumber", number);
        order.addProperty("orderStatus", "NOT_CHECKED");
        order.addProperty("createTime", BackendServer.now());
        order.add("shop", item.get("shop"));
        order.add("item", ordered);

        JsonArray newest = new JsonArray();
        newest.add(order);
        newest.addAll(orders);
        s.state("user").add("orders", newest);
        return BackendServer.ok(id);
    }

    static JsonArray items(BackendServer s) {
        return s.state("live").getAsJsonArray("items");
    }

    /**
     * The state an order sees: a status-0 item whose exchange deadline has passed counts as
     * expired (3). Items are listed with their stored status.
     */
    static int status(JsonObject item) {
        int status = item.get("status").getAsInt();
        String deadline = BackendServer.str(item, "exchangeDeadline");
        if (status == 0 && !deadline.isEmpty()) {
            try {
                if (new SimpleDateFormat(BackendServer.DATE_FORMAT).parse(deadline).before(new Date())) {
                    return 3;
                }
            } catch (ParseException e) {
                return status;
            }
        }
        return status;
    }
}
