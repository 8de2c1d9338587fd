/*
 * Fetches one page of videos for a tag, or for a whole activity when showAll is set. It reports
 * either the list or a display message to the presenter. The page flag is worked out before the
 * request so that both callbacks report it.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme.detail;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;
import com.elledor.webtv.module_microvideo.shortvideo.theme.ShortVideoThemeModel;

import java.util.List;

/**
 * Loads one page of a tag's (or the whole activity's) videos.
 */
public class ShortVideoThemeDetailModel implements ShortVideoThemeDetailContract.ShortVideoThemeDetailModel {
    private final ShortVideoThemeDetailPresenter presenter;

    public ShortVideoThemeDetailModel(ShortVideoThemeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getVideoList(String tagId, String page, final boolean showAll) {
        // Only the page string "1" counts as the first page: "1" gives false, "2" gives true, and
        // so does null.
        final boolean more = !"1".equals(page);
        // The same id is sent as actId when showAll is set and as tagId otherwise.
        EasyHttp.get(VideoUrl.SHORT_VIDEO_LIST)
                .params(showAll ? "actId" : "tagId", tagId)
                .params("page", page)
                .execute(new SimpleCallBack<List<ShortVideoBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Reuses the theme model's wording, so network, no-content and other
                        // failures read the same on both screens.
                        presenter.showLoadError(ShortVideoThemeModel.errorMessage(e), more);
                    }

                    @Override
                    public void onSuccess(List<ShortVideoBean> videos) {
                        presenter.showVideos(videos, more);
                    }
                });
    }
}
