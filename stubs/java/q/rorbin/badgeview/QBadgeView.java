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
 * this view draws the badge at its top-right corner: the background is the bitmap {@code e} when
 * {@code f} allows it and one is set, otherwise a rounded rectangle painted with {@code J}.
 */
public class QBadgeView extends View implements Badge {

    /** Whether the background bitmap {@code e} is used. */
    protected boolean f = true;
    /** The badge background bitmap a subclass may build (null: paint a rounded rectangle). */
    protected Bitmap e;
    /** The number shown. */
    protected int j;
    /** The badge text: null hides the badge, "" draws a dot. */
    protected String k;
    /** Whether the exact number is shown (no abbreviation). */
    protected boolean n;
    /** Text size in pixels. */
    protected float h;
    /** Padding around the text in pixels (a dot's diameter). */
    protected float i;
    /** Bounds of the text. */
    protected RectF w = new RectF();
    /** Bounds of the badge as last drawn. */
    protected RectF x = new RectF();
    /** Metrics of the text paint. */
    protected Paint.FontMetrics z;
    /** Text paint. */
    protected Paint I = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Background paint. */
    protected Paint J = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QBadgeView(Context context) {
        super(context);
        h = 11 * getResources().getDisplayMetrics().scaledDensity;
        i = 5 * getResources().getDisplayMetrics().density;
        I.setColor(Color.WHITE);
        I.setTextSize(h);
        z = I.getFontMetrics();
        J.setColor(0xFFE84E40);
    }

    @Override
    public Badge bindTarget(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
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
        j = number;
        k = number < 0 ? "" : number == 0 ? null : String.valueOf(number);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (k == null) {
            return;
        }
        I.setTextSize(h);
        z = I.getFontMetrics();
        w.set(0, 0, k.isEmpty() ? 0 : I.measureText(k), k.isEmpty() ? 0 : z.descent - z.ascent);
        boolean useBitmap = f && e != null && !e.isRecycled();
        float height = useBitmap ? e.getHeight() : k.isEmpty() ? i : w.height() + i;
        float width = useBitmap ? e.getWidth() : Math.max(height, w.width() + 2 * i);
        x.set(getWidth() - width, 0, getWidth(), height);
        if (useBitmap) {
            canvas.drawBitmap(e, x.left, x.top, null);
        } else {
            canvas.drawRoundRect(x, height / 2f, height / 2f, J);
        }
        if (!k.isEmpty()) {
            canvas.drawText(k, x.centerX() - w.width() / 2f, x.centerY() - (z.ascent + z.descent) / 2f, I);
        }
    }

    /** The FrameLayout that holds a target and its badge. */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
