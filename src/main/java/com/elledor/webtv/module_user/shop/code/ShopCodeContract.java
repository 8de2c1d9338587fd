/*
 * Splits the order-code screen into three roles. The model fetches the order, and the presenter
 * hands showOrder or showError results back to the view.
 */
package com.elledor.webtv.module_user.shop.code;

import com.elledor.webtv.commonlib.entity.user.ShoppingOrderBean;

public interface ShopCodeContract {
    interface ShopCodeView {
        void showOrder(ShoppingOrderBean order);

        void showError(String msg);
    }

    interface ShopCodePresenter {
        void loadOrder(String id);

        void showOrder(ShoppingOrderBean order);

        void showError(String msg);
    }

    interface ShopCodeModel {
        void loadOrder(String id);
    }
}
