/*
 * Runtime permission requests with a listener. requestPermissions answers at once when everything
 * is already granted; otherwise it stores one request code and listener in static fields and asks
 * the system. onRequestPermissionsResult, forwarded from BaseActivity, hands the answer to that
 * listener once and clears the pending state. Only one request can be pending, and a new one
 * replaces the listener of the previous one.
 */
package com.elledor.webtv.basiclib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: granted ones answer at once; the others are asked for, and the answer
 * comes through {@link #onRequestPermissionsResult}, which BaseActivity forwards.
 */
public class MPermissionUtils {

    /**
     * The code and listener of the one request awaiting an answer; -1 and null when none is.
     */
    private static int pendingRequestCode = -1;
    private static OnPermissionListener pendingListener;

    public interface OnPermissionListener {

        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Only the permissions not yet granted are asked for.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        // Stored before asking; a second request before the answer replaces these, and the first
        // listener gets no answer.
        pendingRequestCode = requestCode;
        pendingListener = listener;
        activity.requestPermissions(denied.toArray(new String[0]), requestCode);
    }

    /** Answers the pending request of this code: granted only when every permission is. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Answers for other codes, or when nothing is pending, are ignored, so a screen's own
        // requests pass through untouched.
        if (pendingListener == null || requestCode != pendingRequestCode) {
            return;
        }
        OnPermissionListener listener = pendingListener;
        // Cleared before the listener runs, so a listener may start a new request.
        pendingListener = null;
        pendingRequestCode = -1;
        // An empty result counts as denied; otherwise one denial is enough: {GRANTED, DENIED}
        // gives denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /** Tells the user the permissions are needed, with a way to the app's settings page. */
    public static void showTipsDialog(final Context context) {
        // The cancel button has no listener and only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package: URI opens this app's own details page in the system settings.
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                })
                .show();
    }
}
