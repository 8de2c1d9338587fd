/*
 * Keeps ItemCommonRight's binding of title and cover, and swaps in the large layout and style 3.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;

/**
 * Article with a picture, style 3: title over a large cover.
 */
public class ItemCommonLarge extends ItemCommonRight {

    public ItemCommonLarge(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_common_large;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Must stay disjoint from its siblings: style 3 here, 1 right, 2 left and 4 three
        // pictures, so that a single-picture article matches only one of these.
        return "1".equals(item.getType()) && item.isSinglePic() && item.getStyle() == 3;
    }
}
