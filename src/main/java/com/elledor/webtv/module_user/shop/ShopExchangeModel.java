/*
 * Fetches one page of exchange orders for a phone number with a GET request and reports the
 * outcome to the presenter. Whether the request was for a later page is worked out from the page
 * string: any value other than "1" counts as a later page. Error code 202, a null body and an
 * empty list all produce the same no-content message. Any other error produces a generic
 * request-failed message.
 */
package com.elledor.webtv.module_user.shop;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.user.ShoppingOrderBean;
import com.elledor.webtv.module_user.common.UserUrl;

import java.util.List;

public class ShopExchangeModel implements ShopExchangeContract.ShopExchangeModel {

    private ShopExchangePresenter presenter;

    public ShopExchangeModel(ShopExchangePresenter mPresenter) {
        this.presenter = mPresenter;
    }

    @Override
    public void requestList(String phone, String page) {
        // The phone number and the page string are sent as query parameters.
        EasyHttp.get(UserUrl.SHOP_EXCHANGE_LIST).params("phone", phone).params("page", page).execute(new SimpleCallBack<List<ShoppingOrderBean>>() {
            @Override
            public void onError(ApiException e) {
                switch (e.getCode()) {
                    case 202:
                        // The page is compared as text, so "01" would also count as a later page.
                        presenter.showError("\u6682\u65e0\u4efb\u4f55\u5185\u5bb9\uff01", !page.equals("1"));
                        break;
                    default:
                        presenter.showError("\u8bf7\u6c42\u51fa\u9519\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6\uff01", !page.equals("1"));
                        break;
                }
            }

            @Override
            public void onSuccess(List<ShoppingOrderBean> beanList) {
                // A reply with no rows is reported as an error. This means the view's mask shows
                // the empty state instead of an empty list.
                if (beanList != null && beanList.size() > 0) {
                    presenter.showList(beanList, !page.equals("1"));
                } else {
                    presenter.showError("\u6682\u65e0\u4efb\u4f55\u5185\u5bb9\uff01", !page.equals("1"));
                }
            }
        });
    }
}
