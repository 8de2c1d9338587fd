/*
 * Defines the exchange-order list, looked up by phone and page. The view asks the presenter and
 * the model fetches the page. The list or the error message returns through the presenter to the
 * view, together with the isMore flag.
 */
package com.elledor.webtv.module_user.shop;

import com.elledor.webtv.commonlib.entity.user.ShoppingOrderBean;

import java.util.List;

/**
 * Roles for the exchange list: the model fetches a page, the presenter relays, the view shows.
 * isMore is true for every page but the first.
 */
public interface ShopExchangeContract {
    interface ShopExchangeView {
        void showList(List<ShoppingOrderBean> beanList, boolean isMore);

        void showError(String msg, boolean isMore);
    }

    interface ShopExchangePresenter {
        void requestList(String phone, String page);

        void showList(List<ShoppingOrderBean> beanList, boolean isMore);

        void showError(String msg, boolean isMore);
    }

    interface ShopExchangeModel {
        void requestList(String phone, String page);
    }
}
