/*
 * Fetches one page of a program's comments with a GET request and reports the outcome to
 * ClassicCommentPresenter. Every page other than "1" is marked as a load-more.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.detail.comment;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.microvideo.ClassicCommentBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

import java.util.List;

public class ClassicCommentModel implements ClassicCommentContract.ClassicCommentModel {
    private ClassicCommentPresenter presenter;

    public ClassicCommentModel(ClassicCommentPresenter mPresenter) {
        this.presenter = mPresenter;
    }

    @Override
    public void requestComments(String proId,final String page) {
        EasyHttp.get(VideoUrl.CLASSIC_COMMENTS)
                .params("proId",proId)
                .params("page",page)
                .execute(new SimpleCallBack<List<ClassicCommentBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 is reported with the same empty-list message as an empty
                        // success, so the view shows the empty-content state for it.
                        if(e.getCode() == 202){
                            presenter.showError("暂无任何提问！",!page.equals("1"));
                        }else {
                            presenter.showError("请求出错，请重新获取！",!page.equals("1"));
                        }
                    }

                    @Override
                    public void onSuccess(List<ClassicCommentBean> beanList) {
                        // A null or empty list goes to showError, not showComments, so the view's
                        // page counter does not advance. For example, an empty page 3 stops the
                        // footer and leaves page at 3.
                        if(beanList != null && beanList.size() > 0)
                            presenter.showComments(beanList,!page.equals("1"));
                        else
                            presenter.showError("暂无任何提问！",!page.equals("1"));
                    }
                });
    }
}
