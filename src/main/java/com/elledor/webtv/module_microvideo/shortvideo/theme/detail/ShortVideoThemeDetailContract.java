/*
 * Defines the roles of a theme's paged video list. The view asks the presenter for a page and the
 * model fetches it. Results return through the presenter with a flag that tells the first page
 * from later ones, so the view can replace its list or append to it.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme.detail;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoThemeBean;

import java.util.List;

/**
 * MVP contract of one theme's (tag's) video list, loaded page by page.
 */
public interface ShortVideoThemeDetailContract {
    interface ShortVideoThemeDetailView {
        /** more: a page after the first. */
        void showVideos(List<ShortVideoBean> videos, boolean more);

        /**
         * msg is already the display text; more tells a failed later page from a failed first
         * page.
         */
        void showLoadError(String msg, boolean more);

        void showDetailLoading();

        void hideDetailLoading();

        void showDetailError(String msg);

        void showThemeDetail(ShortVideoThemeBean themeBean);
    }

    interface ShortVideoThemeDetailPresenter {
        /** The page of the tag's videos, or of the activity's when showAll (tagId is then the activity id). */
        void getVideoList(String tagId, String page, boolean showAll);

        void showVideos(List<ShortVideoBean> videos, boolean more);

        void showLoadError(String msg, boolean more);
    }

    interface ShortVideoThemeDetailModel {
        void getVideoList(String tagId, String page, boolean showAll);
    }
}
