/*
 * Defines the three roles of the shop item detail popup: the view renders results and errors, the
 * model issues the network requests, and the presenter sits between them. The presenter exposes
 * the model's requests to the view and the view's callbacks to the model. The model never calls
 * the view directly; every result travels from model to presenter to view.
 */
package com.elledor.webtv.module_live.teletext.detail.popview.detail;

import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingUserInfoBean;

public interface TeleTextShopDetailContract {
    interface TeleTextShopDetailView {

        void showError(String error);

        void showOrderSuccess(String userOrderId);

        void showMessage(String message);

        void showItem(ShoppingListBean shoppingItem);

        void onStockLoaded(int stock);

        void onUserInfoLoaded(ShoppingUserInfoBean userInfo);
    }

    interface TeleTextShopDetailPresenter {

        void showError(String error);

        void showOrderSuccess(String userOrderId);

        void showMessage(String message);

        void queryUserInfo(String userPhone);

        void submitOrder(String userId, String userPhone, String itemId, String number);

        void loadItem(String itemId);

        void showItem(ShoppingListBean shoppingItem);

        void queryStock(String itemId);

        /**
         * Receives the stock count from the model; in TeleTextShopDetailModel a failed stock query
         * also arrives here as zero.
         */
        void onStockLoaded(int stock);

        void onUserInfoLoaded(ShoppingUserInfoBean userInfo);
    }

    interface TeleTextShopDetailModel {

        void queryUserInfo(String userPhone);

        void submitOrder(String userId, String userPhone, String itemId, String number);

        void loadItem(String itemId);

        void queryStock(String itemId);
    }
}
