// Backend stand-in: the user module's endpoints (users, point balances, exchange orders) on seed/user.json.
package com.elledor.webtv.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * State "user": {"users":[{userId,userName,nickName,phone,appScore,civilizedScore}],
 * "orders":[ShoppingOrderBean rows plus the owner's "phone", newest first]}.
 */
public class UserApi {

    static void register(BackendServer s) {
        // A user's orders, newest first, 10 a page: phone, page.
        s.route("user/shop/orders", r -> {
            JsonObject user = user(s, r.param("phone"));
            String phone = user == null ? r.param("phone") : BackendServer.str(user, "phone");
            return BackendServer.page(BackendServer.where(orders(s), "phone", phone), r.param("page"));
        });
        // One order: orderId.
        s.route("user/shop/order", r -> {
            JsonObject order = BackendServer.find(orders(s), "id", r.param("orderId"));
            return order == null ? BackendServer.nothing() : BackendServer.ok(order);
        });
    }

    /** The user known by this phone, user name or user id, or null. */
    static JsonObject user(BackendServer s, String who) {
        if (who.isEmpty()) {
            return null;
        }
        for (JsonElement element : s.state("user").getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (who.equals(BackendServer.str(user, "phone")) || who.equals(BackendServer.str(user, "userName"))
                    || who.equals(BackendServer.str(user, "userId"))) {
                return user;
            }
        }
        return null;
    }

    /** All orders, newest first; new orders go in at the front. */
    static JsonArray orders(BackendServer s) {
        return s.state("user").getAsJsonArray("orders");
    }
}
