// Stand-in for zhy base-adapter (one kind of row of a MultiItemTypeAdapter).
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    /** Layout inflated for rows of this kind. */
    int getItemViewLayoutId();

    /** Whether the item at this position is shown by this delegate. */
    boolean isForViewType(T item, int position);

    /** Fills the row's views from the item. */
    void convert(ViewHolder holder, T t, int position);
}
