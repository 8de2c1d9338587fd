/*
 * Fetches one page of shop items for a scene with an HTTP GET to LiveUrl.SHOPPING_LIST, sending
 * the scene id under the query name scentId and the page number as a string, and reports the
 * outcome to the presenter. Every callback derives isMore as page not equal to "1", so the view
 * can tell a first-page load from a load-more.
 */
package com.elledor.webtv.module_live.teletext.detail.popview;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;
import com.elledor.webtv.module_live.common.LiveUrl;

import java.util.List;

/**
 * 商城-模块
 * 1、加載商城列表
 */
public class TeleTextShopModel implements TeleTextShopContract.TeleTextShopModel {

    private TeleTextShopPresenter presenter;

    public TeleTextShopModel(TeleTextShopPresenter mPresenter) {
        presenter = mPresenter;
    }

    @Override
    public void loadShoppingList(String sceneId, final String page) {
        EasyHttp.get(LiveUrl.SHOPPING_LIST)
                .params("scentId",sceneId)
                .params("page",page)
               .execute(new SimpleCallBack<List<ShoppingListBean>>() {
                   @Override
                   public void onError(ApiException e) {
                       // Error code 202 and a null or empty success list both end up as the same
                       // empty-content message; any other error gets the generic retry message.
                       if (e.getCode()== 202){
                           presenter.showError("暂无任何内容！",!page.equals("1"));
                       }else {
                           presenter.showError("请求出错，请重新获取！",!page.equals("1"));
                       }

                   }

                   @Override
                   public void onSuccess(List<ShoppingListBean> beanList) {
                       // Example: page "1" with three items calls showShoppingList with isMore
                       // false, while page "2" with an empty list reports empty content with
                       // isMore true.
                       if (beanList!=null &&beanList.size() > 0) {
                           presenter.showShoppingList(beanList,!page.equals("1"));
                       } else {
                           presenter.showError("暂无任何内容！",!page.equals("1"));
                       }
                   }
               });
    }
}
