/*
 * One exchange order as a read-only tree: the order's own fields plus nested carrier, shop and
 * item beans. The order and its nested item both carry a name, picture and createTime, so callers
 * must choose the right level. Nested beans are null when the data omits them.
 */
package com.elledor.webtv.commonlib.entity.user;

/**
 * One exchange order. orderStatus is "NOT_CHECKED" until redeemed, "DELIVERED" once shipped.
 * item holds the ordered item as it was; itemPrice is the total point cost as text.
 */
public class ShoppingOrderBean {
    private String id;
    private String itemName;
    private String itemPic;
    /**
     * A total, so 3 items at a cost of "20" each read "60"; since it is text, it must be parsed
     * before any arithmetic.
     */
    private String itemPrice;
    private int itemNumber;
    private String orderStatus;
    private String createTime;
    /**
     * Null when the data has no carrier details.
     */
    private CarrierBean carrier;
    private ShopBean shop;
    private ItemBean item;

    public String getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemPic() {
        return itemPic;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public CarrierBean getCarrier() {
        return carrier;
    }

    public ShopBean getShop() {
        return shop;
    }

    public ItemBean getItem() {
        return item;
    }

    /**
     * The carrier name and number, both kept as text so that leading zeros in the number survive.
     */
    public static class CarrierBean {
        private String carrierName;
        private String carrierNumber;

        public String getCarrierName() {
            return carrierName;
        }

        public String getCarrierNumber() {
            return carrierNumber;
        }
    }

    /**
     * The shop's name and address; this is a separate type from ShoppingListBean.ShopBean, which
     * has only an address.
     */
    public static class ShopBean {
        private String name;
        private String address;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }

    /** itemType: 0 shipped goods, 1 redeemed at the shop with a code. */
    public static class ItemBean {
        /**
         * An int, so an absent itemType reads as 0, which means shipped goods.
         */
        private int itemType;
        private String itemName;
        private String itemPic;
        /**
         * Plain text, so checking it against the current date requires parsing.
         */
        private String exchangeDeadline;
        private String createTime;

        public int getItemType() {
            return itemType;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemPic() {
            return itemPic;
        }

        public String getExchangeDeadline() {
            return exchangeDeadline;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
