package com.elledor.webtv.module_live.common;

/**
 * Backend paths of the live module, relative to EasyHttp's base URL.
 */
public class LiveUrl {
    /** Shop items of a scene: scentId, page. */
    public static final String SHOPPING_LIST = "live/shop/list";
    /** One shop item: itemId. */
    public static final String SHOP_DETAIL = "live/shop/item";
    /** Stock left of an item: itemId. */
    public static final String SHOP_STOCK = "live/shop/stock";
    /** A user's point balances: phone, siteId. */
    public static final String SHOP_USER_INFO = "live/shop/user";
    /** Places an order (POST): siteId, name, phone, itemId, number. */
    public static final String SHOP_ORDER = "live/shop/order";
}
