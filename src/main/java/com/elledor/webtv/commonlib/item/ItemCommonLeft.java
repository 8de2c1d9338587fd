/*
 * Keeps ItemCommonRight's binding of title and cover, and swaps in the left-cover layout and style
 * 2.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;

/**
 * Article with a picture, style 2: cover left of the title.
 */
public class ItemCommonLeft extends ItemCommonRight {

    public ItemCommonLeft(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_common_left;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Differs from the parent only in the style number, 2 instead of 1, so the two never claim
        // the same row.
        return "1".equals(item.getType()) && item.isSinglePic() && item.getStyle() == 2;
    }
}
