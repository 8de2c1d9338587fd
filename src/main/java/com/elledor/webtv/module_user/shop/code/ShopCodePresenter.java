/*
 * Sits between view and model. loadOrder forwards to a model that this presenter creates itself,
 * and the model's results go to the view unchanged.
 */
package com.elledor.webtv.module_user.shop.code;

import com.elledor.webtv.commonlib.entity.user.ShoppingOrderBean;

public class ShopCodePresenter implements ShopCodeContract.ShopCodePresenter{

    private ShopCodeContract.ShopCodeView view;
    private ShopCodeModel model;

    public ShopCodePresenter(ShopCodeContract.ShopCodeView view) {
        this.view = view;
        // Passing this gives the model its callback target for showOrder and showError.
        this.model = new ShopCodeModel(this);
    }

    @Override
    public void showOrder(ShoppingOrderBean order) {
        view.showOrder(order);
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }

    @Override
    public void loadOrder(String id) {
        model.loadOrder(id);
    }
}
