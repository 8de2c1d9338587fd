// Backend stand-in: the user module's endpoints (users, point balances, exchange orders) on seed/user.json.
package com.elledor.webtv.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * State "user": {"users":[{userId,userName,nickName,phone,appScore,civilizedScore}],
 * "orders":[ShoppingOrderBean rows plus the owner's "phone", newest first]}.
 */
public class UserApi {

    static void register(BackendServer s) {
        // A user's orders, newest first, 10 a page: phone, page.
        s.route("user/shop/orders", r -> {
            return BackendServer.page(BackendServer.where(orders(s), "phone", r.param("phone")), r.param("page"));
        });
        // One order: orderId.
        s.route("user/shop/order", r -> {
            JsonObject order = BackendServer.find(orders(s), "id", r.param("orderId"));
            return order == null ? BackendServer.nothing() : BackendServer.ok(order);
        });
    }

    /** The user with this phone, or null. */
    static JsonObject user(BackendServer s, String phone) {
        return BackendServer.find(s.state("user").getAsJsonArray("users"), "phone", phone);
    }

    /** All orders, newest first; new orders go in at the front. */
    static JsonArray orders(BackendServer s) {
        return s.state("user").getAsJsonArray("orders");
    }
}
