/*
 * Relays calls in both directions without changing them: request methods forward to the model, and
 * result methods forward to the view. It builds its own model with itself as the callback target,
 * so creating the presenter is all the view needs to wire the three roles together.
 */
package com.elledor.webtv.module_live.teletext.detail.popview.detail;

import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingUserInfoBean;

public class TeleTextShopDetailPresenter implements TeleTextShopDetailContract.TeleTextShopDetailPresenter {

    /**
     * The view given at construction; every result callback ends here.
     */
    private TeleTextShopDetailContract.TeleTextShopDetailView view;
    private TeleTextShopDetailModel model;

    public TeleTextShopDetailPresenter(TeleTextShopDetailContract.TeleTextShopDetailView view) {
        this.view = view;
        // The model is given this presenter so that its asynchronous callbacks come back through
        // it.
        model = new TeleTextShopDetailModel(this);
    }

    @Override
    public void showError(String error) {
        view.showError(error);
    }

    @Override
    public void showOrderSuccess(String userOrderId) {
        view.showOrderSuccess(userOrderId);
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void queryUserInfo(String userPhone) {
        model.queryUserInfo(userPhone);
    }

    @Override
    public void submitOrder(String userId, String userPhone, String itemId, String number) {
        model.submitOrder(userId, userPhone, itemId, number);
    }

    @Override
    public void loadItem(String itemId) {
        model.loadItem(itemId);
    }

    @Override
    public void showItem(ShoppingListBean shoppingItem) {
        view.showItem(shoppingItem);
    }

    @Override
    public void queryStock(String itemId) {
        model.queryStock(itemId);
    }

    @Override
    public void onStockLoaded(int stock) {
        // A stock of zero also arrives here when the model's stock query fails.
        view.onStockLoaded(stock);
    }

    @Override
    public void onUserInfoLoaded(ShoppingUserInfoBean userInfo) {
        view.onUserInfoLoaded(userInfo);
    }
}
