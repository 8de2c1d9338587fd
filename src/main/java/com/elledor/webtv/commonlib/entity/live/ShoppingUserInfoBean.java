/*
 * Holds the two integer point balances, one for each priced type of a shop item (1 app, 2
 * civilized); it is read-only.
 */
package com.elledor.webtv.commonlib.entity.live;

/**
 * A user's point balances, checked against an item's price before ordering.
 */
public class ShoppingUserInfoBean {
    private int appScore;
    private int civilizedScore;

    public int getAppScore() {
        return appScore;
    }

    public int getCivilizedScore() {
        return civilizedScore;
    }
}
