/*
 * Requests the theme list for one activity id with EasyHttp. When the call returns, it hands
 * either the parsed list or a display message to the presenter given at construction. errorMessage
 * turns an ApiException code into that message and is also used by the theme detail model, so both
 * screens word failures alike.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoThemeBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;

import java.util.List;

/**
 * Loads the themes of an activity and hands the outcome to the presenter.
 */
public class ShortVideoThemeModel implements ShortVideoThemeContract.ShortVideoThemeModel {
    private final ShortVideoThemePresenter presenter;

    public ShortVideoThemeModel(ShortVideoThemePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getThemeList(String activityId) {
        EasyHttp.get(VideoUrl.SHORT_VIDEO_THEMES)
                .params("actId", activityId)
                .execute(new SimpleCallBack<List<ShortVideoThemeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showError(errorMessage(e));
                    }

                    @Override
                    public void onSuccess(List<ShortVideoThemeBean> beans) {
                        presenter.showThemes(beans);
                    }
                });
    }

    /** The message the screens show for a failed load of this module's short videos. */
    public static String errorMessage(ApiException e) {
        // A network failure gets the network message, and code 202, the no-content answer, gets
        // the empty message. Any other code falls through to the generic retry message.
        if (e.getCode() == ApiException.NETWORK_ERROR) {
            return "网络异常，请检查您的网络！";
        } else if (e.getCode() == 202) {
            return "暂无任何内容！";
        }
        return "请求出错，请重新获取！";
    }
}
