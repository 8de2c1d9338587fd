// Stand-in for SmartRefreshLayout (wraps its content; a pull down refreshes, a pull up loads more).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A FrameLayout around one content view. Pulling down past {@code PULL_DP} while the content is at
 * its top starts a refresh; pulling up while it is at its end starts a load-more. The header or
 * footer shows until the caller finishes the run with {@link #finishRefresh()} or
 * {@link #finishLoadMore()}.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int PULL_DP = 60;

    /**
     * No header or footer until one is set; SmartRefreshLayout supplies default ones.
     */
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        removeView(header);
        header = refreshHeader.getView();
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setRefreshFooter(RefreshFooter refreshFooter) {
        removeView(footer);
        footer = refreshFooter.getView();
        footer.setVisibility(loadingMore ? VISIBLE : GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Enables or disables load-more. */
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Enables or disables refresh. */
    public void setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** Finishes the running load-more and hides the footer. */
    public void finishLoadMore() {
        loadingMore = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    /** Finishes the running refresh and hides the header. */
    public void finishRefresh() {
        // Hides the header at once, with none of SmartRefreshLayout's finish delay or animation.
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    /**
     * Starts a refresh as a pull down does: shows the header and calls the refresh listener.
     * Returns false, doing nothing, when refresh is disabled or a refresh or load-more is running.
     */
    public boolean autoRefresh() {
        if (!refreshEnabled || refreshing || loadingMore) {
            return false;
        }
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        if (refreshListener != null) {
            // The listener is called at once, inside this call, where SmartRefreshLayout calls it
            // after its header animation.
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /**
     * Starts a load-more as a pull up does: shows the footer and calls the load-more listener.
     * Returns false, doing nothing, when load-more is disabled or a refresh or load-more is running.
     */
    public boolean autoLoadMore() {
        if (!loadMoreEnabled || refreshing || loadingMore) {
            return false;
        }
        loadingMore = true;
        if (footer != null) {
            footer.setVisibility(VISIBLE);
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The content never moves with the finger here; a drag past PULL_DP starts the run at
            // once, without waiting for release as SmartRefreshLayout does.
            float pull = PULL_DP * getResources().getDisplayMetrics().density;
            float dy = ev.getY() - downY;
            View content = getContent();
            if (dy > pull && (content == null || !content.canScrollVertically(-1))) {
                return autoRefresh();
            }
            if (-dy > pull && (content == null || !content.canScrollVertically(1))) {
                return autoLoadMore();
            }
        }
        return false;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }
}
