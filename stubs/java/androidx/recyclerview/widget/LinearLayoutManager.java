// Stand-in for androidx LinearLayoutManager (items in one column or one row).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** reverseLayout is not supported (every caller passes false). */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
    }

    /** Sets the orientation, HORIZONTAL or VERTICAL. */
    public void setOrientation(int orientation) {
        // Accepts any value; androidx throws IllegalArgumentException unless HORIZONTAL or
        // VERTICAL, and also answers canScrollHorizontally for HORIZONTAL.
        mOrientation = orientation;
        requestLayout();
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    /** Adapter position of the first item that shows in the visible area, or NO_POSITION. */
    public int findFirstVisibleItemPosition() {
        RecyclerView rv = mRecyclerView;
        if (rv == null) {
            return RecyclerView.NO_POSITION;
        }
        boolean vertical = mOrientation == VERTICAL;
        // The visible area lies inside the list's padding.
        int start = vertical ? rv.getScrollY() + rv.getPaddingTop() : rv.getScrollX() + rv.getPaddingLeft();
        int end = vertical ? rv.getScrollY() + rv.getHeight() - rv.getPaddingBottom()
                : rv.getScrollX() + rv.getWidth() - rv.getPaddingRight();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            int childStart = vertical ? child.getTop() : child.getLeft();
            int childEnd = vertical ? child.getBottom() : child.getRight();
            if (childEnd > start && childStart < end) {
                return rv.getChildAdapterPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
