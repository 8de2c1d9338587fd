/*
 * Holds one news item as received, mostly read-only; only ID and the two style fields have
 * setters. Its type codes differ from GlobalNewsBean's row types: a video is 5 here but "3" there,
 * a live room 8 here but "5" there, and an advert 4 here but "8" there. Converting one into the
 * other must therefore map the codes rather than copy them.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.util.List;

/**
 * One news item as the backend sends it. type: 1 article, 2 picture set, 3 live, 4 advert,
 * 5 video, 8 live room, 101 hot topic. commonStyle and videoStyle are set by the app per list
 * position.
 */
public class NewsBean {
    private String ID;
    private String type;
    private String title;
    private String summary;
    private String logo;
    private String source;
    private String catalogID;
    private String catalogName;
    private String livetype;
    private String redirectURL;
    private String roomId;
    private String publishDate;
    /**
     * The hit count arrives as text while commentCount is an int. CommonUtils also returns both
     * thresholds as text, so comparisons need both sides parsed.
     */
    private String hitCount;
    private int commentCount;
    private int pluralPicsFlag;
    private List<ImagessBean> imagess;
    /**
     * Stays 0 until set, and 0 matches none of the article styles 1 to 4 that the row delegates
     * accept.
     */
    private int commonStyle;
    private int videoStyle;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getLogo() {
        return logo;
    }

    public String getSource() {
        return source;
    }

    public String getCatalogID() {
        return catalogID;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getLivetype() {
        return livetype;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getHitCount() {
        return hitCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPluralPicsFlag() {
        return pluralPicsFlag;
    }

    public List<ImagessBean> getImagess() {
        return imagess;
    }

    public int getCommonStyle() {
        return commonStyle;
    }

    public void setCommonStyle(int commonStyle) {
        this.commonStyle = commonStyle;
    }

    public int getVideoStyle() {
        return videoStyle;
    }

    public void setVideoStyle(int videoStyle) {
        this.videoStyle = videoStyle;
    }

    /** One picture of a picture set or a multi-picture article. */
    public static class ImagessBean {
        /**
         * The picture address for this entry, kept as text.
         */
        private String imageUrlString;

        public String getImageUrlString() {
            return imageUrlString;
        }
    }
}
