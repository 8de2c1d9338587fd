/*
 * Performs the four shop requests over EasyHttp and turns each response or failure into a
 * presenter callback, so none of the methods returns a result to its caller. Item and stock
 * lookups send only the item id, while user lookups and orders also send the site id read from
 * CommonUtils. Error codes are mapped to user-facing messages here, which is why the view branches
 * on message text rather than on codes.
 */
package com.elledor.webtv.module_live.teletext.detail.popview.detail;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.commonlib.entity.live.ShoppingUserInfoBean;
import com.elledor.webtv.module_live.common.LiveUrl;

public class TeleTextShopDetailModel implements TeleTextShopDetailContract.TeleTextShopDetailModel {

    /**
     * Receives every callback; it is set once in the constructor by the presenter that creates
     * this model.
     */
    private TeleTextShopDetailPresenter presenter;

    public TeleTextShopDetailModel(TeleTextShopDetailPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void queryUserInfo(String userPhone) {
        // Looks up the user's points record by phone within the current site; any failure becomes
        // a fixed error message passed to showError.
        EasyHttp.
                get(LiveUrl.SHOP_USER_INFO)
                .params("phone", userPhone)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<ShoppingUserInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        presenter.showError("获取用户信息失败！");
                    }

                    @Override
                    public void onSuccess(ShoppingUserInfoBean userInfo) {
                        presenter.onUserInfoLoaded(userInfo);
                    }
                });
    }

    @Override
    public void submitOrder(String userId, String userPhone, String itemId, String number) {
        EasyHttp.
                post(LiveUrl.SHOP_ORDER)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("name", userId)
                .params("phone", userPhone)
                .params("itemId", itemId)
                .params("number", number)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {

                        //order_success
                        ApiResult<String> apiResult = new Gson().fromJson(response, ApiResult.class);
                        if (StringUtils.isEmpty(apiResult.getData())) {
                            presenter.showError("库存不足！");
                        } else {
                            presenter.showOrderSuccess(apiResult.getData());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Server codes pick the message: 303 reports insufficient points, 304
                        // reports insufficient stock, and any other code gives a generic
                        // retry-later message.
                        if (e.getCode() == 303) {
                            presenter.showError("积分不足！");
                        } else if (e.getCode() == 304) {
                            presenter.showError("库存不足！");
                        } else {
                            presenter.showError("下单出错，请稍后再试！");
                        }
                    }

                });
    }

    @Override
    public void loadItem(String itemId) {
        EasyHttp
                .get(LiveUrl.SHOP_DETAIL)
                .params("itemId", itemId)
                .execute(new SimpleCallBack<ShoppingListBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 yields the empty-content message, whose text contains the
                        // marker the view checks to show the empty image instead of the error
                        // image.
                        if (e.getCode() == 202) {
                            presenter.showMessage("暂无任何内容！");
                        } else {
                            presenter.showMessage("请求失败，请重新获取！");
                        }
                    }

                    @Override
                    public void onSuccess(ShoppingListBean shoppingItem) {
                        presenter.showItem(shoppingItem);
                    }
                });
    }

    @Override
    public void queryStock(String itemId) {
        EasyHttp
                .get(LiveUrl.SHOP_STOCK)
                .params("itemId", itemId)
                .execute(new SimpleCallBack<Integer>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed stock query is reported as zero stock, so the view takes its
                        // out-of-stock path and reloads the item instead of placing an order.
                        presenter.onStockLoaded(0);
                    }

                    @Override
                    public void onSuccess(Integer stock) {
                        presenter.onStockLoaded(stock);
                    }
                });
    }

}
