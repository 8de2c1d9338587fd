/*
 * Defines the roles of a column's news list. The view asks the presenter with a column id and a
 * cursor, and the model fetches one batch. The model answers with onNewsLoaded, or with
 * onNewsError carrying the backend code. The presenter then picks which view method shows the
 * outcome, based on that code and on whether the batch was a load-more.
 */
package com.elledor.webtv.module_news.news.newslist;

import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

/**
 * Roles for a column's news list: the model fetches one batch (page number or last ID), the
 * presenter turns the outcome into one of the view's states.
 */
public interface NewsListContract {
    interface NewsListView {
        void setAdvList(List<AdvHomeBean> list);

        void setNewsList(List<NewsBean> list, boolean isLoadMore);

        /** No more items to load: ends the refresh and load-more. */
        void onLoadComplete(String msg);

        /** A load-more failed: the list stays and the message is toasted. */
        void showToast(String msg);

        void setCount(int count);

        void onNoData();

        void showInfo(String msg);

        void showError(String msg);

        void showEmpty(String msg);

        void showNetError(String msg);
    }

    interface NewsListPresenter {
        /**
         * cursor is the page number ("1" first) or the last item's ID ("0" first).
         */
        void getNewsList(String columnId, String cursor);

        void onNewsLoaded(List<NewsBean> list, boolean isLoadMore);

        void onNewsError(int code, boolean isLoadMore);
    }

    interface NewsListModel {
        void getNewsList(String columnId, String cursor);
    }
}
