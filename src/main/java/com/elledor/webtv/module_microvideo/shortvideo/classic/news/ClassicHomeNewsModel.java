/*
 * Fetches one page of news for a section with a GET request and reports the outcome to the
 * presenter. The second argument is sent as the ID parameter, whether it is a page number or a
 * cursor. Each callback derives isMore from it: "0" and "1" mean a first page, anything else means
 * a later one. Server code 202 and an empty or null list both report the no-content message; other
 * errors report a parse failure message.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.news;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

import java.util.List;

public class ClassicHomeNewsModel implements ClassicHomeNewsContract.ClassicHomeNewsModel{
    private ClassicHomeNewsPresenter presenter;

    public ClassicHomeNewsModel(ClassicHomeNewsPresenter mPresenter) {
        this.presenter = mPresenter;
    }

    @Override
    public void loadNews(String sectionId, String newsId) {
        GetRequest getRequest = EasyHttp.get(VideoUrl.NEWS_LIST);
        getRequest.params("siteId", CommonUtils.getInstance().getSiteId() + "");
        getRequest.params("InnerCode", sectionId);
        getRequest.params("ID", newsId);
        getRequest.params("tagName", CommonUtils.getInstance().getTagName());
        getRequest.execute(new SimpleCallBack<List<NewsBean>>() {
            @Override
            public void onError(ApiException e) {
                // Code 202 is treated as no content, matching the empty-list case below, so the
                // view can show its empty image.
                if (e.getCode() == 202) {
                    presenter.onNewsError("暂无任何内容！", !"0".equals(newsId) && !"1".equals(newsId));
                } else {
                    presenter.onNewsError("解析出错，加载失败！", !"0".equals(newsId) && !"1".equals(newsId));
                }
            }

            @Override
            public void onSuccess(List<NewsBean> newsBeans) {
                if (newsBeans != null && newsBeans.size() > 0) {
                    presenter.onNewsLoaded(newsBeans, !"0".equals(newsId) && !"1".equals(newsId));
                } else {
                    presenter.onNewsError("暂无任何内容！", !"0".equals(newsId) && !"1".equals(newsId));
                }
            }
        });
    }
}
