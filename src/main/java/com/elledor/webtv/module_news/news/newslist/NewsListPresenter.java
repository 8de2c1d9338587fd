/*
 * Creates its own NewsListModel and passes requests to it. Successful batches go straight to
 * setNewsList with their load-more flag, and failures are sorted by load-more and by code.
 */
package com.elledor.webtv.module_news.news.newslist;

import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

/**
 * Turns a batch's outcome into the view's state: the list, the end of the list, a toast for a
 * failed load-more, or the empty, error and no-network states for a first batch.
 */
public class NewsListPresenter implements NewsListContract.NewsListPresenter {
    private NewsListContract.NewsListView view;
    private NewsListModel model;

    public NewsListPresenter(NewsListContract.NewsListView view) {
        this.view = view;
        this.model = new NewsListModel(this);
    }

    @Override
    public void getNewsList(String columnId, String cursor) {
        model.getNewsList(columnId, cursor);
    }

    @Override
    public void onNewsLoaded(List<NewsBean> list, boolean isLoadMore) {
        view.setNewsList(list, isLoadMore);
    }

    @Override
    public void onNewsError(int code, boolean isLoadMore) {
        // For a load-more the list already on screen stays. Code 202 ends loading with
        // onLoadComplete, while a network error or any other code only shows a toast.
        if (isLoadMore) {
            if (code == 202) {
                view.onLoadComplete("没有更多内容了！");
            } else if (code == ApiException.NETWORK_ERROR) {
                view.showToast("网络异常，请检查您的网络！");
            } else {
                view.showToast("加载失败，请重新尝试！");
            }
        } else {
            // For a first batch the whole list area changes state: 202 shows the empty view, a
            // network error shows the network-error view, and any other code shows the generic
            // error view.
            if (code == 202) {
                view.showEmpty("暂无任何内容！");
            } else if (code == ApiException.NETWORK_ERROR) {
                view.showNetError("网络异常，请检查您的网络！");
            } else {
                view.showError("解析出错，加载失败！");
            }
        }
    }
}
