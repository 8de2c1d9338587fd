/*
 * Binds shopping entries in a multi-type news list. Items whose type is "20" get the shopping
 * layout. convert then fills the title, the origin text and the cover, and sets the badge and the
 * exchange button from the item's status and remaining count. The adapter calls isForViewType to
 * choose this delegate, then calls convert for each row it binds.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.utils.glide.GlideOptionsUtils;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ItemTopShopping implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemTopShopping(Context context) {
        this.context = context;
    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_shopping;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Calls equals on the type, so an item with a null type throws here instead of being
        // passed to another delegate.
        return item.getType().equals("20");
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean globalBean, int position) {
        holder.setText(R.id.title,globalBean.getTitle());
        holder.setText(R.id.score,globalBean.getOrigin());

        // commentNum 为商品状态，scanNum 为剩余数量
        RoundedImageView coverView = holder.getView(R.id.cover);
        // The same default drawable is used while loading and on error, so a missing cover still
        // fills the view.
        Glide.with(context).load(globalBean.getCover())
                .apply(GlideOptionsUtils.getInstance().getOptions(R.drawable.cover_large_default,R.drawable.cover_large_default))
                .into(coverView);
        // Each branch sets the badge and the button because holders are reused and would otherwise
        // keep the last row's state. Status 0 with stock 0 shows the sold-out badge. Status 0 with
        // stock left is the only case with an active button. Status 3 and every other status show
        // a badge with the button off.
        if (globalBean.getCommentNum() == 0) {
            if (globalBean.getScanNum() == 0){

                holder.setImageResource(R.id.sale_out,R.drawable.shop_sale_out_icon);
                holder.setVisible(R.id.sale_out,true);
                holder.setImageResource(R.id.exchange_btn,R.drawable.shop_exchange_btn_off);
            }else {
                holder.setVisible(R.id.sale_out,false);
                holder.setImageResource(R.id.exchange_btn,R.drawable.shopping_top_exchange_btn);
            }


        } else if (globalBean.getCommentNum() == 3){

            holder.setImageResource(R.id.sale_out,R.drawable.shop_sale_overdue_icon);
            holder.setVisible(R.id.sale_out,true);
            holder.setImageResource(R.id.exchange_btn,R.drawable.shop_exchange_btn_off);

        }else {
            holder.setImageResource(R.id.sale_out,R.drawable.shop_sale_off_icon);
            holder.setVisible(R.id.sale_out,true);
            holder.setImageResource(R.id.exchange_btn,R.drawable.shop_exchange_btn_off);
        }
    }


}
