// Stand-in for Hawk (key-value store: Gson JSON plus the value's class name in SharedPreferences).
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class Hawk {

    private static final Gson GSON = new Gson();
    private static SharedPreferences preferences;

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public void build() {
            preferences = context.getSharedPreferences("Hawk2", Context.MODE_PRIVATE);
        }
    }

    public static <T> boolean put(String key, T value) {
        // Stored as plain text: unlike Hawk, this stub does not encrypt, and a null value throws
        // instead of deleting the key.
        String stored = value.getClass().getName() + "\n" + GSON.toJson(value);
        return store().edit().putString(key, stored).commit();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        String stored = store().getString(key, null);
        if (stored == null) {
            return null;
        }
        int split = stored.indexOf('\n');
        try {
            Class<?> type = Class.forName(stored.substring(0, split));
            return (T) GSON.fromJson(stored.substring(split + 1), type);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Hawk: unknown stored type for " + key, e);
        }
    }

    /** Whether a value is stored under the key. */
    public static boolean contains(String key) {
        return store().contains(key);
    }

    private static SharedPreferences store() {
        if (preferences == null) {
            throw new IllegalStateException("Hawk is not built: call Hawk.init(context).build()");
        }
        return preferences;
    }
}
