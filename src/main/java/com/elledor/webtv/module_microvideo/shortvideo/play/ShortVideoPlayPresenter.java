/*
 * Builds its ShortVideoPlayModel with the view and forwards each call to it unchanged.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play;

/**
 * Hands the player screen's requests to ShortVideoPlayModel, which answers the screen directly.
 */
public class ShortVideoPlayPresenter implements ShortVideoPlayContract.ShortVideoPlayPresenter {
    private final ShortVideoPlayModel model;

    public ShortVideoPlayPresenter(ShortVideoPlayContract.ShortVideoPlayView view) {
        // The model is given the view, so results go to the screen without passing back through
        // the presenter.
        this.model = new ShortVideoPlayModel(view);
    }

    @Override
    public void getVideoDetail(String videoId, String userId) {
        model.getVideoDetail(videoId, userId);
    }

    @Override
    public void loadMore(String activityId, String page, int type) {
        // type is not sent; the request depends only on activityId and page.
        model.loadMore(activityId, page);
    }

    @Override
    public void updateShareCount(String videoId) {
        model.updateShareCount(videoId);
    }
}
