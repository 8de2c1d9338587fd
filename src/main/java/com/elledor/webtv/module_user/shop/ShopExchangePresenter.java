/*
 * Sits between the view and the model. It forwards list requests to the model and passes the
 * model's results and errors back to the view unchanged. It creates its own model and gives it
 * itself as the target for results.
 */
package com.elledor.webtv.module_user.shop;

import com.elledor.webtv.commonlib.entity.user.ShoppingOrderBean;

import java.util.List;

public class ShopExchangePresenter implements ShopExchangeContract.ShopExchangePresenter {

    private ShopExchangeContract.ShopExchangeView view;
    private ShopExchangeModel model;

    public ShopExchangePresenter(ShopExchangeContract.ShopExchangeView mView) {
        view = mView;
        // Passing this gives the model its route back to the view.
        model = new ShopExchangeModel(this);
    }

    @Override
    public void showError(String msg, boolean isMore) {
        view.showError(msg, isMore);
    }

    @Override
    public void showList(List<ShoppingOrderBean> beanList, boolean isMore) {
        view.showList(beanList, isMore);
    }

    @Override
    public void requestList(String phone, String page) {
        model.requestList(phone, page);
    }
}
