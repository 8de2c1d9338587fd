/*
 * Claims article rows that should show only a title, deciding by the type together with the
 * single-picture flag and the style. It binds just the title into the no-picture layout.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Title-only row: articles without a picture or with a style other than 1 to 4, and items of an
 * unknown (empty) list type.
 */
public class ItemNoPicture implements ItemViewDelegate<GlobalNewsBean> {

    private Context context;

    public ItemNoPicture(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_no_picture;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Example: type "1", single picture, style 5 matches because 5 lies outside 1 to 4; type
        // "1", single picture, style 2 does not. An empty type also matches, but a null type
        // matches neither test.
        return ("1".equals(item.getType()) && (!item.isSinglePic() || item.getStyle() < 1 || item.getStyle() > 4))
                || "".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, GlobalNewsBean item, int position) {
        holder.setText(R.id.title, item.getTitle());
    }
}
