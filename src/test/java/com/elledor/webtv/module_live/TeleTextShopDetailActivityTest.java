/*
 * Drives the shop item detail screen end to end against the stub BackendServer from AppTestCase.
 * It covers loading the item by route and the exchange chain, which checks login, deadline, price
 * type, points and stock before an order is placed. Helpers wait for the asynchronous load or for
 * the toast or dialog that ends each path. Tests read and edit the server's JSON state directly,
 * to check points, stock and orders after an exchange or to change them between a load and a tap.
 */
package com.elledor.webtv.module_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elledor.webtv.module_live.teletext.detail.popview.detail.activity.TeleTextShopDetailActivity;
import com.elledor.webtv.module_user.shop.code.ShopCodeActivity;
import com.elledor.webtv.stubserver.BackendServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class TeleTextShopDetailActivityTest extends AppTestCase {

    private TeleTextShopDetailActivity openItem(String id) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        return open("/live/shopDetail", extras);
    }

    private TeleTextShopDetailActivity item(String id) {
        TeleTextShopDetailActivity a = openItem(id);
        // The title gets text only once the item has loaded, so callers can read the page after
        // this returns.
        waitFor(() -> a.title.getText().length() > 0);
        return a;
    }

    static JsonObject row(BackendServer server, String module, String array, String key, String value) {
        // Returns the row in a module's array whose key has the given value. Tests add properties
        // to it, and the server's next answers reflect the change.
        return BackendServer.find(server.state(module).getAsJsonArray(array), key, value);
    }

    /** Waits for a shown dialog that has the view id (an order's answer), and returns it. */
    static Dialog waitForDialog(int id) {
        // The id check picks the answer dialog out from any other dialog that may be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps exchange on the item and returns the toast that ends the chain; no order is made. */
    private String exchangeToast(TeleTextShopDetailActivity a) {
        // Orders and toasts are counted before the tap. The wait then needs a new toast, and the
        // check afterwards can show that no order was added.
        int orders = server.state("user").getAsJsonArray("orders").size();
        int toasts = ShadowToast.shownToastCount();
        a.exchangeBtn.performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(orders, server.state("user").getAsJsonArray("orders").size());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers stock queries as the backend does, but another purchase lands right after. */
    private void purchaseElsewhereAfterStockQuery(Runnable purchase) {
        server.route("live/shop/stock", r -> {
            // Stock is read before purchase runs, so the client sees the old stock and passes its
            // own check. The order that follows then meets the changed state.
            JsonElement stock = row(server, "live", "items", "id", r.param("itemId")).get("stock");
            purchase.run();
            return BackendServer.ok(stock);
        });
    }

    /** Taps exchange, reads the error dialog the order's answer brings, and closes it. */
    private static String orderError(TeleTextShopDetailActivity a) {
        a.exchangeBtn.performClick();
        Dialog failed = waitForDialog(R.id.error_msg);
        String text = ((TextView) failed.findViewById(R.id.error_msg)).getText().toString();
        failed.findViewById(R.id.cancel_btn).performClick();
        return text;
    }

    static int imageRes(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void itemPageShowsTheItem() {
        TeleTextShopDetailActivity a = item("2");
        assertEquals(Arrays.asList("江城国际影城双人观影券", "300", "积分", "-", "1", "+", "库存：20件", "兑换期限：", "2030.12.31",
                "商铺地址：", "江城市人民路188号万达广场4楼", "商品介绍", "可观看任意2D场次一次，限两人使用。", "温馨提示",
                "节假日需提前一天到影城前台预约。", "立即兑换"), texts(a.loadMask));
        assertEquals(View.GONE, a.saleOut.getVisibility());
        assertTrue(a.exchangeBtn.isEnabled());
    }

    @Test
    public void saleStatesDisableExchange() {
        // Items 4, 6 and 7 carry the sold-out, expired and off-shelf states. Each one changes the
        // button text, disables the button and shows the badge at the same index in badges.
        String[][] states = {{"4", "已售罄"}, {"6", "已过期"}, {"7", "已下架"}};
        int[] badges = {R.drawable.shop_sale_out_icon, R.drawable.shop_sale_overdue_icon, R.drawable.shop_sale_off_icon};
        for (int i = 0; i < 3; i++) {
            TeleTextShopDetailActivity a = item(states[i][0]);
            assertEquals(states[i][1], a.exchangeBtn.getText().toString());
            assertFalse(a.exchangeBtn.isEnabled());
            assertEquals(badges[i], imageRes(a.saleOut));
            // Only the third item also lacks a deadline, an address and tips, so the page shows
            // fallback texts and hides both tip views.
            if (i == 2) {
                assertTrue(texts(a.loadMask).containsAll(Arrays.asList("不限期", "暂无商铺地址信息")));
                assertEquals(View.GONE, a.tips.getVisibility());
                assertEquals(View.GONE, a.tipTag.getVisibility());
            }
        }
    }

    @Test
    public void loadErrorsShowEmptyOrErrorAndRetryReloads() {
        // An unknown id gives the empty-content view. Removing the items array makes the request
        // fail, which gives the error view. Putting the array back and tapping reload loads the
        // item on the same activity.
        TeleTextShopDetailActivity a = openItem("999");
        waitForText(a, "暂无任何内容！");
        assertEquals(R.drawable.empty_content, imageRes(a.findViewById(R.id.loading_error_image)));
        JsonElement items = server.state("live").remove("items");
        TeleTextShopDetailActivity b = openItem("2");
        waitForText(b, "请求失败，请重新获取！");
        assertEquals(R.drawable.error_content, imageRes(b.findViewById(R.id.loading_error_image)));
        server.state("live").add("items", items);
        b.findViewById(R.id.loading_reload_btn).performClick();
        waitForText(b, "江城国际影城双人观影券");
    }

    @Test
    public void fullExchangeEndsOnTheOrderCode() {
        login("10001", "13800138000");
        TeleTextShopDetailActivity a = item("2");
        a.exchangeBtn.performClick();
        Dialog done = waitForDialog(R.id.check_btn);
        // This exchange made the first order. It is unchecked, carries the user's phone, and took
        // points and one unit of the 20 shown in stock.
        JsonObject order = server.state("user").getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("NOT_CHECKED", order.get("orderStatus").getAsString());
        assertEquals("13800138000", order.get("phone").getAsString());
        assertEquals(900, row(server, "user", "users", "phone", "13800138000").get("appScore").getAsInt());
        assertEquals(19, row(server, "live", "items", "id", "2").get("stock").getAsInt());

        done.findViewById(R.id.check_btn).performClick();
        // Tapping check opens the order code screen with the order id and the item's validity
        // window as extras. Starting that intent shows the order id as the code.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopCodeActivity.class.getName(), intent.getComponent().getClassName());
        String id = order.get("id").getAsString();
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals("2030-12-31 23:59:59", intent.getStringExtra("deadline"));
        assertEquals("2024-05-02 10:00:00", intent.getStringExtra("start"));
        ShopCodeActivity code = start(intent);
        waitForText(code, "待兑换");
        assertEquals(id, code.codeNum.getText().toString());
        assertEquals("江城国际影城双人观影券", code.titleName.getText().toString());
    }

    @Test
    public void notLoggedInToastsAndTheLoginRouteIsLost() {
        TeleTextShopDetailActivity a = item("2");
        assertEquals("尚未登录或登录已失效！", exchangeToast(a));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void chainStopsOnDeadlinePriceTypePointsOrStock() {
        login("10002", "13900139000");
        // Each item fails a different step: 15 the deadline, 13 the price type, 2 the points (this
        // user has too few), and 3 the stock. Item 3 sells out after loading, and the page then
        // refreshes to its sold-out state.
        assertEquals("兑换时间已截止！", exchangeToast(item("15")));
        assertEquals("暂无该类型积分！", exchangeToast(item("13")));
        assertEquals("积分不足！", exchangeToast(item("2")));
        TeleTextShopDetailActivity a = item("3");
        row(server, "live", "items", "id", "3").addProperty("stock", 0); // sold out since the page loaded
        assertEquals("库存不足！", exchangeToast(a));
        waitForText(a, "已售罄");
    }

    @Test
    public void orderAnswers303And304ShowTheirDialogs() {
        login("10001", "13800138000");
        // The client's checks pass, but the purchase elsewhere empties the user's points or the
        // item's stock first. The order's answer therefore brings the error dialog instead of a
        // toast.
        purchaseElsewhereAfterStockQuery(() -> row(server, "user", "users", "phone", "13800138000").addProperty("appScore", 0));
        assertEquals("积分不足！", orderError(item("2")));
        purchaseElsewhereAfterStockQuery(() -> row(server, "live", "items", "id", "8").addProperty("stock", 0));
        TeleTextShopDetailActivity a = item("8");
        assertEquals("库存不足！", orderError(a));
        waitForText(a, "已售罄");
    }
}
