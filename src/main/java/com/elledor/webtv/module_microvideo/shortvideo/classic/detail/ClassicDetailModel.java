/*
 * Sends the classic program's network requests: submitting a question, loading the program and
 * liking it. Each call returns at once, and the result arrives in a callback that passes a fixed
 * message or the loaded program to the presenter. Question and load failures become user-facing
 * messages, while like results are only logged.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.detail;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.microvideo.ClassicProgramBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

public class ClassicDetailModel implements ClassicDetailContract.ClassicDetailModel{
    /**
     * The presenter that receives every result; it is set once in the constructor.
     */
    private ClassicDetailPresenter presenter;

    public ClassicDetailModel(ClassicDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void submitQuestion(String name, String mobile, String question, String proId) {
        // Besides the caller's arguments, the site id from the shared utility instance is sent
        // with every question.
        PostRequest request = EasyHttp.post(VideoUrl.CLASSIC_QUESTION)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("name", name)
                .params("phone", mobile)
                .params("question", question)
                .params("proId", proId);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The server's error details are not passed on; the user always sees the same
                // failure text.
                presenter.showError("提问失败，请稍后再试！");
            }

            @Override
            public void onSuccess(String s) {
                presenter.showCommentSuccess("提问成功，请等待回复！");
            }
        });
    }

    @Override
    public void loadProgram(String proId) {
        GetRequest getRequest = EasyHttp.get(VideoUrl.CLASSIC_DETAIL)
                .params("proId", proId);
        getRequest.execute(new SimpleCallBack<ClassicProgramBean>() {
            @Override
            public void onError(ApiException e) {
                // An error code of 202 produces the empty-content message, whose "暂无" text makes
                // the activity show its empty image. Any other error produces a retry message.
                if(e.getCode() == 202){
                    presenter.showInfo("暂无任何内容！");
                }else {
                    presenter.showInfo("请求出错，请重新获取！");
                }
            }

            @Override
            public void onSuccess(ClassicProgramBean result) {
                presenter.showProgram(result);
            }
        });
    }

    @Override
    public void likeProgram(String proId) {
        GetRequest getRequest = EasyHttp.get(VideoUrl.CLASSIC_LIKE)
                .params("proId", proId);
        // Neither outcome reaches the screen; both only log, so the activity's already-raised like
        // count is never adjusted.
        getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                presenter.logInfo("点赞失败！");
            }

            @Override
            public void onSuccess(String result) {
                presenter.logInfo("点赞成功！");
            }
        });
    }
}
