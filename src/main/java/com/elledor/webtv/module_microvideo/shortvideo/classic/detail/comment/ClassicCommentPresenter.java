/*
 * Passes comment page requests from the view to ClassicCommentModel and hands the model's results
 * and errors back to the view unchanged.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.detail.comment;

import com.elledor.webtv.commonlib.entity.microvideo.ClassicCommentBean;

import java.util.List;

public class ClassicCommentPresenter implements ClassicCommentContract.ClassicCommentPresenter{
    private ClassicCommentContract.ClassicCommentView view;
    private ClassicCommentModel model;

    public ClassicCommentPresenter(ClassicCommentContract.ClassicCommentView mView) {
        this.view = mView;
        // The model receives this presenter so its network callbacks can call showComments and
        // showError.
        model = new ClassicCommentModel(this);
    }

    @Override
    public void showError(String msg,boolean isMore) {
        view.showError(msg,isMore);
    }

    @Override
    public void showComments(List<ClassicCommentBean> beanList,boolean isMore) {
        view.showComments(beanList,isMore);
    }

    /**
     * page is passed on as a string, and the model compares it with "1" to decide isMore.
     */
    @Override
    public void loadComments(String proId, String page) {
        model.requestComments(proId,page);
    }
}
