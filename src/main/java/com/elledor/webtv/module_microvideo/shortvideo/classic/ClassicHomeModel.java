/*
 * Requests the classic home data for the current site and reports the result to the presenter. On
 * success it passes the parsed bean on; on failure it passes one of two user-facing messages,
 * chosen by the error code.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.microvideo.ClassicHomeBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

public class ClassicHomeModel implements ClassicHomeContract.ClassicHomeModel {
    private ClassicHomePresenter presenter;

    public ClassicHomeModel(ClassicHomePresenter mPresenter) {
        presenter = mPresenter;
    }

    @Override
    public void loadHome() {
        // The site id is turned into a string by concatenating it with an empty string. The result
        // comes back only through the callback below, never as a return value of loadHome.
        EasyHttp.get(VideoUrl.CLASSIC_HOME)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<ClassicHomeBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // 202: the server has no content for this site
                        if (e.getCode() == 202) {
                            presenter.showMessage("\u6682\u65e0\u4efb\u4f55\u5185\u5bb9\uff01");
                        } else {
                            // Every error code other than 202 gets this generic message. Neither
                            // error branch calls showHome, so the view gets a message instead of
                            // data.
                            presenter.showMessage("\u8bf7\u6c42\u51fa\u9519\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6\uff01");
                        }
                    }

                    @Override
                    public void onSuccess(ClassicHomeBean home) {
                        presenter.showHome(home);
                    }
                });
    }
}
