/*
 * Splits loading a program's questions into a model that requests one page by program ID, a
 * presenter that passes the list or the error message on, and a view that shows the loading state
 * and the result.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.detail.comment;

import com.elledor.webtv.commonlib.entity.microvideo.ClassicCommentBean;

import java.util.List;

/**
 * MVP contract of a program's questions (留言), paged. isMore is false for page "1".
 */
public interface ClassicCommentContract {
    interface ClassicCommentView {
        void showLoading();

        void hideLoading();

        void onLoadFinish();

        void showError(String msg, boolean isMore);

        void showComments(List<ClassicCommentBean> beanList, boolean isMore);
    }

    interface ClassicCommentPresenter {
        void showError(String msg, boolean isMore);

        void showComments(List<ClassicCommentBean> beanList, boolean isMore);

        void loadComments(String proId, String page);
    }

    interface ClassicCommentModel {
        void requestComments(String proId, String page);
    }
}
