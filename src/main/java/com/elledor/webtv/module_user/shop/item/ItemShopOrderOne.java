/*
 * Renders one order row for a multi-type RecyclerView adapter, used when the order's item type is
 * 0. ItemShopOrderTwo takes type 1. The row shows title, price, quantity, a Glide-loaded cover and
 * exchange time. A shipping block depends on whether the order status is DELIVERED.
 */
package com.elledor.webtv.module_user.shop.item;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.commonlib.entity.user.ShoppingOrderBean;
import com.elledor.webtv.module_user.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ItemShopOrderOne implements ItemViewDelegate<ShoppingOrderBean> {

    private Context context;

    public ItemShopOrderOne(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.login_item_shop_order_one;
    }

    @Override
    public boolean isForViewType(ShoppingOrderBean orderBean, int i) {
        // The adapter asks each delegate in turn; this one claims rows whose item type is 0.
        return orderBean.getItem().getItemType()==0;
    }

    @Override
    public void convert(ViewHolder viewHolder, ShoppingOrderBean orderBean, int i) {
        viewHolder.setText(R.id.title, orderBean.getItem().getItemName());
        viewHolder.setText(R.id.score, orderBean.getItemPrice());
        viewHolder.setText(R.id.number, "X"+orderBean.getItemNumber());
        ImageView cover = viewHolder.getView(R.id.cover);
        // cover_normal_default appears while the image loads and stays if loading fails.
        Glide.with(context)
                .load(orderBean.getItem().getItemPic())
                .apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default))
                .into(cover);
        viewHolder.setText(R.id.date, "兑换时间：" + orderBean.getCreateTime());
        // Only DELIVERED shows the carrier and waybill lines; other statuses hide them. Both
        // branches set visibility because a recycled row may still hold the other state.
        if (orderBean.getOrderStatus().equals("DELIVERED")) {
            viewHolder.setVisible(R.id.transport, true);
            viewHolder.setVisible(R.id.order_id, true);
            // With no carrier object, both the carrier and the waybill line read 暂无.
            viewHolder.setText(R.id.transport, "承运商：" + (orderBean.getCarrier() == null ? "暂无" : orderBean.getCarrier().getCarrierName()));
            viewHolder.setText(R.id.order_id, "运单号：" + (orderBean.getCarrier() == null ? "暂无" : orderBean.getCarrier().getCarrierNumber()));
            viewHolder.setText(R.id.status, "您的订单已发货");
            viewHolder.setBackgroundRes(R.id.status, R.drawable.login_shop_order_status_on_bg);
            viewHolder.setTextColorRes(R.id.status,R.color.shop_base_color);
        } else {
            viewHolder.setVisible(R.id.transport, false);
            viewHolder.setVisible(R.id.order_id, false);
            viewHolder.setText(R.id.status, "您的订单尚未发货");
            viewHolder.setBackgroundRes(R.id.status, R.drawable.login_shop_order_status_off_bg);
            viewHolder.setTextColorRes(R.id.status,R.color.global_base);
        }
    }
}
