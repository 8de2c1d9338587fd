/*
 * Lays out a RecyclerView as pages and tracks which page is current. onAttachedToWindow adds a
 * layout listener: on the first layout with children it takes the first visible page as current
 * and reports onPlayCurrent, and on later layouts it realigns that page. Each time scrolling
 * stops, onScrollStateChanged aligns the nearest page with the start, reports the page that was
 * left if it changed, and then reports the selected page. currentPage is the state these two
 * share.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.pagerlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of full-size pages: when a scroll comes to rest, the list snaps to the page nearest to
 * the scroll offset, releases the page it left and reports the page selected.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    /**
     * NO_POSITION until the first layout with children, so no page is reported as released before
     * then.
     */
    private int currentPage = RecyclerView.NO_POSITION;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    public int getFirstVisiblePosition() {
        return findFirstVisibleItemPosition();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attaching again to the same RecyclerView keeps its single layout listener instead of
        // adding a second one.
        if (recyclerView == view) {
            return;
        }
        recyclerView = view;
        // The first layout with pages places the start page: that one is current. Later layouts
        // (a new size, more pages) keep the current page in place.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (getChildCount() == 0) {
                    return;
                }
                if (currentPage == RecyclerView.NO_POSITION) {
                    currentPage = findFirstVisibleItemPosition();
                    if (listener != null) {
                        // Posted so that the listener runs after the current layout pass has
                        // finished.
                        v.post(() -> listener.onPlayCurrent());
                    }
                } else if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    View page = findViewByPosition(currentPage);
                    if (page != null) {
                        scrollToStart(page);
                    }
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || recyclerView == null || getChildCount() == 0) {
            return;
        }
        View page = nearestPage();
        scrollToStart(page);
        int position = getPosition(page);
        // Example: current 2 and the scroll settles on 3 gives onPageReleased(true, 2); settling
        // back on 2 releases nothing, but onPageSelected(2, ...) still fires.
        if (position != currentPage && currentPage != RecyclerView.NO_POSITION && listener != null) {
            listener.onPageReleased(position > currentPage, currentPage);
        }
        currentPage = position;
        if (listener != null) {
            // isBottom: with 10 items, position 9 gives true.
            listener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    /** Scrolls so that page starts the visible area. */
    private void scrollToStart(View page) {
        int offset = canScrollVertically() ? page.getTop() - recyclerView.getPaddingTop() - recyclerView.getScrollY()
                : page.getLeft() - recyclerView.getPaddingLeft() - recyclerView.getScrollX();
        // RecyclerView.scrollBy ignores any axis its layout manager cannot scroll, so passing the
        // offset for both axes moves the list only along its orientation.
        recyclerView.scrollBy(offset, offset);
    }

    /** The page whose start is nearest to the scroll offset. */
    private View nearestPage() {
        boolean vertical = canScrollVertically();
        int scroll = vertical ? recyclerView.getScrollY() + recyclerView.getPaddingTop()
                : recyclerView.getScrollX() + recyclerView.getPaddingLeft();
        View nearest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example: vertical, scroll 0, pages with tops at -300 and 700 give distances 300 and
            // 700, so the first page is chosen.
            int distance = Math.abs((vertical ? child.getTop() : child.getLeft()) - scroll);
            // The strict less-than keeps the earlier child when two distances tie.
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }
}
