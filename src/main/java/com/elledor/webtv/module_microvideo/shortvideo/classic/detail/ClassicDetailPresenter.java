/*
 * Relays between the detail activity and ClassicDetailModel. loadProgram, likeProgram and
 * submitQuestion go to the model, and the model's results go back to the activity unchanged: the
 * program, comment success, info, errors and log text.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.detail;

import com.elledor.webtv.commonlib.entity.microvideo.ClassicProgramBean;

public class ClassicDetailPresenter implements ClassicDetailContract.ClassicDetailPresenter {
    private ClassicDetailActivity view;
    private ClassicDetailModel model;

    public ClassicDetailPresenter(ClassicDetailActivity mView) {
        this.view = mView;
        // The model gets this presenter so its request callbacks can reach the view. view is
        // assigned first, so it is already set when the model is built.
        model = new ClassicDetailModel(this);
    }

    @Override
    public void showProgram(ClassicProgramBean bean) {
        view.showProgram(bean);
    }

    @Override
    public void showCommentSuccess(String msg) {
        view.showCommentSuccess(msg);
    }

    @Override
    public void showInfo(String msg) {
        view.showInfo(msg);
    }

    @Override
    public void submitQuestion(String name, String phone, String question, String proId) {
        model.submitQuestion(name,phone,question,proId);
    }

    @Override
    public void loadProgram(String proId) {
        model.loadProgram(proId);
    }

    @Override
    public void likeProgram(String proId) {
        model.likeProgram(proId);
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }

    @Override
    public void logInfo(String msg) {
        view.logInfo(msg);
    }
}
