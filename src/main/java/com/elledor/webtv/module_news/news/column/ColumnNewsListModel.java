/*
 * Fetches the column list for a section with an HTTP GET and reports the outcome back to the
 * presenter. A non-empty result goes to presenter.showItems, and an empty result or a failure
 * becomes a presenter.dispatchResult status: 2 for empty, 1 for error.
 */
package com.elledor.webtv.module_news.news.column;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.module_news.common.NewsUrl;

import java.util.List;

public class ColumnNewsListModel implements ColumnNewsListContract.ColumnNewsListModel {

    private ColumnNewsListPresenter presenter;

    public ColumnNewsListModel(ColumnNewsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestNews(String sectionId) {
        // The query sends the site id as a string, the tag name, a fixed type of "0", and the
        // section id under the key "setions".
        EasyHttp.get(NewsUrl.COLUMN_LIST)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("tagName", CommonUtils.getInstance().getTagName())
                .params("type", "0")
                .params("setions", sectionId)
                .execute(new SimpleCallBack<List<UnionBean>>() {
                    @Override
                    public void onSuccess(List<UnionBean> unionBeans) {
                        // Both a null list and a zero-length list are reported as empty (status
                        // 2), so the view only receives non-empty lists.
                        if (unionBeans != null && unionBeans.size() > 0) {
                            presenter.showItems(unionBeans);
                        } else {
                            presenter.dispatchResult(2, "暂无任何内容！");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // API code 202 counts as empty, like a successful empty response; any
                        // other code, for example 500, becomes status 1 with the load-failed
                        // message.
                        if (e.getCode() == 202) {
                            presenter.dispatchResult(2, "暂无任何内容！");
                        } else {
                            presenter.dispatchResult(1, "解析出错，加载失败！");
                        }
                    }
                });
    }

}
