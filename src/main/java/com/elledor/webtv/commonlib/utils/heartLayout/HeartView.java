/*
 * An ImageView that shows one floating heart, either a plain drawable resource or a tinted heart
 * layered over its border drawable.
 */
package com.elledor.webtv.commonlib.utils.heartLayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import com.elledor.webtv.commonlib.R;

/**
 * One floating heart of a HeartLayout: a drawable as is, or a heart tinted with a colour over its
 * border.
 */
public class HeartView extends ImageView {

    public HeartView(Context context) {
        super(context);
    }

    public void setDrawable(int resourceId) {
        setImageResource(resourceId);
    }

    /** The default heart in this colour. */
    public void setColor(int color) {
        setColorAndDrawables(color, R.drawable.heart_fill, R.drawable.heart_border);
    }

    /** The border drawable with the heart drawable, tinted with color, inset over it. */
    public void setColorAndDrawables(int color, int heartResId, int heartBorderResId) {
        // mutate gives this heart its own drawable state, so the tint does not change other users
        // of the same resource.
        Drawable heart = getContext().getDrawable(heartResId).mutate();
        heart.setTint(color);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{getContext().getDrawable(heartBorderResId), heart});
        // An eighth of the heart's width, at least 1 px. Example: a 48 px heart sits 6 px inside
        // the border on every side; any heart narrower than 16 px gets an inset of 1.
        int inset = Math.max(1, heart.getIntrinsicWidth() / 8);
        layers.setLayerInset(1, inset, inset, inset, inset);
        setImageDrawable(layers);
    }
}
