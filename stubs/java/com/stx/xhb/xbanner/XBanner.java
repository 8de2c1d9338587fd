// Stand-in for XBanner (image pages, one shown at a time; a horizontal swipe turns the page).
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One ImageView page per model given to {@link #setBannerData}; the {@link XBannerAdapter} given
 * to {@link #loadImage} fills each page, and a tap on a page calls the {@link OnItemClickListener}.
 */
public class XBanner extends FrameLayout {

    private static final int SWIPE_DP = 40;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final List<Object> models = new ArrayList<>();
    private XBannerAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private int current;
    private float downX;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the pages' models and shows the first page. */
    public void setBannerData(List<?> data) {
        models.clear();
        models.addAll(data);
        current = 0;
        buildPages();
    }

    /** Sets the adapter that loads each page's image. */
    public void loadImage(XBannerAdapter bannerAdapter) {
        adapter = bannerAdapter;
        buildPages();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void buildPages() {
        removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setVisibility(i == current ? VISIBLE : GONE);
            page.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, models.get(position), v, position);
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (adapter != null) {
                adapter.loadBanner(this, models.get(i), page, i);
            }
        }
    }

    private void showPage(int position) {
        getChildAt(current).setVisibility(GONE);
        current = position;
        getChildAt(current).setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 1) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > SWIPE_DP * getResources().getDisplayMetrics().density) {
                int count = getChildCount();
                // Turns one page per swipe and wraps around at either end, with no auto-play and
                // no page indicator, both of which XBanner offers.
                showPage((current + (dx < 0 ? 1 : count - 1)) % count);
                return true;
            }
        }
        return false;
    }
}
