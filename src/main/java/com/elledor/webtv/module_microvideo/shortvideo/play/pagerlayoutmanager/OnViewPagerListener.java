package com.elledor.webtv.module_microvideo.shortvideo.play.pagerlayoutmanager;

/**
 * Hears a ViewPagerLayoutManager's pages.
 */
public interface OnViewPagerListener {
    /** The list is laid out for the first time, on its start page. */
    void onPlayCurrent();

    /** A scroll settled on this page (also when it is the page it started from). */
    void onPageSelected(int position, boolean isBottom);

    /** The page at position was left; isNext: for a later page. */
    void onPageReleased(boolean isNext, int position);
}
