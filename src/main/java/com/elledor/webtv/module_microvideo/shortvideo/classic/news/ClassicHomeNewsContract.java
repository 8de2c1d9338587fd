/*
 * Splits loading a section's news into a model that fetches by section and cursor, a presenter
 * that passes the list or the error message on, and a view that shows loading, errors and news.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.news;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

/**
 * MVP contract of a section's news. The cursor is a page number for sections from 1000000 up and
 * the last shown ID below; isMore is false for "0" and "1".
 */
public interface ClassicHomeNewsContract {
    interface ClassicHomeNewsView {
        void initClick();

        void showLoading();

        void hideLoading();

        void onInitComplete();

        void showError(String msg, boolean isMore);

        void showNews(List<NewsBean> beans, boolean isMore);
    }

    interface ClassicHomeNewsPresenter {
        void onNewsError(String msg, boolean isMore);

        void requestNews(String sectionId, String lastId);

        void onNewsLoaded(List<NewsBean> beans, boolean isMore);
    }

    interface ClassicHomeNewsModel {
        /**
         * newsId here is the same cursor that the presenter receives as lastId.
         */
        void loadNews(String sectionId, String newsId);
    }
}
