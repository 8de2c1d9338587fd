/*
 * Defines the roles of a catalog's paged news list. The view asks the presenter for a catalog id
 * and page, and the model fetches. Success or failure returns through the presenter with
 * isLoadMore, which tells a first page from later ones.
 */
package com.elledor.webtv.module_news.news.nanbu;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

/**
 * Roles for a section's news list: the model fetches a page, the presenter relays, the view shows.
 */
public interface NanBuNewsContract {
    interface NanBuNewsView {
        void onLoadSuccess(List<NewsBean> list, boolean isLoadMore);

        void onLoadError(String msg, boolean isLoadMore);

        void onRetry();
    }

    interface NanBuNewsPresenter {
        void loadNewsList(String catalogId, String page);

        void onLoadSuccess(List<NewsBean> newsBeans, boolean isLoadMore);

        void onLoadError(String msg, boolean isLoadMore);
    }

    interface NanBuNewsModel {
        void loadNewsList(String catalogId, String page);
    }
}
