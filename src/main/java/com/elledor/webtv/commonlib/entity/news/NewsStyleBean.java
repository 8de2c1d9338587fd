package com.elledor.webtv.commonlib.entity.news;

/**
 * A configured article style: the 1-based list position it applies to and the styles used there.
 */
public class NewsStyleBean {
    private int position;
    private int commonStyle;
    private int videoStyle;

    public int getPosition() {
        return position;
    }

    public int getCommonStyle() {
        return commonStyle;
    }

    public int getVideoStyle() {
        return videoStyle;
    }
}
