package com.elledor.webtv.module_microvideo.common;

/**
 * Backend paths of the micro-video module, relative to EasyHttp's base URL.
 */
public class VideoUrl {
    /** The classic home of a site: siteId. */
    public static final String CLASSIC_HOME = "micro/classic/home";
    /** Programs of a category: cateId, page. */
    public static final String CLASSIC_LIST = "micro/classic/list";
    /** One program: proId. */
    public static final String CLASSIC_DETAIL = "micro/classic/detail";
    /** Likes a program: proId. */
    public static final String CLASSIC_LIKE = "micro/classic/like";
    /** Asks a question (POST): siteId, name, phone, question, proId. */
    public static final String CLASSIC_QUESTION = "micro/classic/question";
    /** Questions on a program: proId, page. */
    public static final String CLASSIC_COMMENTS = "micro/classic/questions";
    /** Notices (showings) of a program: proId. */
    public static final String CLASSIC_NOTICES = "micro/classic/notices";
    /** News of a section: siteId, InnerCode, ID (page or last ID), tagName. */
    public static final String NEWS_LIST = "micro/news/list";
    /** Themes (tags) of a short-video activity: actId. */
    public static final String SHORT_VIDEO_THEMES = "micro/shortvideo/themes";
    /** Short videos of a theme (tagId) or of a whole activity (actId), 10 a page: page. */
    public static final String SHORT_VIDEO_LIST = "micro/shortvideo/list";
    /** One short video: id, userId. */
    public static final String SHORT_VIDEO_DETAIL = "micro/shortvideo/detail";
    /** Counts a share of a short video: id. Data is the new share count. */
    public static final String SHORT_VIDEO_SHARE = "micro/shortvideo/share";
}
