/*
 * Defines the three roles of the classic detail screen: the model sends requests, the view shows
 * results, and the presenter carries both sets of calls between them.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.detail;

import com.elledor.webtv.commonlib.entity.microvideo.ClassicProgramBean;

public interface ClassicDetailContract {
    /**
     * Each request is keyed by a program id; results come back asynchronously through the
     * presenter, not as return values.
     */
    interface ClassicDetailModel {
        void submitQuestion(String name, String mobile, String question, String proId);
        void loadProgram(String proId);
        void likeProgram(String proId);
    }

    interface ClassicDetailView {
        void showProgram(ClassicProgramBean program);
        void showInfo(String reason);
        void logInfo(String reason);
        void showCommentSuccess(String reason);
        void showError(String reason);
    }

    /**
     * Combines the model's request methods with the view's result methods.
     */
    interface ClassicDetailPresenter {
        void submitQuestion(String name, String mobile, String question, String proId);
        void loadProgram(String proId);
        void likeProgram(String proId);
        void showProgram(ClassicProgramBean program);
        void showInfo(String reason);
        void logInfo(String reason);
        void showCommentSuccess(String reason);
        void showError(String reason);
    }
}
