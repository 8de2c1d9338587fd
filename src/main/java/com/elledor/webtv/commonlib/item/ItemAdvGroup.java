/*
 * Reuses the three-picture article row for advert groups and changes only which items it claims.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;

/**
 * Advert row with three pictures (list type "7").
 */
public class ItemAdvGroup extends ItemCommonThreePics {

    public ItemAdvGroup(Context context) {
        super(context);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // Drops the parent's singlePic and style checks, so any row of type "7" matches.
        return "7".equals(item.getType());
    }
}
