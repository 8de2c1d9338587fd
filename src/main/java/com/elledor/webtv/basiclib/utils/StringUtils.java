/*
 * Text helpers for display: an emptiness test that treats "null" as empty, shortened counts, and a
 * device check for the Camera2 shooting screen.
 */
package com.elledor.webtv.basiclib.utils;

import android.os.Build;

import java.text.DecimalFormat;

public class StringUtils {

    /**
     * True for null, blank text and the text "null" (what {@code value + ""} gives for a null
     * value).
     */
    public static boolean isEmpty(String str) {
        // Only the exact lowercase "null" counts; " null" or "NULL" does not.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Shortens a count for display: below 10000 it stays as it is, from 10000 on it is given in
     * 万 with at most one decimal (12345 gives "1.2万"). Text that is not a whole number is
     * returned unchanged.
     */
    public static String formatCount(String count) {
        long num;
        try {
            // A null or non-numeric count, or one beyond the range of long, throws here and is
            // returned as given.
            num = Long.parseLong(count.trim());
        } catch (RuntimeException e) {
            return count;
        }
        if (num < 10000) {
            // Surrounding spaces and leading zeros are dropped: " 0042" gives "42".
            return String.valueOf(num);
        }
        // DecimalFormat rounds half-even to one decimal and drops a trailing .0: 10000 gives "1万",
        // 19999 gives "2万".
        return new DecimalFormat("0.#").format(num / 10000.0) + "万";
    }

    /**
     * Whether the second shooting screen (the Camera2 one) can be used: the device has the Camera2
     * API, which came with Android 5.0.
     */
    public static boolean isShoot2Enabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
