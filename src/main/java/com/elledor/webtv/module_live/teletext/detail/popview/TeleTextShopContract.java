/*
 * Splits the shop list into view, presenter and model. The load goes from presenter to model, and
 * the presenter's showError and showShoppingList pass the result or the error on to the view with
 * the same isMore flag.
 */
package com.elledor.webtv.module_live.teletext.detail.popview;

import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;

import java.util.List;

/**
 * 商城 popup: the view shows a scene's items page by page, the presenter relays, the model loads.
 * isMore is true for any page after the first.
 */
public interface TeleTextShopContract {

    interface TeleTextShopView {

        void showError(String msg, boolean isMore);

        void showShoppingList(List<ShoppingListBean> beanList, boolean isMore);
    }

    interface TeleTextShopPresenter {

        /**
         * The page is passed as a String down the chain to the model.
         */
        void loadShoppingList(String sceneId, String page);

        void showError(String msg, boolean isMore);

        void showShoppingList(List<ShoppingListBean> beanList, boolean isMore);
    }

    interface TeleTextShopModel {

        void loadShoppingList(String sceneId, String page);
    }
}
