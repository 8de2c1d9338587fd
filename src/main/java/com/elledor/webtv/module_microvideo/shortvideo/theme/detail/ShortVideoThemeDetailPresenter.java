/*
 * Creates its own ShortVideoThemeDetailModel bound to itself and relays in both directions.
 * getVideoList goes to the model, and the model's list or error goes unchanged to the view with
 * its first-page flag. It keeps no state, so overlapping requests reach the view in whatever order
 * they finish.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme.detail;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;

import java.util.List;

/**
 * Relays between ShortVideoThemeDetailModel and a theme's video page.
 */
public class ShortVideoThemeDetailPresenter implements ShortVideoThemeDetailContract.ShortVideoThemeDetailPresenter {
    private final ShortVideoThemeDetailContract.ShortVideoThemeDetailView view;
    private final ShortVideoThemeDetailModel model;

    public ShortVideoThemeDetailPresenter(ShortVideoThemeDetailContract.ShortVideoThemeDetailView view) {
        this.view = view;
        this.model = new ShortVideoThemeDetailModel(this);
    }

    @Override
    public void getVideoList(String tagId, String page, boolean showAll) {
        model.getVideoList(tagId, page, showAll);
    }

    @Override
    public void showVideos(List<ShortVideoBean> videos, boolean more) {
        view.showVideos(videos, more);
    }

    @Override
    public void showLoadError(String msg, boolean more) {
        view.showLoadError(msg, more);
    }
}
