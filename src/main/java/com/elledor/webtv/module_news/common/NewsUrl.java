package com.elledor.webtv.module_news.common;

/**
 * Backend paths of the news module, relative to EasyHttp's base URL.
 */
public class NewsUrl {
    /** Sub-sections of a section: siteId, tagName, type, setions. */
    public static final String COLUMN_LIST = "news/subSection";
    /** News of a catalog: siteId, catalogId, page. */
    public static final String NANBU_NEWS_LIST = "news/catalog/list";
    /** News of a column: siteId, tagName, columnId, ID (page number for ids from 1000000, else last ID). */
    public static final String COLUMN_NEWS_LIST = "news/column/list";
}
