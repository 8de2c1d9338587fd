/*
 * Fetches one page of news for a catalog from the news list endpoint and reports the result to the
 * presenter. Load more is decided from the page string: any page other than "1" counts as load
 * more. A null or empty list is reported as an error with the no content message, the same as
 * server code 202, so the view shows an empty state.
 */
package com.elledor.webtv.module_news.news.nanbu;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class NanBuNewsModel implements NanBuNewsContract.NanBuNewsModel {
    private NanBuNewsPresenter presenter;

    public NanBuNewsModel(NanBuNewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadNewsList(String catalogId, final String page) {
        // siteId comes from the shared CommonUtils settings; catalogId and page are sent exactly
        // as given.
        EasyHttp.get(NewsUrl.NANBU_NEWS_LIST)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("catalogId", catalogId)
                .params("page", page)
                .execute(new SimpleCallBack<List<NewsBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 yields the no content message, which the view recognizes by 暂无;
                        // every other code gets the generic retry message.
                        if (e.getCode() == 202) {
                            presenter.onLoadError("暂无任何内容！", !page.equals("1"));
                        } else {
                            presenter.onLoadError("获取列表失败，请重新尝试！", !page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(List<NewsBean> newsBean) {
                        if (newsBean != null && newsBean.size() > 0) {
                            presenter.onLoadSuccess(newsBean, !page.equals("1"));
                        } else {
                            presenter.onLoadError("暂无任何内容！", !page.equals("1"));
                        }
                    }
                });
    }
}
