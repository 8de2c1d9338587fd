/*
 * Builds its own ShortVideoThemeModel around itself and forwards getThemeList to it. It passes the
 * model's results straight on to the view with no state or checks of its own, so the view receives
 * them on whatever thread the model's callback runs.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoThemeBean;

import java.util.List;

/**
 * Relays between ShortVideoThemeModel and the theme screen.
 */
public class ShortVideoThemePresenter implements ShortVideoThemeContract.ShortVideoThemePresenter {
    private final ShortVideoThemeContract.ShortVideoThemeView view;
    private final ShortVideoThemeModel model;

    public ShortVideoThemePresenter(ShortVideoThemeContract.ShortVideoThemeView view) {
        this.view = view;
        this.model = new ShortVideoThemeModel(this);
    }

    @Override
    public void getThemeList(String activityId) {
        model.getThemeList(activityId);
    }

    @Override
    public void showThemes(List<ShortVideoThemeBean> beanList) {
        view.showThemes(beanList);
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }
}
