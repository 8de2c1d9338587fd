package com.elledor.webtv.module_microvideo.shortvideo.classic.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 重写类qbadgeview
 */

public class MBadgeView extends QBadgeView {
    public MBadgeView(Context context) {
        super(context);
    }

    /**
     * Recomputes bounds and then rebuilds the bitmap, so the bitmap always matches the latest
     * bounds.
     */
    private void updateBounds() {
        w.left = 0;
        w.top = 0;
        if (TextUtils.isEmpty(k)) {
            w.right = 0;
            w.bottom = 0;
        } else {
            // The size must be set before measuring, or the width would reflect the previous size.
            I.setTextSize(h);
            w.right = I.measureText(k);
            z = I.getFontMetrics();
            w.bottom = z.descent - z.ascent;
        }
        updateBitmap();
    }

    /**
     * Callers must rule out a null k first, because isEmpty would throw on null; updateBitmap does
     * this check.
     */
    private float getBadgeCircleRadius() {
        float rb;
        if (k.isEmpty()) {
            rb = i;
        } else if (k.length() == 1) {
            rb = w.height() > w.width() ? w.height() / 2f + 0.5f * i : w.width() / 2f + 0.5f * i;
        } else {
            rb = x.height() / 2f;
        }
        return rb;
    }

    /**
     * Leaves the current bitmap in place when k is null, which setBadgeNumber sets for a count of 0,
     * or when f is false.
     */
    private void updateBitmap() {
        if (k == null) {
            return;
        }
        if (!f) {
            return;
        }
        // Recycles the previous bitmap before allocating its replacement.
        if (e != null && !e.isRecycled()) {
            e.recycle();
        }
        float rb = getBadgeCircleRadius();
        // Text longer than one character gets a pill: a rounded rectangle whose corner radius is
        // half its height.
        if (!k.isEmpty() && k.length() != 1) {
            e = Bitmap.createBitmap((int) (w.width() + 2 * i), (int) (w.height() + i), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(e);
            // The float overload of drawRoundRect only exists from API 21 on, so older devices
            // need the RectF form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(0, 0, canvas.getWidth(), canvas.getHeight(), canvas.getHeight() / 2f, canvas.getHeight() / 2f, J);
            } else {
                canvas.drawRoundRect(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), canvas.getHeight() / 2f, canvas.getHeight() / 2f, J);
            }
        } else {
            e = Bitmap.createBitmap((int) rb * 2, (int) rb * 2, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(e);
            canvas.drawCircle(canvas.getWidth() / 2f, canvas.getHeight() / 2f, canvas.getWidth() / 2f, J);
        }
    }

    @Override
    public Badge setBadgeNumber(int i) {
        // Branch by count. Negative gives "", 1 to 999 gives the digits, and 0 gives null. From
        // 1000 to 9999 it gives "999+" unless n is set. From 10000 up it gives "<count/10000>w+"
        // unless n is set, so 23456 becomes "2w+".
        j = i;
        if (i < 0) {
            k = "";
        } else if(i/10000 > 0){
            // 一万及以上显示为“x万+”
            k = n?String.valueOf(i) : j/10000 + "w+";
        }else if (i > 999) {
            k = n ? String.valueOf(i) : "999+";
        } else if (i > 0 && i <= 999) {
            k = String.valueOf(i);
        } else if (i == 0) {
            k = null;
        }
        updateBounds();
        invalidate();
        return this;
    }
}
