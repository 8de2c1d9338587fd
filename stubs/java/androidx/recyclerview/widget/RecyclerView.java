// Stand-in for androidx RecyclerView (a ViewGroup that shows every adapter item as a child, laid out by its layout manager).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are not recycled: each position has its own view holder, kept (and bound again) while its
 * view type stays the same. Scrolling moves the whole content (View scroll offset).
 */
public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Holders are created and bound at once inside notifyDataSetChanged; androidx only
            // marks items invalid and binds them in its next layout pass.
            rebuild();
        }
    };
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mPendingScrollPosition = NO_POSITION;
    /** Child bounds in content coordinates, from the last measure: left, top, right, bottom. */
    private int[][] mBounds = new int[0][];
    /** Content size along the scroll direction, paddings included. */
    private int mContentSize;
    private final int mTouchSlop;
    private float mDownTouch;
    private float mLastTouch;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layout) {
        // A manager held by another list is taken over without complaint and the previous one
        // keeps its mRecyclerView; androidx throws IllegalArgumentException for the first and
        // detaches the second.
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
            if (isAttachedToWindow()) {
                layout.onAttachedToWindow(this);
            }
        }
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            while (!mHolders.isEmpty()) {
                removeHolder(mHolders.size() - 1);
            }
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        requestLayout();
        invalidate();
    }

    /** Scrolls so the item at that position starts the visible area (applied at the next layout). */
    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        requestLayout();
    }

    public void stopScroll() {
        setScrollState(SCROLL_STATE_IDLE);
    }

    public int getScrollState() {
        return mScrollState;
    }

    /** The holder shown at that position, or null. */
    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    public ViewHolder getChildViewHolder(View child) {
        // A view that is not a child gives null here; androidx throws IllegalArgumentException.
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.mPosition;
    }

    /** Makes one holder per adapter position, keeping holders whose view type is unchanged, and binds them all. */
    private void rebuild() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
            if (holder == null || holder.mItemViewType != type) {
                if (holder != null) {
                    removeHolder(i);
                }
                holder = mAdapter.createViewHolder(this, type);
                mHolders.add(i, holder);
                addView(holder.itemView, i);
            }
            holder.mPosition = i;
            mAdapter.onBindViewHolder(holder, i);
        }
        while (mHolders.size() > count) {
            removeHolder(mHolders.size() - 1);
        }
        requestLayout();
        invalidate();
    }

    private void removeHolder(int index) {
        ViewHolder holder = mHolders.remove(index);
        holder.mPosition = NO_POSITION;
        removeView(holder.itemView);
    }

    private boolean isVertical() {
        return mLayout == null || mLayout.mOrientation == VERTICAL;
    }

    /** Largest scroll offset along the scroll direction. */
    private int maxScroll() {
        return Math.max(0, mContentSize - (isVertical() ? getHeight() : getWidth()));
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        // Only the layout manager hears the change; androidx also calls the list's own
        // onScrollStateChanged and its OnScrollListeners.
        mScrollState = state;
        if (mLayout != null) {
            mLayout.onScrollStateChanged(state);
        }
    }

    /** Scrolls along the layout manager's direction only, kept within the content. */
    @Override
    public void scrollBy(int x, int y) {
        // Moves the View scroll offset; androidx keeps getScrollX and getScrollY at 0, moves the
        // children through the layout manager and ignores scrollTo.
        if (mLayout == null) {
            return;
        }
        if (isVertical()) {
            scrollTo(0, Math.max(0, Math.min(maxScroll(), getScrollY() + y)));
        } else {
            scrollTo(Math.max(0, Math.min(maxScroll(), getScrollX() + x)), 0);
        }
    }

    @Override
    public int computeVerticalScrollRange() {
        return mLayout != null && isVertical() ? mContentSize : 0;
    }

    @Override
    public int computeVerticalScrollExtent() {
        return mLayout != null && isVertical() ? getHeight() : 0;
    }

    @Override
    public int computeVerticalScrollOffset() {
        return mLayout != null && isVertical() ? getScrollY() : 0;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return mLayout != null && !isVertical() ? mContentSize : 0;
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return mLayout != null && !isVertical() ? getWidth() : 0;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return mLayout != null && !isVertical() ? getScrollX() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        trackTouch(e);
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        trackTouch(e);
        return true;
    }

    /** A drag past the touch slop scrolls the content with the finger. */
    private void trackTouch(MotionEvent e) {
        float pos = isVertical() ? e.getY() : e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownTouch = pos;
                mLastTouch = pos;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING && Math.abs(pos - mDownTouch) > mTouchSlop) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    int delta = Math.round(mLastTouch - pos);
                    scrollBy(delta, delta);
                }
                mLastTouch = pos;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release goes straight to idle; androidx starts a fling from the release velocity
                // in SCROLL_STATE_SETTLING, a state this class never sets.
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLayout != null) {
            mLayout.onAttachedToWindow(this);
        }
    }

    /**
     * Measures the children in lines along the scroll direction; a line holds spanCount cells of
     * equal cross size (one cell for a linear list). Item decoration offsets surround each child.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The list itself measures and places the children; in androidx the layout manager does
        // both, and GridLayoutManager's span sizes have no counterpart here.
        if (mLayout == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        boolean vertical = isVertical();
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainPad = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossPad = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainStart = vertical ? getPaddingTop() : getPaddingLeft();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int spans = Math.max(1, mLayout.mSpanCount);
        int crossAvail = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad);
        int cell = crossAvail / spans;
        int mainAvail = Math.max(0, MeasureSpec.getSize(mainSpec) - mainPad);
        boolean mainExact = MeasureSpec.getMode(mainSpec) == MeasureSpec.EXACTLY;

        int n = getChildCount();
        mBounds = new int[n][];
        Rect insets = new Rect();
        Rect one = new Rect();
        int offset = 0;
        int crossUsed = 0;
        for (int lineStart = 0; lineStart < n; lineStart += spans) {
            int lineSize = 0;
            for (int i = lineStart; i < Math.min(n, lineStart + spans); i++) {
                View child = getChildAt(i);
                insets.setEmpty();
                for (ItemDecoration decor : mDecorations) {
                    one.setEmpty();
                    decor.getItemOffsets(one, child, this, mState);
                    insets.left += one.left;
                    insets.top += one.top;
                    insets.right += one.right;
                    insets.bottom += one.bottom;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = insets.left + lp.leftMargin;
                int top = insets.top + lp.topMargin;
                int horizontal = left + insets.right + lp.rightMargin;
                int verticalExtra = top + insets.bottom + lp.bottomMargin;
                int mainExtra = vertical ? verticalExtra : horizontal;
                int crossExtra = vertical ? horizontal : verticalExtra;
                int mainLp = vertical ? lp.height : lp.width;
                int crossLp = vertical ? lp.width : lp.height;

                int crossParent = spans == 1
                        ? MeasureSpec.makeMeasureSpec(crossAvail, MeasureSpec.getMode(crossSpec))
                        : MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
                int childCross = getChildMeasureSpec(crossParent, crossExtra, crossLp);
                int childMain;
                if (mainLp >= 0) {
                    childMain = MeasureSpec.makeMeasureSpec(mainLp, MeasureSpec.EXACTLY);
                } else if (mainLp == LayoutParams.MATCH_PARENT && mainExact) {
                    childMain = MeasureSpec.makeMeasureSpec(Math.max(0, mainAvail - mainExtra), MeasureSpec.EXACTLY);
                } else {
                    childMain = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                }
                if (vertical) {
                    child.measure(childCross, childMain);
                } else {
                    child.measure(childMain, childCross);
                }
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int crossPos = crossStart + (i - lineStart) * cell;
                int x = vertical ? crossPos + left : mainStart + offset + left;
                int y = vertical ? mainStart + offset + top : crossPos + top;
                mBounds[i] = new int[]{x, y, x + w, y + h};
                lineSize = Math.max(lineSize, (vertical ? h : w) + mainExtra);
                crossUsed = Math.max(crossUsed, (i - lineStart) * cell + (vertical ? w : h) + crossExtra);
            }
            offset += lineSize;
        }
        mContentSize = offset + mainPad;
        int mainSize = resolveSize(mContentSize, mainSpec);
        int crossSize = resolveSize(crossUsed + crossPad, crossSpec);
        if (vertical) {
            setMeasuredDimension(crossSize, mainSize);
        } else {
            setMeasuredDimension(mainSize, crossSize);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = Math.min(getChildCount(), mBounds.length);
        for (int i = 0; i < n; i++) {
            int[] bounds = mBounds[i];
            getChildAt(i).layout(bounds[0], bounds[1], bounds[2], bounds[3]);
        }
        int target = isVertical() ? getScrollY() : getScrollX();
        // The item is put at the start of the visible area, clamped to maxScroll; androidx's
        // LinearLayoutManager scrolls only the least amount that makes it visible.
        if (mPendingScrollPosition != NO_POSITION && mPendingScrollPosition < n) {
            View child = getChildAt(mPendingScrollPosition);
            target = isVertical() ? child.getTop() - getPaddingTop() : child.getLeft() - getPaddingLeft();
            mPendingScrollPosition = NO_POSITION;
        }
        target = Math.max(0, Math.min(maxScroll(), target));
        if (isVertical()) {
            scrollTo(0, target);
        } else {
            scrollTo(target, 0);
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Plain MarginLayoutParams; androidx uses RecyclerView.LayoutParams, from which its
        // LayoutManager.getPosition reads the position.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** Scroll position and size of the view: the items are measured and placed by the RecyclerView. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        int mOrientation = VERTICAL;
        int mSpanCount = 1;

        public void onAttachedToWindow(RecyclerView view) {
        }

        public void onScrollStateChanged(int state) {
        }

        public boolean canScrollVertically() {
            return false;
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        /** Adapter position of an item view. */
        public int getPosition(View view) {
            return mRecyclerView.getChildAdapterPosition(view);
        }

        public int getItemCount() {
            Adapter adapter = mRecyclerView == null ? null : mRecyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        public View findViewByPosition(int position) {
            ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.findViewHolderForLayoutPosition(position);
            return holder == null ? null : holder.itemView;
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(mObservers)) {
                observer.onChanged();
            }
        }

    }

    /** Hears that an adapter's data changed. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Passed to item decorations; holds nothing here. */
    public static class State {
    }
}
