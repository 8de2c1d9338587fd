package com.elledor.webtv.commonlib.item;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Advert row with three pictures (list type "7").
 */
public class ItemAdvGroup implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemAdvGroup(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_picture;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return "7".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean item, int position) {
        holder.setText(R.id.title, item.getTitle());
        Glide.with(context).load(item.getAdspic1())
                .apply(new RequestOptions().y(R.drawable.cover_large_default).H0(R.drawable.cover_large_default))
                .into((ImageView) holder.getView(R.id.pic1));
        Glide.with(context).load(item.getAdspic2())
                .apply(new RequestOptions().y(R.drawable.cover_large_default).H0(R.drawable.cover_large_default))
                .into((ImageView) holder.getView(R.id.pic2));
        Glide.with(context).load(item.getAdspic3())
                .apply(new RequestOptions().y(R.drawable.cover_large_default).H0(R.drawable.cover_large_default))
                .into((ImageView) holder.getView(R.id.pic3));
    }
}
