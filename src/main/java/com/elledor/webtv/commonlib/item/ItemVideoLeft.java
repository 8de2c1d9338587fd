/*
 * Takes the style-2 share of video-family rows and shows them in the left-cover layout, keeping
 * ItemVideoRight's binding and its isVideo type test.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;

/**
 * Video, live or live-room row (list types "3", "9", "5"), style 2: cover left of the title.
 */
public class ItemVideoLeft extends ItemVideoRight {

    public ItemVideoLeft(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.news_item_newslist_common_left;
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return isVideo(item) && item.getStyle() == 2;
    }
}
