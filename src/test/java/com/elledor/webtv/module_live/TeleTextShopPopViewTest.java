/*
 * Tests the scene shop popup shown over a plain activity against the stub server: paging its item
 * list, retrying after a load error, and exchanging an item through the item popup that a row
 * opens. It reuses the detail test's static helpers for server rows, answer dialogs and drawable
 * ids. An exchange here is therefore checked the same way, down to the order code screen and the
 * server's stock and points.
 */
package com.elledor.webtv.module_live;

import static com.elledor.webtv.module_live.TeleTextShopDetailActivityTest.imageRes;
import static com.elledor.webtv.module_live.TeleTextShopDetailActivityTest.row;
import static com.elledor.webtv.module_live.TeleTextShopDetailActivityTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elledor.webtv.module_live.teletext.detail.popview.TeleTextShopPopView;
import com.elledor.webtv.module_user.shop.code.ShopCodeActivity;
import com.google.gson.JsonElement;
import com.ixnevex.cloud.webtv.yunshang.AppTestCase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class TeleTextShopPopViewTest extends AppTestCase {

    /** Shows the shop popup of the scene over a plain activity; returns its panel. */
    private static View showShop(String sceneId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TeleTextShopPopView pop = new TeleTextShopPopView(host, sceneId);
        pop.showPopupWindow();
        // The tests look up the list, the refresh layout and the reload button in the view
        // returned here.
        return pop.onCreateAnimateView();
    }

    private static RecyclerView list(View panel) {
        return panel.findViewById(R.id.recycle_view);
    }

    @Test
    public void popupPagesTheSceneItemsWithTheirSaleStates() {
        View panel = showShop("1");
        RecyclerView list = list(panel);
        SmartRefreshLayout refresh = panel.findViewById(R.id.refresh);
        // The first page fills exactly ten rows.
        waitFor(() -> list.getChildCount() == 10);
        assertEquals(Arrays.asList("江城台定制保温杯", "200", "积分", "兑换"), texts(list.getChildAt(0)));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.sale_out).getVisibility());
        assertEquals(R.drawable.shopping_top_exchange_btn, imageRes(list.getChildAt(0).findViewById(R.id.exchange_btn)));
        // rows 3, 5 and 6: sold out, expired, off the shelf
        int[][] badges = {{3, R.drawable.shop_sale_out_icon}, {5, R.drawable.shop_sale_overdue_icon}, {6, R.drawable.shop_sale_off_icon}};
        for (int[] badge : badges) {
            assertEquals(badge[1], imageRes(list.getChildAt(badge[0]).findViewById(R.id.sale_out)));
            assertEquals(R.drawable.shop_exchange_btn_off, imageRes(list.getChildAt(badge[0]).findViewById(R.id.exchange_btn)));
        }
        assertTrue(refresh.autoLoadMore());
        // Load-more appends the second page's two rows, making 12.
        waitFor(() -> list.getChildCount() == 12);
        // page 3 is empty (202): the rows stay and load-more finishes
        assertTrue(refresh.autoLoadMore());
        // waitFor keeps calling autoRefresh until it starts a refresh. The 12 rows stay until the
        // refresh answer replaces them with the first page's ten.
        waitFor(refresh::autoRefresh);
        assertEquals(12, list.getChildCount());
        waitFor(() -> list.getChildCount() == 10);
    }

    @Test
    public void popupRetryReloadsAfterAnError() {
        // With the items array removed, the list request fails and the error text shows. Restoring
        // the array and tapping reload loads scene 2's three items.
        JsonElement items = server.state("live").remove("items");
        View panel = showShop("2");
        waitFor(() -> texts(panel).contains("请求出错，请重新获取！"));
        server.state("live").add("items", items);
        panel.findViewById(R.id.loading_reload_btn).performClick();
        waitFor(() -> list(panel).getChildCount() == 3);
    }

    @Test
    public void itemPopupShowsTheItemAndExchanges() {
        login("10001", "13800138000");
        RecyclerView list = list(showShop("2"));
        waitFor(() -> list.getChildCount() == 3);
        // The row's exchange button opens a second popup instead of a new screen, so the item view
        // is taken from the latest popup window.
        list.getChildAt(1).findViewById(R.id.exchange_btn).performClick();
        View item = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> texts(item).contains("民生热线定制笔记本"));
        assertTrue(texts(item).containsAll(Arrays.asList("60", "库存：1件", "不限期", "江城市文化路1号广电中心一楼大厅")));
        item.findViewById(R.id.exchange_btn).performClick();
        waitForDialog(R.id.check_btn).findViewById(R.id.check_btn).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopCodeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.state("user").getAsJsonArray("orders").get(0).getAsJsonObject().get("id").getAsString(),
                intent.getStringExtra("id"));
        // With no deadline, the extra carries the same fallback text that the popup shows.
        assertEquals("不限期", intent.getStringExtra("deadline"));
        assertEquals("2024-05-12 09:00:00", intent.getStringExtra("start"));
        // The exchange took the item's only unit, so stock goes from the shown 1 to 0.
        assertEquals(0, row(server, "live", "items", "id", "14").get("stock").getAsInt());
        assertEquals(1140, row(server, "user", "users", "phone", "13800138000").get("appScore").getAsInt());
    }
}
