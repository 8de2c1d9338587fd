/*
 * Renders one order row for the multi-type adapter when the item type is 1. The row shows the
 * redemption status twice (status and status_two), plus shop name and address, order id, cover,
 * title, quantity, price and exchange deadline. Its status rule follows ShopCodeActivity, but it
 * takes the deadline from the order's item, where an empty value means there is no limit.
 */
package com.elledor.webtv.module_user.shop.item;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.user.ShoppingOrderBean;
import com.elledor.webtv.module_user.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ItemShopOrderTwo implements ItemViewDelegate<ShoppingOrderBean> {

    private Context context;

    public ItemShopOrderTwo(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.login_item_shop_order_two;
    }

    @Override
    public boolean isForViewType(ShoppingOrderBean orderBean, int i) {
        // Claims rows whose item type is 1, the counterpart of ItemShopOrderOne's type 0.
        return orderBean.getItem().getItemType()==1;
    }

    @Override
    public void convert(ViewHolder viewHolder, ShoppingOrderBean orderBean, int i) {
        // For NOT_CHECKED, an empty exchange deadline or one DateUtils says has not passed gives
        // 待兑换, and a past deadline gives 已过期. Every other status gives 已兑换. Both status views
        // always receive the same text.
        if (orderBean.getOrderStatus().equals("NOT_CHECKED")) {
            if (StringUtils.isEmpty(orderBean.getItem().getExchangeDeadline()) || DateUtils.isNotExpired(orderBean.getItem().getExchangeDeadline())) {
                viewHolder.setText(R.id.status, "待兑换");
                viewHolder.setText(R.id.status_two, "待兑换");
            } else {
                viewHolder.setText(R.id.status, "已过期");
                viewHolder.setText(R.id.status_two, "已过期");
            }
        } else {
            viewHolder.setText(R.id.status, "已兑换");
            viewHolder.setText(R.id.status_two, "已兑换");
        }
        viewHolder.setText(R.id.shop_name, orderBean.getShop().getName());
        viewHolder.setText(R.id.address, "店铺地址:"+orderBean.getShop().getAddress());
        viewHolder.setText(R.id.orderId, "订单编号:"+orderBean.getId());
        RoundedImageView cover = viewHolder.getView(R.id.cover);
        // Unlike ItemShopOrderOne, the cover comes from the order's own getItemPic rather than its
        // item's, with the same default image for placeholder and error.
        Glide.with(context)
                .load(orderBean.getItemPic())
                .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default))
                .into(cover);
        viewHolder.setText(R.id.title, orderBean.getItemName());
        viewHolder.setText(R.id.number, "x" + orderBean.getItemNumber());
        viewHolder.setText(R.id.score, orderBean.getItemPrice());
        // An empty exchange deadline is shown as 不限期; otherwise the deadline is formatted through
        // DateUtils.formatDeadline.
        viewHolder.setText(R.id.deadline, StringUtils.isNotEmpty(orderBean.getItem().getExchangeDeadline()) ? DateUtils.formatDeadline(orderBean.getItem().getExchangeDeadline()) : "不限期");
    }
}
