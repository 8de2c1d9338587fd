/*
 * Screen tests for ShopExchangeActivity against the per-test backend from AppTestCase. Each test
 * writes a session with login, opens /users/exchange, then polls with waitFor until the rows or
 * the shown texts settle. The checks rely on the backend's data: user 10001 has ten orders on page
 * one, two on page two and none on page three, and user 10003 has none.
 */
package com.elledor.webtv.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.module_user.shop.ShopExchangeActivity;
import com.elledor.webtv.stubserver.BackendServer;
import com.ixnevex.cloud.webtv.yunshang.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

public class ShopExchangeActivityTest extends AppTestCase {

    private ShopExchangeActivity openList(String userId, String phone) {
        login(userId, phone);
        return open("/users/exchange", new Bundle());
    }

    private static int rows(ShopExchangeActivity a) {
        // The RecyclerView here keeps one child per adapter item, so this is the item count, not
        // only the rows on screen.
        return a.recycleView.getChildCount();
    }

    private static String errorText(ShopExchangeActivity a) {
        return ((TextView) a.findViewById(R.id.loading_error_text)).getText().toString();
    }

    @Test
    public void listShowsTheSessionUsersOrders() {
        ShopExchangeActivity a = openList("10001", "13800138000");
        waitFor(() -> rows(a) == 10);
        // Texts match as substrings of any visible TextView, so a label and its value in one view
        // still match.
        waitForText(a, "\u6c5f\u57ce\u56fd\u9645\u5f71\u57ce\u53cc\u4eba\u89c2\u5f71\u5238");
        waitForText(a, "\u627f\u8fd0\u5546\uff1a\u4e2d\u901a\u5feb\u9012");
        waitForText(a, "\u8fd0\u5355\u53f7\uff1a75312345678901");
        waitForText(a, "\u8ba2\u5355\u7f16\u53f7:100012");
    }

    @Test
    public void loadMoreAppendsAndRefreshRestartsAtPageOne() {
        ShopExchangeActivity a = openList("10001", "13800138000");
        waitFor(() -> rows(a) == 10);
        assertTrue(a.refresh.autoLoadMore());
        waitFor(() -> rows(a) == 12);
        // page 3 is empty (202): the list stays and load-more finishes
        assertTrue(a.refresh.autoLoadMore());
        // autoRefresh is retried on every waitFor pass until it returns true; the 12 old rows stay
        // until the page-one reply replaces them.
        waitFor(() -> a.refresh.autoRefresh());
        assertEquals(12, rows(a));
        waitFor(() -> rows(a) == 10);
        assertTrue(a.refresh.autoLoadMore());
        // Getting 12 again means this load-more fetched page two, not a page after the empty
        // third.
        waitFor(() -> rows(a) == 12);
    }

    @Test
    public void onlyTypeOneOrdersOpenTheCodeWithDeadlineFallback() {
        ShopExchangeActivity a = openList("10001", "13800138000");
        waitFor(() -> rows(a) == 10);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Ids fall by one per row: index 0 holds 100012, so index 1 is 100011 and index 6 is
        // 100006 (100012 - 6).
        a.recycleView.getChildAt(1).performClick(); // 100011, item type 0
        // open() already took the route's intent off the queue, so null here means the click
        // started nothing.
        assertNull(app.getNextStartedActivity());
        a.recycleView.getChildAt(6).performClick(); // 100006, item type 1, no deadline
        Intent intent = app.getNextStartedActivity();
        assertEquals("100006", intent.getStringExtra("id"));
        assertEquals("\u4e0d\u9650\u671f", intent.getStringExtra("deadline"));
        assertEquals("2024-05-06 09:00:00", intent.getStringExtra("start"));
    }

    @Test
    public void noOrdersShowsTheEmptyState() {
        ShopExchangeActivity a = openList("10003", "13700137000");
        waitFor(() -> errorText(a).equals("\u6682\u65e0\u4efb\u4f55\u5185\u5bb9\uff01"));
        assertEquals(0, rows(a));
    }

    @Test
    public void otherErrorsShowRetryThatReloads() throws Exception {
        server.stop();
        ShopExchangeActivity a = openList("10001", "13800138000");
        waitFor(() -> errorText(a).equals("\u8bf7\u6c42\u51fa\u9519\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6\uff01"));
        server = new BackendServer().start();
        // EasyHttp must be pointed at the new server's url(), since it still holds the stopped
        // one's.
        EasyHttp.setBaseUrl(server.url());
        a.findViewById(R.id.loading_reload_btn).performClick();
        waitFor(() -> rows(a) == 10);
    }
}
