/*
 * Tests the news module's screens against the test server's "news" state. The section list
 * fragment runs in a bare FragmentActivity, and the column detail activity is checked for how news
 * types map to row kinds and tap routes, how it pages, and its empty, error and retry states. The
 * catalog screen is checked for its read and comment counts and its routes. Row kinds are read
 * from adapter view types through KINDS. Tap routes are read from ARouter log lines, since no
 * screen starts.
 */
package com.elledor.webtv.module_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.module_news.news.column.ColumnNewsListFragment;
import com.elledor.webtv.module_news.news.column.detail.ColumnNewsDetailActivity;
import com.elledor.webtv.module_news.news.nanbu.NanBuNewsActivity;
import com.elledor.webtv.module_news.news.nanbu.NanBuNewsFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevex.cloud.webtv.yunshang.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The news module's screens on the backend stand-in. */
public class NewsTest extends AppTestCase {

    /** ColumnNewsDetailActivity's delegates by view type (the order it adds them). */
    private static final List<String> KINDS = Arrays.asList("AdvCommon", "AdvGroup", "AdvLarge", "CatchNews",
            "CommonLarge", "CommonRight", "CommonLeft", "GoodLife", "NoPicture", "Picture", "TitleNews", "TopNews",
            "TopNoPicture", "VideoLarge", "VideoLeft", "VideoRight", "SmallVideo", "Union", "ThreePics", "OtherAdv");
    /**
     * Requests to this loopback port fail. Tests switch EasyHttp to it for error states, then back
     * to server.url() before a retry.
     */
    private static final String DEAD_URL = "http://127.0.0.1:1/";

    private static Bundle extras(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Reads the arguments as key and value pairs; an odd count throws when it reaches the last
        // key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    private static int rows(RecyclerView list) {
        // Counts adapter items, header included, not only the children that are attached.
        return list.getAdapter().getItemCount();
    }

    /** The row kinds after the header. */
    private static List<String> kinds(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Starts at 1 to skip the header; a view type of 20 or more would fall outside KINDS and
        // throw.
        for (int i = 1; i < rows(list); i++) {
            out.add(KINDS.get(list.getAdapter().getItemViewType(i)));
        }
        return out;
    }

    /** Taps rows from..to-1 and returns the lost paths they asked for (none of them starts a screen). */
    private static List<String> tapRoutes(RecyclerView list, int from, int to) {
        // Clears the log first, so only lines from these taps are collected.
        ShadowLog.clear();
        for (int i = from; i < to; i++) {
            // getChildAt takes child indexes, so from and to must fall within the attached rows.
            list.getChildAt(i).performClick();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ARouter")) {
            // Strips the logged prefix and keeps only the path; a line without that prefix is kept
            // whole.
            out.add(item.msg.replace("Route lost, nothing starts: ", ""));
        }
        return out;
    }

