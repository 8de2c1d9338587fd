/*
 * Recomputes a view's background alpha from the scroll offset, both when the view is set and on
 * every scroll change.
 */
package com.elledor.webtv.commonlib.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that fades a view's background in as it scrolls: clear at the top, opaque once
 * scrolled by the given distance (a title bar over a banner).
 */
public class TranslucentScrollView extends ScrollView {

    private View transView;
    private int transDistance;

    public TranslucentScrollView(Context context) {
        super(context);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** view's background follows the scroll; distance is the scroll (px) at which it is opaque. */
    public void setTransView(View view, int distance) {
        transView = view;
        // Clamped to at least 1 so the alpha formula never divides by zero; a distance of 0 or
        // less makes the background opaque after one pixel of scroll.
        transDistance = Math.max(1, distance);
        updateTrans();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateTrans();
    }

    private void updateTrans() {
        if (transView == null || transView.getBackground() == null) {
            return;
        }
        // mutate keeps the alpha change off state shared with other users of the drawable.
        // Example: distance 200 and scrollY 100 give 100*255/200 = 127; scrollY 300 gives 382,
        // capped at 255.
        transView.getBackground().mutate().setAlpha(Math.min(255, getScrollY() * 255 / transDistance));
    }
}
