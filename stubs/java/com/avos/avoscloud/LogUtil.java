// Stand-in for avoscloud LogUtil (writes to android.util.Log).
package com.avos.avoscloud;

import android.util.Log;

public class LogUtil {

    public static class log {

        public static void i(String message) {
            Log.i("LogUtil", String.valueOf(message));
        }
    }
}
