/*
 * Binds rows of type "16" into the no-picture layout with just their title; it is the unpictured
 * counterpart of ItemTopNews and its type "15".
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Pinned article row without picture (list type "16"): title and the pinned tag.
 */
public class ItemTopNoPicture implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemTopNoPicture(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_no_picture;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Exact match on "16"; a null type returns false rather than throwing, because the literal
        // is the receiver of equals.
        return "16".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean item, int position) {
        holder.setText(R.id.title, item.getTitle());
    }
}
