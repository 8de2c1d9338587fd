/*
 * Fetches one order's detail with an EasyHttp GET, sending the id as the "orderId" parameter. The
 * callback then reports to the presenter: a successful response passes the parsed bean through,
 * and an error becomes one of two fixed messages.
 */
package com.elledor.webtv.module_user.shop.code;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.user.ShoppingOrderBean;
import com.elledor.webtv.module_user.common.UserUrl;

public class ShopCodeModel implements ShopCodeContract.ShopCodeModel{


    private ShopCodePresenter presenter;

    public ShopCodeModel(ShopCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadOrder(String id) {
        EasyHttp.get(UserUrl.ORDER_DETAIL).params("orderId", id).execute(new SimpleCallBack<ShoppingOrderBean>() {
            @Override
            public void onError(ApiException e) {
                // Code 202 means there is no content. Its message contains 暂无, which
                // ShopCodeActivity.showError uses to choose the empty-content image over the
                // generic error one.
                if (e.getCode() == 202) {
                    presenter.showError("暂无任何内容！");
                } else {
                    presenter.showError("请求出错，请重新获取！");
                }
            }

            @Override
            public void onSuccess(ShoppingOrderBean orderBean) {
                presenter.showOrder(orderBean);
            }
        });
    }
}
