/*
 * Binds rows of type "14" into the no-picture layout that ItemNoPicture and ItemTopNoPicture also
 * use, writing only the title text.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Title-news row (list type "14"): the title alone.
 */
public class ItemTitleNews implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemTitleNews(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_no_picture;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Exact string match, so a null type or a differently formatted one such as " 14" returns
        // false here.
        return "14".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean item, int position) {
        holder.setText(R.id.title, item.getTitle());
    }
}
