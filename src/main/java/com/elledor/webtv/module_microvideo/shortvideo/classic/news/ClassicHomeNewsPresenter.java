/*
 * Passes requests from the view to the model it creates. It returns the model's results and errors
 * to the view unchanged, together with the isMore flag the model computed.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.news;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public class ClassicHomeNewsPresenter implements ClassicHomeNewsContract.ClassicHomeNewsPresenter {
    private ClassicHomeNewsContract.ClassicHomeNewsView view;
    private ClassicHomeNewsModel model;

    public ClassicHomeNewsPresenter(ClassicHomeNewsContract.ClassicHomeNewsView mView) {
        this.view = mView;
        this.model = new ClassicHomeNewsModel(this);
    }

    @Override
    public void onNewsError(String msg, boolean isMore) {
        view.showError(msg, isMore);
    }

    @Override
    public void requestNews(String sectionId, String lastId) {
        model.loadNews(sectionId, lastId);
    }

    @Override
    public void onNewsLoaded(List<NewsBean> beans, boolean isMore) {
        view.showNews(beans, isMore);
    }
}
