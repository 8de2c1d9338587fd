/*
 * A plain id and name pair for one theme, read-only through getters.
 */
package com.elledor.webtv.commonlib.entity.microvideo;

/**
 * A theme (tag) of a short-video activity.
 */
public class ShortVideoThemeBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
