// Stand-in for androidx GridLayoutManager (items in rows of spanCount equal cells).
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // A span count below 1 becomes 1; androidx throws IllegalArgumentException.
        mSpanCount = Math.max(1, spanCount);
    }
}
