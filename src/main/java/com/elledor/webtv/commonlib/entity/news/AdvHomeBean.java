package com.elledor.webtv.commonlib.entity.news;

/**
 * An advert: its picture and the page it opens.
 */
public class AdvHomeBean {
    private int id;
    private String title;
    private String cover;
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }
}
