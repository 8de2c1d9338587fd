/*
 * Sends the player screen's three requests with EasyHttp and passes each result straight to the
 * view it was built with. The detail goes to onVideoUpdated, a page of the activity's videos to
 * onMoreLoaded and the new share count to updateFollowNum. Failures are turned into text by
 * ShortVideoThemeModel.errorMessage and go to the matching error callback.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.module_microvideo.common.VideoUrl;
import com.elledor.webtv.module_microvideo.shortvideo.theme.ShortVideoThemeModel;

import java.util.List;

/**
 * The player screen's requests; every outcome goes to the view through the presenter's view.
 */
public class ShortVideoPlayModel implements ShortVideoPlayContract.ShortVideoPlayModel {
    private final ShortVideoPlayContract.ShortVideoPlayView view;

    public ShortVideoPlayModel(ShortVideoPlayContract.ShortVideoPlayView view) {
        this.view = view;
    }

    @Override
    public void getVideoDetail(String videoId, String userId) {
        EasyHttp.get(VideoUrl.SHORT_VIDEO_DETAIL)
                .params("id", videoId)
                .params("userId", userId)
                .execute(new SimpleCallBack<ShortVideoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        view.onLoadError(ShortVideoThemeModel.errorMessage(e));
                    }

                    @Override
                    public void onSuccess(ShortVideoBean bean) {
                        view.onVideoUpdated(bean);
                    }
                });
    }

    @Override
    public void loadMore(String activityId, String page) {
        // page is sent exactly as the caller gives it; the model keeps no page counter.
        EasyHttp.get(VideoUrl.SHORT_VIDEO_LIST)
                .params("actId", activityId)
                .params("page", page)
                .execute(new SimpleCallBack<List<ShortVideoBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A 202 answer means the activity has no further page, so it gets its own
                        // end-of-list text instead of the general message.
                        view.onLoadMoreFailed(e.getCode() == 202 ? "没有更多视频了！" : ShortVideoThemeModel.errorMessage(e));
                    }

                    @Override
                    public void onSuccess(List<ShortVideoBean> videos) {
                        view.onMoreLoaded(videos);
                    }
                });
    }

    @Override
    public void updateShareCount(String videoId) {
        EasyHttp.get(VideoUrl.SHORT_VIDEO_SHARE)
                .params("id", videoId)
                .execute(new SimpleCallBack<Integer>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed share count goes to the screen's general showError, not to the
                        // load callbacks.
                        view.showError(ShortVideoThemeModel.errorMessage(e));
                    }

                    @Override
                    public void onSuccess(Integer count) {
                        // The count is turned into text for the view; for example, 12 becomes
                        // "12".
                        view.updateFollowNum(count + "");
                    }
                });
    }
}
