/*
 * Binds rows of type "17" into the right-cover layout that ItemGoodLife, ItemOtherAdv and
 * ItemTopNews also use. It fills the title and loads the cover with Glide.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Column row (list type "17"): title and cover.
 */
public class ItemUnion implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemUnion(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_common_right;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Exact string match on "17"; any other value, null included, returns false.
        return "17".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean item, int position) {
        holder.setText(R.id.title, item.getTitle());
        // into replaces any earlier request on the recycled view and shows the placeholder first,
        // so a reused row does not keep showing the previous item's cover.
        Glide.with(context).load(item.getCover())
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default))
                .into(holder.getView(R.id.cover));
    }
}
