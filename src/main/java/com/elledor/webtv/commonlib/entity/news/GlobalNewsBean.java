/*
 * A flat, immutable row model that every list delegate reads: all values come in through the
 * single constructor and only getters follow. Delegates choose a layout by comparing type as text
 * and, for articles, also style and singlePic. Shop rows reuse commentNum and scanNum for other
 * meanings, so what a field means depends on type.
 */
package com.elledor.webtv.commonlib.entity.news;

/**
 * A list row built by the app from a NewsBean. type is the row type ("1" article, "2" picture
 * set, "3" video, "5" live room, "8" advert, "9" live, "10" hot topic, "20" shop item); style is
 * the article style. For shop rows commentNum is the sale state and scanNum the stock left.
 */
public class GlobalNewsBean {
    private String title;
    private String id;
    private String url;
    private String cover;
    /**
     * The article delegates match only 1 to 4: 1 right cover, 2 left cover, 3 large, 4 three
     * pictures. Any other value leaves an article row without a delegate.
     */
    private int style;
    private String date;
    private String type;
    private int scanNum;
    private String origin;
    private String catalogId;
    /**
     * Every article delegate requires this to be true, including the three-picture style.
     */
    private boolean singlePic;
    /**
     * Read by the three-picture layouts, with one field per picture view, in order.
     */
    private String adspic1;
    private String adspic2;
    private String adspic3;
    private String liveType;
    private int commentNum;

    /**
     * Sixteen positional arguments, several of them the same type, so swapping two Strings such as
     * url and cover still compiles.
     */
    public GlobalNewsBean(String title, String id, String url, String cover, int style, String date, String type,
                          int scanNum, String origin, String catalogId, boolean singlePic, String adspic1,
                          String adspic2, String adspic3, String liveType, int commentNum) {
        this.title = title;
        this.id = id;
        this.url = url;
        this.cover = cover;
        this.style = style;
        this.date = date;
        this.type = type;
        this.scanNum = scanNum;
        this.origin = origin;
        this.catalogId = catalogId;
        this.singlePic = singlePic;
        this.adspic1 = adspic1;
        this.adspic2 = adspic2;
        this.adspic3 = adspic3;
        this.liveType = liveType;
        this.commentNum = commentNum;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public int getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    public int getScanNum() {
        return scanNum;
    }

    public String getOrigin() {
        return origin;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public boolean isSinglePic() {
        return singlePic;
    }

    public String getAdspic1() {
        return adspic1;
    }

    public String getAdspic2() {
        return adspic2;
    }

    public String getAdspic3() {
        return adspic3;
    }

    public String getLiveType() {
        return liveType;
    }

    public int getCommentNum() {
        return commentNum;
    }
}
