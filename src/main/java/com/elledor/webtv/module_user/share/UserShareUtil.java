/*
 * All the work happens in the constructor. It converts the dp size to pixels, builds a square QR
 * bitmap of that size and sets it on the ImageView, keeping nothing afterwards.
 */
package com.elledor.webtv.module_user.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.elledor.webtv.commonlib.utils.GrayCodeUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * Draws the QR code of a text into an ImageView, size dp square: black, or grey (a code that can
 * no longer be used) when gray is true.
 */
public class UserShareUtil {

    public UserShareUtil(Context context, int size, String text, ImageView imageView) {
        this(context, size, text, imageView, false);
    }

    public UserShareUtil(Context context, int size, String text, ImageView imageView, boolean gray) {
        // Converts dp to px and rounds: 100 dp at density 3.0 gives 300 px, and 75 dp at density
        // 1.5 gives 112.5, rounded to 113.
        int px = Math.round(size * context.getResources().getDisplayMetrics().density);
        Bitmap code = gray ? GrayCodeUtil.createQrCode(text, px, px, null) : CodeUtils.createImage(text, px, px, null);
        imageView.setImageBitmap(code);
    }
}
