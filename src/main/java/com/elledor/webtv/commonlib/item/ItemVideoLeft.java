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
 * Video, live or live-room row (list types "3", "9", "5"), style 2: cover left of the title.
 */
public class ItemVideoLeft implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemVideoLeft(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_common_left;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return isVideo(item) && item.getStyle() == 2;
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean item, int position) {
        holder.setText(R.id.title, item.getTitle());
        Glide.with(context).load(item.getCover())
                .apply(new RequestOptions().y(R.drawable.cover_large_default).H0(R.drawable.cover_large_default))
                .into((ImageView) holder.getView(R.id.cover));
    }

    private static boolean isVideo(GlobalNewsBean item) {
        return "3".equals(item.getType()) || "9".equals(item.getType()) || "5".equals(item.getType());
    }
}
