/*
 * Holds one shop item in read-only form; there are no setters, and object fields stay null unless
 * the data supplies them.
 */
package com.elledor.webtv.commonlib.entity.live;

/**
 * One shop item as the backend sends it. status: 0 on sale, 3 expired, other values off shelf.
 * priceType: 0 no points type, 1 app points, 2 civilized points. price is the point cost as text.
 */
public class ShoppingListBean {
    private int id;
    private String itemName;
    private String itemPic;
    /**
     * Kept as text although it is a point cost, so it must be parsed before it can be compared
     * with the integer balances of ShoppingUserInfoBean.
     */
    private String price;
    private int priceType;
    private int status;
    /**
     * An int, so an absent stock reads as 0, the same as sold out.
     */
    private int stock;
    private String exchangeDeadline;
    private String createTime;
    private String itemDesc;
    private String otherDesc;
    /**
     * Null when the data has no shop, so callers reading getAddress need a null check first.
     */
    private ShopBean shop;

    public int getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemPic() {
        return itemPic;
    }

    public String getPrice() {
        return price;
    }

    public int getPriceType() {
        return priceType;
    }

    public int getStatus() {
        return status;
    }

    public int getStock() {
        return stock;
    }

    public String getExchangeDeadline() {
        return exchangeDeadline;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public ShopBean getShop() {
        return shop;
    }

    /** The shop where the item is handed over. */
    public static class ShopBean {
        private String address;

        public String getAddress() {
            return address;
        }
    }
}
