/*
 * A read-only short video record that is Serializable, so whole lists can be put into a Bundle;
 * any field added here must also be serializable or putting the list in the Bundle fails.
 */
package com.elledor.webtv.commonlib.entity.microvideo;

import java.io.Serializable;

/**
 * One short video of an activity; lists of these travel to the play screen in a Bundle.
 */
public class ShortVideoBean implements Serializable {
    private int id;
    private String title;
    private String info;
    private String nickname;
    private String logo;
    /**
     * logo and userLogo are two separate picture addresses with separate getters.
     */
    private String userLogo;
    private String videoUrl;
    /**
     * An int, so an absent share count reads as 0.
     */
    private int shareCount;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getShareCount() {
        return shareCount;
    }
}
