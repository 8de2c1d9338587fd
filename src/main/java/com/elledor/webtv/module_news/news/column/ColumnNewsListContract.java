/*
 * Defines how a section's column list is loaded. The view asks the presenter with a section id and
 * the model fetches. The presenter then hands items to showItems, or reports through
 * dispatchResult, whose status code marks success, error or empty.
 */
package com.elledor.webtv.module_news.news.column;

import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.util.List;

/**
 * Roles for a section's column list: the model fetches, the presenter relays, the view shows.
 */
public interface ColumnNewsListContract {
    interface ColumnNewsListView {
        void showItems(List<UnionBean> beanList);

        void showError(String msg);

        void showSuccess(String msg);

        void showEmpty(String msg);
    }

    interface ColumnNewsListPresenter {
        /**
         * status 0 success, 1 error, 2 empty.
         */
        void dispatchResult(int status, String msg);

        void loadNews(String sectionId);

        void showItems(List<UnionBean> beanList);
    }

    interface ColumnNewsListModel {
        void requestNews(String sectionId);
    }
}
