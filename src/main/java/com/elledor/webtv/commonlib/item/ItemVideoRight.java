/*
 * Splits video-family rows by style across three delegates. This one takes every style except 2
 * and 3, so together with its two subclasses each row of type "3", "9" or "5" matches exactly one
 * of them.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;

/**
 * Video, live or live-room row (list types "3", "9", "5"), any style but 2 and 3: title with
 * the cover on its right.
 */
public class ItemVideoRight extends ItemCommonRight {

    public ItemVideoRight(Context context) {
        super(context);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return isVideo(item) && item.getStyle() != 2 && item.getStyle() != 3;
    }

    static boolean isVideo(GlobalNewsBean item) {
        return "3".equals(item.getType()) || "9".equals(item.getType()) || "5".equals(item.getType());
    }
}
