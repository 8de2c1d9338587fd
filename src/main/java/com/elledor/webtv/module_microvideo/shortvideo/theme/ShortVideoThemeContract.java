/*
 * Defines the three roles of the theme screen. The view asks the presenter for an activity's
 * themes and the presenter passes the request to the model. The model's outcome comes back through
 * the presenter's showThemes or showError to the view.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoThemeBean;

import java.util.List;

/**
 * MVP contract of the theme screen: the themes (tags) of one short-video activity.
 */
public interface ShortVideoThemeContract {
    interface ShortVideoThemeView {
        void showThemes(List<ShortVideoThemeBean> beanList);

        /** msg names the kind: "网络" a network failure, "暂无" nothing to show, else an error. */
        void showError(String msg);
    }

    interface ShortVideoThemePresenter {
        void getThemeList(String activityId);

        void showThemes(List<ShortVideoThemeBean> beanList);

        void showError(String msg);
    }

    interface ShortVideoThemeModel {
        void getThemeList(String activityId);
    }
}
