/*
 * Tests the shop code screen for single orders. It opens "/users/code" with the order id, deadline
 * and start, waits for the status text from the reply, then checks the labels and the colour of
 * the drawn code. Pending orders draw in black; expired and redeemed ones draw in grey with no
 * black. An unknown id leaves no code drawable.
 */
package com.elledor.webtv.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.elledor.webtv.module_user.shop.code.ShopCodeActivity;
import com.ixnevex.cloud.webtv.yunshang.AppTestCase;

import org.junit.Test;

public class ShopCodeActivityTest extends AppTestCase {

    private ShopCodeActivity openCode(String id, String deadline, String start) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        extras.putString("deadline", deadline);
        extras.putString("start", start);
        return open("/users/code", extras);
    }

    /** Whether the code bitmap has a pixel of this colour. */
    private static boolean hasPixel(ShopCodeActivity a, int colour) {
        // Assumes a BitmapDrawable is set; unknownOrderShowsTheEmptyState checks for a null
        // drawable instead of calling this.
        Bitmap code = ((BitmapDrawable) a.qrCode.getDrawable()).getBitmap();
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Compares full ARGB values, so only fully opaque pixels of exactly that colour
                // count; the scan stops at the first match.
                if (code.getPixel(x, y) == colour) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void pendingOrderShowsBlackCode() {
        ShopCodeActivity a = openCode("100012", "2030-12-31 23:59:59", "2024-05-02 10:00:00");
        waitForText(a, "\u5f85\u5151\u6362");
        assertEquals("\u6c5f\u57ce\u56fd\u9645\u5f71\u57ce\u53cc\u4eba\u89c2\u5f71\u5238", a.titleName.getText().toString());
        assertEquals("\u603b\u4ef7\uff1a300\u79ef\u5206", a.price.getText().toString());
        // The start and deadline each keep only their day part, with dashes turned into dots,
        // joined by a dash.
        assertEquals("\u6709\u6548\u671f\uff1a2024.05.02-2030.12.31", a.deadline.getText().toString());
        assertEquals("100012", a.codeNum.getText().toString());
        assertTrue(hasPixel(a, 0xff000000));
    }

    @Test
    public void expiredOrderShowsGreyCode() {
        // With an empty start, the validity line shows only the deadline's day.
        ShopCodeActivity a = openCode("100008", "2024-02-10 18:00:00", "");
        waitForText(a, "\u5df2\u8fc7\u671f");
        assertEquals("\u6709\u6548\u671f\uff1a2024.02.10", a.deadline.getText().toString());
        assertTrue(hasPixel(a, 0xffe2e2e2));
        // An expired code has no opaque black pixel at all, so it is drawn entirely in grey.
        assertFalse(hasPixel(a, 0xff000000));
    }

    @Test
    public void redeemedOrderWithoutDeadlineShowsGreyCode() {
        // A deadline that is not a date is shown unchanged after the prefix.
        ShopCodeActivity a = openCode("100006", "\u4e0d\u9650\u671f", "2024-05-06 09:00:00");
        waitForText(a, "\u5df2\u5151\u6362");
        assertEquals("\u6709\u6548\u671f\uff1a\u4e0d\u9650\u671f", a.deadline.getText().toString());
        assertTrue(hasPixel(a, 0xffe2e2e2));
    }

    @Test
    public void unknownOrderShowsTheEmptyState() {
        ShopCodeActivity a = openCode("999999", "\u4e0d\u9650\u671f", "");
        waitForText(a, "\u6682\u65e0\u4efb\u4f55\u5185\u5bb9\uff01");
        // An unknown order shows the empty state and never sets a code image.
        assertNull(a.qrCode.getDrawable());
    }
}
