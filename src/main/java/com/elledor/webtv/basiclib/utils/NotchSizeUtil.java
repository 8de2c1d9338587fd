/*
 * Detects a display cutout on the activity's display.
 */
package com.elledor.webtv.basiclib.utils;

import android.app.Activity;
import android.os.Build;

public class NotchSizeUtil {

    /** Whether the activity's display has a cutout (a notch); known from Android 10 on. */
    public static boolean hasNotch(Activity activity) {
        // The version check short-circuits, so getCutout, which exists only from Android 10, is
        // never called on older systems, which always report no notch.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && activity.getWindowManager().getDefaultDisplay().getCutout() != null;
    }
}
