/*
 * Splits loading one category's programs into a model that fetches a page by category ID, a
 * presenter that passes the list or the error message on, and a view that shows them.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.list;

import com.elledor.webtv.commonlib.entity.microvideo.ClassicProgramBean;

import java.util.List;

/**
 * MVP contract of the program list of one category. isMore is false for page "1".
 */
public interface ClassicListContract {
    interface ClassicListView {
        void showError(String msg, boolean isMore);

        void showData(List<ClassicProgramBean> beanList, boolean isMore);
    }

    interface ClassicListPresenter {
        void showError(String msg, boolean isMore);

        void showData(List<ClassicProgramBean> beanList, boolean isMore);

        void loadList(String cateId, String page);
    }

    interface ClassicListModel {
        void loadList(String cateId, String page);
    }
}
