/*
 * Links the fragment's view interface to the model. The view calls loadNews, and the model calls
 * back into showItems or dispatchResult, which forward to the matching view method.
 */
package com.elledor.webtv.module_news.news.column;

import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.util.List;

public class ColumnNewsListPresenter implements ColumnNewsListContract.ColumnNewsListPresenter {

    private ColumnNewsListModel model;
    private ColumnNewsListContract.ColumnNewsListView view;

    public ColumnNewsListPresenter(ColumnNewsListContract.ColumnNewsListView columnNewsFragment) {
        this.view = columnNewsFragment;
        // The model gets this presenter so its asynchronous callbacks can return here and be
        // passed on to the view.
        model = new ColumnNewsListModel(this);
    }


    // status 0, 1 and 2 select the success, error and empty view states
    @Override
    public void dispatchResult(int status, String msg) {
        // No default branch, so a status other than 0, 1 or 2 is ignored and the view stays in its
        // current state.
        switch (status) {
            case 0:
                view.showSuccess(msg);
                break;
            case 1:
                view.showError(msg);
                break;
            case 2:
                view.showEmpty(msg);
                break;
        }
    }

    @Override
    public void loadNews(String sectionId) {
        model.requestNews(sectionId);
    }

    @Override
    public void showItems(List<UnionBean> beanList) {
        view.showItems(beanList);
    }
}
