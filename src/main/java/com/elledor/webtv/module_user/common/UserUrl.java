package com.elledor.webtv.module_user.common;

/**
 * Backend paths of the user module, relative to EasyHttp's base URL.
 */
public class UserUrl {
    /** A user's exchange orders, newest first: phone, page. */
    public static final String SHOP_EXCHANGE_LIST = "user/shop/orders";
    /** One order: orderId. */
    public static final String ORDER_DETAIL = "user/shop/order";
}
