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
        mBadgeTextRect.left = 0;
        mBadgeTextRect.top = 0;
        if (TextUtils.isEmpty(mBadgeText)) {
            mBadgeTextRect.right = 0;
            mBadgeTextRect.bottom = 0;
        } else {
            // The size must be set before measuring, or the width would reflect the previous size.
            mBadgeTextPaint.setTextSize(mBadgeTextSize);
            mBadgeTextRect.right = mBadgeTextPaint.measureText(mBadgeText);
            mBadgeTextFontMetrics = mBadgeTextPaint.getFontMetrics();
            mBadgeTextRect.bottom = mBadgeTextFontMetrics.descent - mBadgeTextFontMetrics.ascent;
        }
        updateBitmap();
    }

    /**
     * Callers must rule out a null mBadgeText first, because isEmpty would throw on null;
     * updateBitmap does this check.
     */
    private float getBadgeCircleRadius() {
        float rb;
        if (mBadgeText.isEmpty()) {
            rb = mBadgePadding;
        } else if (mBadgeText.length() == 1) {
            rb = mBadgeTextRect.height() > mBadgeTextRect.width() ? mBadgeTextRect.height() / 2f + 0.5f * mBadgePadding : mBadgeTextRect.width() / 2f + 0.5f * mBadgePadding;
        } else {
            rb = mBadgeBackgroundRect.height() / 2f;
        }
        return rb;
    }

    /**
     * Leaves the current bitmap in place when mBadgeText is null, which setBadgeNumber sets for a
     * count of 0, or when mDrawableBackgroundClip is false.
     */
    private void updateBitmap() {
        if (mBadgeText == null) {
            return;
        }
        if (!mDrawableBackgroundClip) {
            return;
        }
        // Recycles the previous bitmap before allocating its replacement.
        if (mBitmapClip != null && !mBitmapClip.isRecycled()) {
            mBitmapClip.recycle();
        }
        float rb = getBadgeCircleRadius();
        // Text longer than one character gets a pill: a rounded rectangle whose corner radius is
        // half its height.
        if (!mBadgeText.isEmpty() && mBadgeText.length() != 1) {
            mBitmapClip = Bitmap.createBitmap((int) (mBadgeTextRect.width() + 2 * mBadgePadding), (int) (mBadgeTextRect.height() + mBadgePadding), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(mBitmapClip);
            // The float overload of drawRoundRect only exists from API 21 on, so older devices
            // need the RectF form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(0, 0, canvas.getWidth(), canvas.getHeight(), canvas.getHeight() / 2f, canvas.getHeight() / 2f, mBadgeBackgroundPaint);
            } else {
                canvas.drawRoundRect(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), canvas.getHeight() / 2f, canvas.getHeight() / 2f, mBadgeBackgroundPaint);
            }
        } else {
            mBitmapClip = Bitmap.createBitmap((int) rb * 2, (int) rb * 2, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(mBitmapClip);
            canvas.drawCircle(canvas.getWidth() / 2f, canvas.getHeight() / 2f, canvas.getWidth() / 2f, mBadgeBackgroundPaint);
        }
    }

    @Override
    public Badge setBadgeNumber(int count) {
        // Branch by count. Negative gives "", 1 to 999 gives the digits, and 0 gives null. From
        // 1000 to 9999 it gives "999+" unless mExact is set. From 10000 up it gives
        // "<count/10000>w+" unless mExact is set, so 23456 becomes "2w+".
        mBadgeNumber = count;
        if (count < 0) {
            mBadgeText = "";
        } else if(count/10000 > 0){
            // 一万及以上显示为“x万+”
            mBadgeText = mExact?String.valueOf(count) : mBadgeNumber/10000 + "w+";
        }else if (count > 999) {
            mBadgeText = mExact ? String.valueOf(count) : "999+";
        } else if (count > 0 && count <= 999) {
            mBadgeText = String.valueOf(count);
        } else if (count == 0) {
            mBadgeText = null;
        }
        updateBounds();
        invalidate();
        return this;
    }
}
