/*
 * Passes load requests from the activity to ClassicListModel, and passes the model's results back
 * to the activity unchanged.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.list;

import com.elledor.webtv.commonlib.entity.microvideo.ClassicProgramBean;

import java.util.List;

public class ClassicListPresenter implements ClassicListContract.ClassicListPresenter {
    private ClassicListActivity view;
    private ClassicListModel model;

    public ClassicListPresenter(ClassicListActivity mView) {
        view = mView;
        // The model keeps this presenter for its callbacks, so the presenter creates it here and
        // both are linked once construction ends.
        model = new ClassicListModel(this);
    }

    @Override
    public void showError(String msg, boolean isMore) {
        view.showError(msg,isMore);
    }

    @Override
    public void showData(List<ClassicProgramBean> beanList, boolean isMore) {
        view.showData(beanList,isMore);
    }

    @Override
    public void loadList(String cateId, String page) {
        model.loadList(cateId,page);
    }
}
