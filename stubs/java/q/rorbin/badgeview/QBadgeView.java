// Stand-in for BadgeView's QBadgeView (draws a number badge over the top-right corner of a target view).
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * bindTarget puts the target and this view into one FrameLayout (in the target's place), and
 * this view draws the badge at its top-right corner: the background is the bitmap
 * {@code mBitmapClip} when {@code mDrawableBackgroundClip} allows it and one is set, otherwise a
 * rounded rectangle painted with {@code mBadgeBackgroundPaint}.
 */
public class QBadgeView extends View implements Badge {

    /** Whether the background bitmap {@code mBitmapClip} is used. */
    protected boolean mDrawableBackgroundClip = true;
    /** The badge background bitmap a subclass may build (null: paint a rounded rectangle). */
    protected Bitmap mBitmapClip;
    /** The number shown. */
    protected int mBadgeNumber;
    /** The badge text: null hides the badge, "" draws a dot. */
    protected String mBadgeText;
    /** Whether the exact number is shown (no abbreviation). */
    protected boolean mExact;
    /** Text size in pixels. */
    protected float mBadgeTextSize;
    /** Padding around the text in pixels (a dot's diameter). */
    protected float mBadgePadding;
    /** Bounds of the text. */
    protected RectF mBadgeTextRect = new RectF();
    /** Bounds of the badge as last drawn. */
    protected RectF mBadgeBackgroundRect = new RectF();
    /** Metrics of the text paint. */
    protected Paint.FontMetrics mBadgeTextFontMetrics;
    /** Text paint. */
    protected Paint mBadgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Background paint. */
    protected Paint mBadgeBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QBadgeView(Context context) {
        super(context);
        mBadgeTextSize = 11 * getResources().getDisplayMetrics().scaledDensity;
        mBadgePadding = 5 * getResources().getDisplayMetrics().density;
        mBadgeTextPaint.setColor(Color.WHITE);
        mBadgeTextPaint.setTextSize(mBadgeTextSize);
        mBadgeTextFontMetrics = mBadgeTextPaint.getFontMetrics();
        mBadgeBackgroundPaint.setColor(0xFFE84E40);
    }

    @Override
    public Badge bindTarget(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A target without a parent fails here with a NullPointerException; the library checks for
        // this and throws an IllegalStateException instead.
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container;
        if (parent instanceof BadgeContainer) {
            container = (FrameLayout) parent;
        } else {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            container = new BadgeContainer(getContext());
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, params);
        }
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        mBadgeNumber = number;
        // Positive numbers are always shown in full here, ignoring mExact: 150 gives "150". The
        // library shows "99+" for any number over 99 unless exact mode is on.
        mBadgeText = number < 0 ? "" : number == 0 ? null : String.valueOf(number);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBadgeText == null) {
            return;
        }
        mBadgeTextPaint.setTextSize(mBadgeTextSize);
        mBadgeTextFontMetrics = mBadgeTextPaint.getFontMetrics();
        mBadgeTextRect.set(0, 0, mBadgeText.isEmpty() ? 0 : mBadgeTextPaint.measureText(mBadgeText),
                mBadgeText.isEmpty() ? 0 : mBadgeTextFontMetrics.descent - mBadgeTextFontMetrics.ascent);
        boolean useBitmap = mDrawableBackgroundClip && mBitmapClip != null && !mBitmapClip.isRecycled();
        float height = useBitmap ? mBitmapClip.getHeight()
                : mBadgeText.isEmpty() ? mBadgePadding : mBadgeTextRect.height() + mBadgePadding;
        float width = useBitmap ? mBitmapClip.getWidth() : Math.max(height, mBadgeTextRect.width() + 2 * mBadgePadding);
        mBadgeBackgroundRect.set(getWidth() - width, 0, getWidth(), height);
        if (useBitmap) {
            canvas.drawBitmap(mBitmapClip, mBadgeBackgroundRect.left, mBadgeBackgroundRect.top, null);
        } else {
            canvas.drawRoundRect(mBadgeBackgroundRect, height / 2f, height / 2f, mBadgeBackgroundPaint);
        }
        if (!mBadgeText.isEmpty()) {
            canvas.drawText(mBadgeText, mBadgeBackgroundRect.centerX() - mBadgeTextRect.width() / 2f,
                    mBadgeBackgroundRect.centerY() - (mBadgeTextFontMetrics.ascent + mBadgeTextFontMetrics.descent) / 2f,
                    mBadgeTextPaint);
        }
    }

    /** The FrameLayout that holds a target and its badge. */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
