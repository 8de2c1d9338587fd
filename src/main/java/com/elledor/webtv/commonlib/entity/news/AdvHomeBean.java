/*
 * Holds only the advert's picture address, read-only.
 */
package com.elledor.webtv.commonlib.entity.news;

/**
 * An advert: its picture.
 */
public class AdvHomeBean {
    private String cover;

    public String getCover() {
        return cover;
    }
}
