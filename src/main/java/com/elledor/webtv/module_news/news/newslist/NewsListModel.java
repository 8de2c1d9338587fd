/*
 * Fetches one batch of a column's news, sending the site id and tag name from CommonUtils along
 * with the column id and the cursor. It reports back through the presenter. Whether the batch is a
 * load-more is settled before the request. An empty answer is reported as the no-content code, so
 * the presenter handles both cases the same way.
 */
package com.elledor.webtv.module_news.news.newslist;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

/**
 * Fetches one batch of a column's news and reports back through the presenter.
 */
public class NewsListModel implements NewsListContract.NewsListModel {
    private NewsListPresenter presenter;

    public NewsListModel(NewsListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Columns from 1000000 up page by number (first "1"), the others by the last ID ("0" first);
     * any other cursor is a load-more.
     */
    @Override
    public void getNewsList(String columnId, final String cursor) {
        // Parsing the column id decides the paging scheme. Column 1000005 with cursor "1" is a
        // first page. Column 42 with cursor "1" is a load-more after ID 1, and with "0" it is a
        // first batch. A column id that is not a whole number throws NumberFormatException here,
        // before any request is made.
        final boolean isLoadMore = Integer.parseInt(columnId) >= 1000000 ? !"1".equals(cursor) : !"0".equals(cursor);
        EasyHttp.get(NewsUrl.COLUMN_NEWS_LIST)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("tagName", CommonUtils.getInstance().getTagName())
                .params("columnId", columnId)
                .params("ID", cursor)
                .execute(new SimpleCallBack<List<NewsBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.onNewsError(e.getCode(), isLoadMore);
                    }

                    @Override
                    public void onSuccess(List<NewsBean> newsBeans) {
                        // An empty batch is no content, like code 202.
                        if (newsBeans != null && newsBeans.size() > 0) {
                            presenter.onNewsLoaded(newsBeans, isLoadMore);
                        } else {
                            // Sending code 202 makes an empty first batch show the empty view and
                            // an empty later batch end the list.
                            presenter.onNewsError(202, isLoadMore);
                        }
                    }
                });
    }
}
