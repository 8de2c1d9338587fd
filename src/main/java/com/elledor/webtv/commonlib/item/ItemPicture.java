/*
 * Reuses the parent's three-picture row for rows whose type is "2", changing only which items this
 * delegate claims.
 */
package com.elledor.webtv.commonlib.item;

import android.content.Context;

import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;

/**
 * Picture-set row (list type "2"): title over its first three pictures.
 */
public class ItemPicture extends ItemCommonThreePics {

    public ItemPicture(Context context) {
        super(context);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return "2".equals(item.getType());
    }
}
