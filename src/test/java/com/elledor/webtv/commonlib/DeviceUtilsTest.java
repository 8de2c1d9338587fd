/*
 * Checks how DeviceUtils builds and caches a device UDID under Robolectric. Each test writes the
 * secure Android ID setting, then compares the UDID getters with an expected string and with the
 * value that SpfManager holds under KEY_UDID. The first test covers the form derived from the
 * Android ID, whose body follows the marker 2. The second covers the random form, whose body
 * follows the marker 9.
 */
package com.elledor.webtv.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.elledor.webtv.commonlib.utils.DeviceUtils;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void androidId(String id) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    private String stored() {
        return SpfManager.getInstance(app).getString("KEY_UDID", null);
    }

    @Test
    public void udidFromAndroidIdIsMarked2AndKept() {
        androidId("a1b2c3");
        // Expected body: the name-based UUID of the ID's bytes with its dashes removed, which is
        // 32 hex characters. With prefix x, the UDID reads x, then 2, then those characters.
        String hex = UUID.nameUUIDFromBytes("a1b2c3".getBytes()).toString().replace("-", "");
        assertEquals("a1b2c3", DeviceUtils.getAndroidId(app));
        assertEquals("x2" + hex, DeviceUtils.getUdidWithPrefixAndCache("x", false, app));
        assertEquals("x2" + hex, stored());
        // Kept: later prefixes are ignored.
        assertEquals("x2" + hex, DeviceUtils.getUdid(app));
        assertEquals("x2" + hex, DeviceUtils.getUdidWithPrefix("y", app));
        assertEquals("x2" + hex, DeviceUtils.getUdidWithCache(true, app));
        // Without the cache: a fresh one replaces it.
        assertEquals("2" + hex, DeviceUtils.getUdidWithCache(false, app));
        assertEquals("2" + hex, stored());
        // No phone permission: no IMEI.
        assertEquals("", DeviceUtils.getImei(app));
    }

    @Test
    public void udidWithoutAndroidIdIsRandomMarked9() {
        androidId("9774d56d682e549c");
        // For this ID value getAndroidId gives an empty string, so the UDID has no ID to derive
        // from and falls back to the random form.
        assertEquals("", DeviceUtils.getAndroidId(app));
        String first = DeviceUtils.getUdidWithCache(false, app);
        String second = DeviceUtils.getUdidWithCache(false, app);
        // A random UDID is 9 plus 32 lowercase hex digits, and two uncached calls differ. The
        // plain getter then returns the value stored last.
        assertTrue(first, first.matches("9[0-9a-f]{32}"));
        assertNotEquals(first, second);
        assertEquals(second, DeviceUtils.getUdid(app));
    }
}
