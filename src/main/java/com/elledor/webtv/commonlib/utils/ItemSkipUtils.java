/*
 * Maps a tapped row's type to a route and a bundle of extras, then opens the route through
 * RouterManager. One shared instance serves every caller and keeps no state between calls.
 */
package com.elledor.webtv.commonlib.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;

/**
 * Opens the screen of a tapped list row by its list type.
 */
public class ItemSkipUtils {
    private static final ItemSkipUtils INSTANCE = new ItemSkipUtils();

    public static ItemSkipUtils getInstance() {
        return INSTANCE;
    }

    /**
     * List types "1" article, "2" picture set, "3" video, "8" advert, "9" live and "10" hot topic
     * each open their route; any other type (a live room "5" among them) opens nothing.
     */
    public void skipNews(GlobalNewsBean newsBean, Context context, View view) {
        Bundle bundle = new Bundle();
        // Switching on a null String throws, so a null type is turned into an empty string; that
        // falls to default and opens nothing.
        String type = newsBean.getType() == null ? "" : newsBean.getType();
        switch (type) {
            case "1":
                // Articles, videos and hot topics send only the id, under the key "id".
                bundle.putString("id", newsBean.getId());
                RouterManager.navigate("/news/normal", bundle);
                break;
            case "2":
                bundle.putString("id", newsBean.getId());
                // Picture sets also send their catalog id, under the key "section".
                bundle.putString("section", newsBean.getCatalogId());
                RouterManager.navigate("/news/picture", bundle);
                break;
            case "3":
                bundle.putString("id", newsBean.getId());
                RouterManager.navigate("/news/video", bundle);
                break;
            case "8":
                bundle.putString("id", newsBean.getId());
                bundle.putString("title", newsBean.getTitle());
                // Adverts send the title and url along with the id.
                bundle.putString("url", newsBean.getUrl());
                RouterManager.navigate("/adv/advDetail", bundle);
                break;
            case "9":
                // Live rows use the key "newsId" rather than "id" and add liveType, so a receiving
                // screen must read "newsId".
                bundle.putString("newsId", newsBean.getId());
                bundle.putString("liveType", newsBean.getLiveType());
                RouterManager.navigate("/news/live", bundle);
                break;
            case "10":
                bundle.putString("id", newsBean.getId());
                RouterManager.navigate("/news/catch", bundle);
                break;
            default:
                break;
        }
    }
}
