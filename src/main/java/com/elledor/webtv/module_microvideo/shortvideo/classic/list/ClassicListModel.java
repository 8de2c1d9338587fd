/*
 * Makes one GET request to VideoUrl.CLASSIC_LIST with cateId and page as parameters, and passes
 * the outcome to the presenter. isMore is derived as page not equal to "1", so only the first page
 * is treated as a replacement. A null or empty list is reported through showError with the same
 * message as error code 202, so the screen shows its empty state.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.list;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.microvideo.ClassicProgramBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

import java.util.List;

public class ClassicListModel implements ClassicListContract.ClassicListModel {
    private ClassicListPresenter presenter;
    public ClassicListModel(ClassicListPresenter mPresenter) {
        presenter = mPresenter;
    }

    @Override
    public void loadList(String cateId, final String page) {
        EasyHttp.get(VideoUrl.CLASSIC_LIST)
                .params("cateId",cateId)
                .params("page",page)
                .execute(new SimpleCallBack<List<ClassicProgramBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 gets the 暂无 message, which the activity shows with the
                        // empty-content image; every other failure gets a generic retry message.
                        if(e.getCode()==202) {
                            presenter.showError("暂无任何服务队！",!page.equals("1"));
                        }else {
                            presenter.showError("获取列表失败，请重新尝试！",!page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(List<ClassicProgramBean> beanList) {
                        if(beanList!=null && beanList.size()>0) {
                            presenter.showData(beanList,!page.equals("1"));
                        }else {
                            presenter.showError("暂无任何服务队！",!page.equals("1"));
                        }
                    }
                });
    }
}
