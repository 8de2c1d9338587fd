/*
 * Wraps one private preferences file, opened through the application context, with string reads
 * and writes. Every getInstance call builds a new wrapper over the same file.
 */
package com.elledor.webtv.commonlib.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the app on SharedPreferences.
 */
public class SpfManager {
    private static final String FILE_NAME = "spf_manager";

    private final SharedPreferences preferences;

    private SpfManager(Context context) {
        // Going through the application context keeps the wrapper from holding an Activity.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** A manager on the context's application preferences (cheap: the framework caches them). */
    public static SpfManager getInstance(Context context) {
        return new SpfManager(context);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but a getString right after already sees the new
        // value.
        preferences.edit().putString(key, value).apply();
    }
}
