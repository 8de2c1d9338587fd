/*
 * Connects the fragment to NanBuNewsModel. Requests go straight to the model, and its results go
 * straight back to the view. The model is built with this presenter, so its callbacks return here.
 */
package com.elledor.webtv.module_news.news.nanbu;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public class NanBuNewsPresenter implements NanBuNewsContract.NanBuNewsPresenter {
    private NanBuNewsContract.NanBuNewsView view;
    private NanBuNewsModel model;

    public NanBuNewsPresenter(NanBuNewsContract.NanBuNewsView view) {
        this.view = view;
        this.model = new NanBuNewsModel(this);
    }

    @Override
    public void onLoadError(String msg, boolean isLoadMore) {
        view.onLoadError(msg, isLoadMore);
    }

    @Override
    public void loadNewsList(String catalogId, String page) {
        model.loadNewsList(catalogId, page);
    }

    @Override
    public void onLoadSuccess(List<NewsBean> newsBeans, boolean isLoadMore) {
        view.onLoadSuccess(newsBeans, isLoadMore);
    }
}
