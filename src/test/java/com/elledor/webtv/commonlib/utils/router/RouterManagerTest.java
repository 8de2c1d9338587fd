/*
 * Checks RouterManager.navigate against the routes set up by AppTestCase. It reads the next
 * started intent from the Robolectric application to see which activity a path starts and which
 * extras it carries. The last test opens the route through the base class's open helper. It then
 * checks that the extras were injected into the activity's fields and shown in its toolbar title.
 */
package com.elledor.webtv.commonlib.utils.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.elledor.webtv.module_news.news.nanbu.NanBuNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.AppTestCase;

import org.junit.Test;

/** Routes: a table's path starts its screen with the bundle as extras; an unknown path starts nothing. */
public class RouterManagerTest extends AppTestCase {

    private static Bundle nanBuExtras() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "南部新闻");
        bundle.putString("catalogId", "12");
        bundle.putInt("type", 6);
        return bundle;
    }

    @Test
    public void aTablesPathStartsItsActivityWithTheBundle() {
        RouterManager.navigate("/news/nb_list", nanBuExtras());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NanBuNewsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("catalogId"));
        // The int extra keeps its type through routing; the fallback of 0 would show if it were
        // lost.
        assertEquals(6, intent.getIntExtra("type", 0));
    }

    @Test
    public void aPathNoTableHoldsStartsNothing() {
        // One path has a known group but no such screen, the other an unknown group. Neither
        // leaves a started intent.
        RouterManager.navigate("/news/no_such_screen", new Bundle());
        RouterManager.navigate("/nogroup/x", new Bundle());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void autowiredExtrasReachTheFields() {
        NanBuNewsActivity activity = open("/news/nb_list", nanBuExtras());
        assertEquals("南部新闻", activity.mTitle);
        assertEquals("12", activity.catalogId);
        assertEquals(6, activity.type);
        assertEquals("南部新闻", activity.toolbarTitle.getText().toString());
    }
}