    private ColumnNewsListFragment host(ColumnNewsListFragment fragment) {
        FragmentActivity a = start(new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
        // The fragment is added into the content view under the tag "columns", and idle() runs the
        // commit so its view exists before the test reads it.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "columns").commit();
        idle();
        return fragment;
    }

    @Test
    public void sectionShowsItsColumnsAndATapOpensTheColumn() {
        ColumnNewsListFragment f = host(ColumnNewsListFragment.newInstance("1"));
        waitFor(() -> rows(f.recycleView) == 3);
        assertEquals(Arrays.asList("本地要闻", "文化视点", "暂无内容栏目"), texts(f.recycleView));
        f.recycleView.getChildAt(1).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ColumnNewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // A tap passes the column's id, cover path and title on to ColumnNewsDetailActivity.
        assertEquals("1000001", intent.getStringExtra("id"));
        assertEquals("news/column/1000001.jpg", intent.getStringExtra("cover"));
        assertEquals("文化视点", intent.getStringExtra("title"));
    }

    @Test
    public void sectionErrorRetriesAndAnEmptySectionSaysSo() {
        EasyHttp.setBaseUrl(DEAD_URL);
        ColumnNewsListFragment f = host(ColumnNewsListFragment.newInstanceWithType("2", 1));
        // With the dead address, the section shows a parse-failure message together with the
        // reload button used next.
        waitFor(() -> texts(f.getView()).contains("解析出错，加载失败！"));
        EasyHttp.setBaseUrl(server.url());
        f.getView().findViewById(R.id.loading_reload_btn).performClick();
        waitFor(() -> texts(f.getView()).equals(Arrays.asList("乡镇动态")));
        // type 1 rows: the cover above the title
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) f.recycleView.getChildAt(0)).getOrientation());
        ColumnNewsListFragment again = restored((FragmentActivity) f.getContext(), f);
        waitFor(() -> texts(again.getView()).equals(Arrays.asList("乡镇动态")));
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) again.recycleView.getChildAt(0)).getOrientation());

        ColumnNewsListFragment empty = host(ColumnNewsListFragment.newInstance("9"));
        // Section 9 has no columns, so it shows the empty text.
        waitFor(() -> texts(empty.getView()).contains("暂无任何内容！"));
    }

    @Test
    public void columnMapsNewsTypesToRowsAndTapsToRoutes() {
        ColumnNewsDetailActivity a = open("/news/column", extras("id", "12", "title", "本地要闻", "cover", "news/column/12.jpg"));
        // Eleven rows means the header plus ten news items.
        waitFor(() -> rows(a.recycleView) == 11);
        assertEquals("本地要闻", a.title.getText().toString());
        View header = a.recycleView.getChildAt(0);
        // The header is 180dp tall, rounded to pixels by the display density, and spans the list's
        // full width.
        assertEquals(Math.round(180 * header.getResources().getDisplayMetrics().density), header.getHeight());
        assertEquals(a.recycleView.getWidth(), header.getWidth());
        // Styles are off with an empty style list: articles take common_style 1, videos video_style 1.
        assertEquals(Arrays.asList("CommonRight", "ThreePics", "CommonLarge", "NoPicture", "Picture",
                "VideoRight", "AdvCommon", "VideoRight", "VideoRight", "CatchNews"), kinds(a.recycleView));
        // Eleven taps, header included, give nine routes, so two of the taps log nothing.
        assertEquals(Arrays.asList("/news/normal", "/news/normal", "/news/normal", "/news/normal", "/news/picture",
                "/news/live", "/adv/advDetail", "/news/video", "/news/catch"), tapRoutes(a.recycleView, 0, 11));

        // An unknown type, a picture group with no pictures, and one with a single picture.
        JsonArray news = server.state("news").getAsJsonArray("news");
        // An unknown type 99 becomes a NoPicture row, and tapping it logs no route.
        news.get(0).getAsJsonObject().addProperty("type", "99");
        news.get(1).getAsJsonObject().add("imagess", new JsonArray());
        JsonObject one = news.get(2).getAsJsonObject();
        one.addProperty("pluralPicsFlag", 1);
        one.add("imagess", news.get(4).getAsJsonObject().getAsJsonArray("imagess").deepCopy());
        // Removing index 2 before index 1 keeps index 1 pointing at the same picture, leaving only
        // the first of news 4's pictures. This assumes news 4 has at least three.
        one.getAsJsonArray("imagess").remove(2);
        one.getAsJsonArray("imagess").remove(1);
        // The refresh reloads the edited state, and the wait ends once the first row's kind has
        // changed.
        assertTrue(a.refresh.autoRefresh());
        waitFor(() -> kinds(a.recycleView).get(0).equals("NoPicture"));
        // The empty picture group falls back to NoPicture, while the single picture with
        // pluralPicsFlag 1 still gives ThreePics.
        assertEquals(Arrays.asList("NoPicture", "NoPicture", "ThreePics"), kinds(a.recycleView).subList(0, 3));
        assertEquals(Arrays.asList(), tapRoutes(a.recycleView, 1, 2));
    }

    @Test
    public void columnsPageByLastIdBelowAMillionAndByPageNumberAbove() {
        ColumnNewsDetailActivity byId = open("/news/column", extras("id", "12", "title", "本地要闻", "cover", ""));
        waitFor(() -> rows(byId.recycleView) == 11);
        assertTrue(byId.refresh.autoLoadMore());
        // Column 12, below a million, pages by last id; the second page brings two more rows (11
        // to 13).
        waitFor(() -> rows(byId.recycleView) == 13);
        assertEquals(Arrays.asList("本地要闻新闻 11", "本地要闻新闻 12"),
                Arrays.asList(texts(byId.recycleView.getChildAt(11)).get(0), texts(byId.recycleView.getChildAt(12)).get(0)));
        assertEquals(Arrays.asList("ThreePics", "CommonRight"), kinds(byId.recycleView).subList(10, 12));
        assertTrue(byId.refresh.autoLoadMore());
        // 202 ends the load-more, after which a refresh may start; the list is kept until its reply
        waitFor(() -> byId.refresh.autoRefresh());
        assertEquals(13, rows(byId.recycleView));
        waitFor(() -> rows(byId.recycleView) == 11);

        // Column 1000001, above a million, pages by page number; its next page adds one row, and
        // the second load-more leaves 12.
        ColumnNewsDetailActivity byPage = open("/news/column", extras("id", "1000001", "title", "文化视点", "cover", ""));
        waitFor(() -> rows(byPage.recycleView) == 11);
        assertTrue(byPage.refresh.autoLoadMore());
        waitFor(() -> rows(byPage.recycleView) == 12);
        assertEquals("文化视点视频 11", texts(byPage.recycleView.getChildAt(11)).get(0));
        assertTrue(byPage.refresh.autoLoadMore());
        waitFor(() -> byPage.refresh.autoRefresh());
        assertEquals(12, rows(byPage.recycleView));
    }

    @Test
    public void columnFirstLoadShowsEmptyAndNetworkErrorThenRetries() {
        ColumnNewsDetailActivity empty = open("/news/column", extras("id", "2003", "title", "暂无内容栏目", "cover", ""));
        // Column 2003 has no news, so the first load shows the empty text; the back button still
        // finishes the screen.
        waitForText(empty, "暂无任何内容！");
        empty.findViewById(R.id.back_btn).performClick();
        assertTrue(empty.isFinishing());

        EasyHttp.setBaseUrl(DEAD_URL);
        ColumnNewsDetailActivity a = open("/news/column", extras("id", "2002", "title", "乡镇动态", "cover", ""));
        waitForText(a, "网络异常，请检查您的网络！");
        EasyHttp.setBaseUrl(server.url());
        // The network-error state has its own reload button, apart from the one the section
        // fragment shows.
        a.findViewById(R.id.loading_no_network_reload_btn).performClick();
        // Four rows: the header and three news items.
        waitFor(() -> rows(a.recycleView) == 4);
        assertTrue(texts(a.recycleView).contains("乡镇动态新闻 3"));
    }

    @Test
    public void catalogShowsCountsFromTheThresholdsAndTapsToRoutes() {
        NanBuNewsActivity a = open("/news/nb_list", extras("title", "南部新闻", "catalogId", "3001"));
        NanBuNewsFragment f = (NanBuNewsFragment) a.getSupportFragmentManager().findFragmentByTag("nb_news_list");
        // The catalog list has no header row, so child 0 is the first news item.
        waitFor(() -> rows(f.recycleView) == 10);
        // read and comment counts show from 1 up (settings hit/comment_count_threshold); an empty source hides
        assertEquals(Arrays.asList("南部新闻新闻 1", "南部新闻"), texts(f.recycleView.getChildAt(0)));
        // Counts of 1 or more show, following the thresholds in the settings; large counts are
        // shown in 万 units, as in the live item.
        assertEquals(Arrays.asList("南部新闻图集 2", "南部新闻", "5阅", "3评"), texts(f.recycleView.getChildAt(1)));
        assertEquals(Arrays.asList("南部新闻视频 3", "120阅"), texts(f.recycleView.getChildAt(2)));
        assertEquals(Arrays.asList("南部新闻直播 4", "南部新闻", "1.5万阅", "1.2万评"), texts(f.recycleView.getChildAt(3)));
        assertEquals(Arrays.asList("/news/normal", "/news/picture", "/news/video", "/news/live", "/adv/advDetail",
                "/news/catch"), tapRoutes(f.recycleView, 0, 6));
        assertTrue(f.refreshLayout.autoLoadMore());
        waitFor(() -> rows(f.recycleView) == 12);
        assertEquals("南部新闻热点 12", texts(f.recycleView.getChildAt(11)).get(0));
        // The restored fragment starts over and loads only the first page of ten.
        NanBuNewsFragment again = restored(a, f);
        waitFor(() -> rows(again.recycleView) == 10);
        ArrayList<View> up = new ArrayList<>();
        // The toolbar's up button is found by its content description and finishes the activity.
        a.toolbarLayout.findViewsWithText(up, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        up.get(0).performClick();
        assertTrue(a.isFinishing());
    }
}
