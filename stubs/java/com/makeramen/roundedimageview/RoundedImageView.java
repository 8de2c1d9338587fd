// Stand-in for RoundedImageView (an ImageView clipped to rounded corners).
package com.makeramen.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elledor.webtv.commonlib.R;

/** The corner radius comes from the layout attribute {@code riv_corner_radius} (default 0). */
public class RoundedImageView extends ImageView {

    private final float cornerRadius;
    private final Path clip = new Path();

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only riv_corner_radius is read; RoundedImageView's border, oval and per-corner
        // attributes are ignored here.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.riv_corner_radius});
        cornerRadius = a.getDimension(0, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        clip.reset();
        clip.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
