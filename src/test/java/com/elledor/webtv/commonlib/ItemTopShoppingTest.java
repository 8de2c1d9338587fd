/*
 * Checks the shop row delegate ItemTopShopping by binding GlobalNewsBean rows into a single holder
 * inflated from the delegate's own layout. The row helper varies only the type, state and stock
 * arguments. bind reports the drawable resources behind the sale badge and the exchange button, so
 * one string comparison checks both.
 */
package com.elledor.webtv.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.item.ItemTopShopping;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemTopShoppingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ItemTopShopping item = new ItemTopShopping(app);
    /**
     * One holder is reused for every bind. Each bind therefore has to set the badge visibility and
     * button image itself, which the sequence of assertions in saleStateBadges relies on.
     */
    private final ViewHolder holder = new ViewHolder(LayoutInflater.from(app).inflate(item.getItemViewLayoutId(), null));

    private static GlobalNewsBean row(String type, int state, int stock) {
        return new GlobalNewsBean("Tea cup", "7", "", "", 0, "", type, stock, "300", "", false, "", "", "", "", state);
    }

    /** Binds a row to the one (reused) holder: "badge drawable (0 hidden)/button drawable". */
    private String bind(int state, int stock) {
        item.convert(holder, row("20", state, stock), 0);
        ImageView badge = holder.getView(R.id.sale_out);
        int shown = badge.getVisibility() == View.VISIBLE ? shadowOf(badge.getDrawable()).getCreatedFromResId() : 0;
        return shown + "/" + shadowOf(((ImageView) holder.getView(R.id.exchange_btn)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsShopRowsOfType20() {
        assertTrue(item.isForViewType(row("20", 0, 5), 0));
        assertFalse(item.isForViewType(row("1", 0, 5), 0));
        bind(0, 5);
        assertEquals("Tea cup", ((TextView) holder.getView(R.id.title)).getText().toString());
        assertEquals("300", ((TextView) holder.getView(R.id.score)).getText().toString());
    }

    @Test
    public void saleStateBadges() {
        int off = R.drawable.shop_exchange_btn_off;
        // Zero stock shows the sold-out badge even with state 0. An in-stock state-0 row hides the
        // badge and keeps the active button. States 3 and 1 pick the overdue and off badges. Every
        // shown badge comes with the off button.
        assertEquals(R.drawable.shop_sale_out_icon + "/" + off, bind(0, 0));
        assertEquals("0/" + R.drawable.shopping_top_exchange_btn, bind(0, 5));
        assertEquals(R.drawable.shop_sale_overdue_icon + "/" + off, bind(3, 5));
        assertEquals(R.drawable.shop_sale_off_icon + "/" + off, bind(1, 5));
    }
}
