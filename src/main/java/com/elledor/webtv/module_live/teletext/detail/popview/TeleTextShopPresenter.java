/*
 * Relays between the shop popup view and its model: load requests go down to a TeleTextShopModel
 * that the constructor creates with this presenter, and results come back up unchanged to the
 * view. It holds no state besides those two references.
 */
package com.elledor.webtv.module_live.teletext.detail.popview;

import com.elledor.webtv.commonlib.entity.live.ShoppingListBean;

import java.util.List;

/**
 * 商城-控制器
 * 1、加載列表
 */
public class TeleTextShopPresenter implements TeleTextShopContract.TeleTextShopPresenter {
    private TeleTextShopContract.TeleTextShopView view;
    private TeleTextShopModel model;

    public TeleTextShopPresenter(TeleTextShopContract.TeleTextShopView mView) {
        view = mView;
        // The model receives this presenter so its callbacks can reach the view through showError
        // and showShoppingList.
        model = new TeleTextShopModel(this);
    }


    @Override
    public void loadShoppingList(String sceneId, String page) {
        model.loadShoppingList(sceneId,page);
    }

    @Override
    public void showError(String msg, boolean isMore) {
        view.showError(msg, isMore);
    }

    @Override
    public void showShoppingList(List<ShoppingListBean> beanList, boolean isMore) {
        view.showShoppingList(beanList,isMore);
    }

}
