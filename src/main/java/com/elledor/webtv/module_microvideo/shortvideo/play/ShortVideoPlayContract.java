/*
 * Declares the player screen's three layers: the view receives the updated video, more videos, a
 * new share count and error texts, while the presenter and the model take the same three requests.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;

import java.util.List;

/**
 * MVP contract of the player screen: a video's detail, the activity's next page, and share counts.
 */
public interface ShortVideoPlayContract {
    interface ShortVideoPlayView {
        void onVideoUpdated(ShortVideoBean updatedVideo);

        /**
         * For a failed detail request; a failed page goes to onLoadMoreFailed instead.
         */
        void onLoadError(String error);

        void onMoreLoaded(List<ShortVideoBean> newVideos);

        void onLoadMoreFailed(String error);

        /** The video's share count after a counted share. */
        void updateFollowNum(String followNum);

        /**
         * For a failed share-count request.
         */
        void showError(String msg);
    }

    interface ShortVideoPlayPresenter {
        void getVideoDetail(String videoId, String userId);

        /** type is where the list came from; the screen allows load-more only when it is not 0. */
        void loadMore(String activityId, String page, int type);

        void updateShareCount(String videoId);
    }

    interface ShortVideoPlayModel {
        void getVideoDetail(String videoId, String userId);

        void loadMore(String activityId, String page);

        void updateShareCount(String videoId);
    }
}
