/*
 * Produces a device identifier and keeps it in a static field and in shared preferences under one
 * key. Callers go through getUdidWithPrefixAndCache. With caching on, it returns the in-memory
 * value, else the stored one, else a new one. generateUdid builds a name-based UUID from the
 * Android ID when there is one and a random UUID otherwise. saveUdid writes the result to both
 * places.
 */
package com.elledor.webtv.commonlib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.elledor.webtv.commonlib.utils.cache.SpfManager;

import java.util.Objects;
import java.util.UUID;

public class DeviceUtils {
    /**
     * Volatile so the double-checked read in getUdidWithPrefixAndCache sees a value written by
     * another thread.
     */
    private static volatile String cachedUdid;
    private static final String udidKey = "KEY_UDID";

    /**
     * 获取唯一ID
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // One specific ANDROID_ID value is reported as no ID, the same as null, so callers only
        // need to test for an empty string.
        if ("9774d56d682e549c".equals(androidId)) {
            return "";
        }
        return androidId == null ? "" : androidId;
    }

    /**
     * 获取设备IMEI号
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            // Any failure, such as a missing service, a denied permission or a null device ID,
            // ends in an empty string.
            TelephonyManager tm = Objects.requireNonNull((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            return tm.getDeviceId().toString();
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * An empty deviceId gives a new random UUID on every call. Any other deviceId always maps to
     * the same UUID, so the result is stable. Dashes are stripped, giving the prefix followed by
     * 32 hex digits.
     */
    private static String buildUdid(String prefix, String deviceId) {
        String udid;
        if (deviceId.equals("")) {
            udid = prefix + UUID.randomUUID().toString().replace("-", "");
        } else {
            udid = prefix + UUID.nameUUIDFromBytes(deviceId.getBytes()).toString().replace("-", "");
        }
        return udid;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getUdid(Context context) {
        return getUdidWithPrefixAndCache("", true, context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getUdidWithPrefix(String prefix, Context context) {
        return getUdidWithPrefixAndCache(prefix,true,context);
    }

    /**
     * Without the cache, a new UDID is generated and overwrites the stored one. With it, a cached
     * or stored value is returned as is and prefix is ignored.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getUdidWithPrefixAndCache(String prefix,boolean hasCache, Context  context) {
        if (!hasCache){
            //不使用缓存，直接返回
            return  generateUdid(prefix,context);
        }else {
            //使用缓存，
            if (cachedUdid==null){
                // The second null check inside the lock stops two threads that both saw null from
                // each loading or generating a value.
                synchronized (DeviceUtils.class){
                    if (cachedUdid==null){
                        String saveUdid =  SpfManager.getInstance(context).getString(udidKey,null);
                        if (saveUdid!=null){
                            cachedUdid = saveUdid;
                            return cachedUdid;
                        }else {
                            // Nothing is stored yet. Generating also sets the field and writes
                            // preferences, so later calls take the stored path.
                            return   generateUdid(prefix,context);
                        }
                    }
                }
            }
            return cachedUdid;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getUdidWithCache(boolean cache,Context  context){

        return getUdidWithPrefixAndCache("",cache,context);
    }






    private static String generateUdid(String prefix,Context context) {

        try {
            String deviceId = getAndroidId(context);
            if (!TextUtils.isEmpty(deviceId)) {
                // A marker after the caller's prefix records the source: "2" for an ID derived
                // from the Android ID, "9" for a random one. An exception while reading the ID
                // falls through to the random case.
                return   saveUdid(prefix + "2", deviceId,context);
            }
        } catch (Exception ignored) {

        }
        return  saveUdid(prefix+"9","",context);
    }

    private static String saveUdid(String prefix,String deviceId,Context context){
        cachedUdid =  buildUdid(prefix,deviceId);
        // Overwrites any value stored earlier under the same key.
        SpfManager.getInstance(context).putString(udidKey,cachedUdid);
        return cachedUdid;
    }
}
