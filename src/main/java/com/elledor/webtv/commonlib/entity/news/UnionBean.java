package com.elledor.webtv.commonlib.entity.news;

/**
 * A sub-section (column) of a news section.
 */
public class UnionBean {
    private int id;
    private String name;
    private String logo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
