/*
 * Takes the style-3 share of video-family rows (types "3", "9" or "5", as tested by isVideo) and
 * shows them in the large-cover layout, keeping ItemVideoRight's binding.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;

/**
 * Video, live or live-room row (list types "3", "9", "5"), style 3: title over a large cover.
 */
public class ItemVideoLarge extends ItemVideoRight {

    public ItemVideoLarge(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_common_large;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return isVideo(item) && item.getStyle() == 3;
    }
}
